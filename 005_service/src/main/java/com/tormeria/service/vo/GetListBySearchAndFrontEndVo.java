/*
 * Holds one service row for a front-end search listing, flattening service, deployment, version
 * and platform fields into a single Lombok bean with generated accessors, equality and toString.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class GetListBySearchAndFrontEndVo {
    private Date createTime;
    private Date updateTime;

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("项目服务器部署IP")
    private String serverIp;

    @ApiModelProperty("版本号")
    private String tagsNumber;

    @ApiModelProperty("打包命令")
    private String packagingOrders;

    @ApiModelProperty("部署服务所在IPid")
    private Long jobServerId;

    /**
     * A boxed Integer, so an unset status stays null instead of defaulting to 0, which would read
     * as undeployed.
     */
    @ApiModelProperty("服务部署状态0未部署,1已部署")
    private Integer status;

    @ApiModelProperty("配置文件版本_生产")
    private String profilePro;

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("git地址")
    private String gitAddress;

    @ApiModelProperty("平台id")
    private Long platformId;

    @ApiModelProperty("前端部署环境")
    private String vueType;
}

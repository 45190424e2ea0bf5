/*
 * Holds the display data for one deployed service: names, tag number, server IP, backend profile
 * and build command. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class PlatformFileVo {

    /**
     * This field has no ApiModelProperty, so Swagger lists it without a description.
     */
    private Date createTime;

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("版本号")
    private String tagsNumber;

    @ApiModelProperty("项目服务器部署IP")
    private String serverIp;

    @ApiModelProperty("后端-服务配置文件版本")
    private String profile;

    @ApiModelProperty("管理端-打包命令")
    private String buildConfiguration;

    private Long platformOutreachId;

    @ApiModelProperty("服务id")
    private Long fileId;

    private Long nodeId;
}

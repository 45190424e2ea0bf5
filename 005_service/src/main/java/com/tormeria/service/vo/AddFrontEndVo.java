/*
 * Holds the parameters for adding a service to a platform as a plain data holder. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, and @NoArgsConstructor gives an
 * empty instance that can be filled field by field. Nothing here checks the values, so any field
 * may be null.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @ClassName: AddFrontEndVo
 * @Description: 把服务添加到平台接受参数实体类
 **/
@Data
@NoArgsConstructor
public class AddFrontEndVo {

    @ApiModelProperty(value = "服务中文名称")
    private String chineseNameService;

    @ApiModelProperty(value = "服务名称")
    private String serviceName;

    @ApiModelProperty(value = "项目服务器部署IP")
    private String serverIp;

    @ApiModelProperty(value = "版本号")
    private String tagsNumber;

    @ApiModelProperty(value = "打包命令")
    private String packagingOrders;

    @ApiModelProperty(value = "git地址")
    private String gitAddress;

    @ApiModelProperty(value = "节点id")
    private Long nodeId;

    @ApiModelProperty(value = "平台id")
    private Long platformId;

    @ApiModelProperty(value = "服务id")
    private Long fileId;

    @ApiModelProperty(value = "部署服务所在IPid")
    private Long jobServerId;

    @ApiModelProperty(value = "前端部署环境")
    private String vueType;

    @ApiModelProperty(value = "平台名称")
    private String hospitalName;

    private String appCode;

}

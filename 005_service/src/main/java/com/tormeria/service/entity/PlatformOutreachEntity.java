/*
 * Assigns a service to a platform on a node. It keeps copies of the node, platform and service
 * names beside their ids. @Data supplies the accessors.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 平台服务(platform_outreach)
 */
@Data
public class PlatformOutreachEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("节点名称")
    private String nodeName;

    @ApiModelProperty("平台id")
    private Long platformId;

    @ApiModelProperty("平台名称")
    private String platformName;

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

/*
 * A platform hosted under a node. When application is given this row's id as powerId, platformCode
 * takes the place of the node's AppCode in the returned data.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 平台信息(platform_info)
 */
@Data
public class PlatformInfoEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("平台AppCode")
    private String platformCode;

    @ApiModelProperty("平台名称")
    private String platformName;

    @ApiModelProperty("所属环境")
    private Integer type;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

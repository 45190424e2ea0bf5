/*
 * One version record of a service on a node. versionHistoryJson keeps, as JSON, the versions of
 * the node's services at that moment. Unlike most entities here it has only createTime.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 版本历史(version_history)
 */
@Data
public class VersionHistoryEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("版本号")
    private String tagsNumber;

    @ApiModelProperty("当时节点各服务版本(JSON)")
    private String versionHistoryJson;

    @ApiModelProperty("创建时间")
    private Date createTime;
}

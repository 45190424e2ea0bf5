/*
 * Holds one version history entry as a plain data object; Lombok generates its accessors, and the
 * Swagger annotations describe its fields in the API docs.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 版本历史VO
 **/
@Data
public class VersionHistoryVO {

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("服务名称")
    private String serviceName;


    @ApiModelProperty("版本号")
    private String tagsNumber;


    /**
     * Unlike every other field, this one has no Swagger description.
     */
    private Long jobServerId;

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("平台id")
    private Long platformId;
}

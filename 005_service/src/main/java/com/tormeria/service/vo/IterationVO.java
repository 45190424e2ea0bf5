/*
 * Request body for addIteration, where a null nodeId applies the version to every node of the
 * service.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务版本迭代
 */
@Data
public class IterationVO {

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("版本号")
    private String tagsNumber;
}

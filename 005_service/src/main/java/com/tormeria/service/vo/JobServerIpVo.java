/*
 * Pairs a service name with the version tag that is deployed for it on a node.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 节点服务版本
 */
@Data
public class JobServerIpVo {

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("版本号")
    private String tagsNumber;
}

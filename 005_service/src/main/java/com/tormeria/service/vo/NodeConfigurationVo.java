/*
 * Adds a deployed-service count and a text environment label to the node configuration entity for
 * display.
 */
package com.tormeria.service.vo;

import com.tormeria.service.entity.NodeConfigurationEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class NodeConfigurationVo extends NodeConfigurationEntity {

    @ApiModelProperty("部署服务统计")
    private Integer count;

    @ApiModelProperty("所属环境")
    private String belong;
}

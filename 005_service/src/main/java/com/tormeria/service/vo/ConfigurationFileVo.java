/*
 * Describes one service placed on a node: its id, the node's id, project and service names,
 * Chinese name, git address and port-mapping string.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 节点服务
 */
@Data
public class ConfigurationFileVo {

    @ApiModelProperty("服务id")
    private Long id;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("git地址")
    private String gitAddress;

    @ApiModelProperty("端口映射")
    private String port;
}

/*
 * Describes a deployment node: its Jenkins view, label, config profile, container hosts and deploy
 * IP, plus the environment it belongs to. @Data supplies the accessors.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 节点配置(node_configuration)
 */
@Data
public class NodeConfigurationEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("节点AppCode")
    private String appCode;

    @ApiModelProperty("节点名称")
    private String nodeName;

    @ApiModelProperty("jenkins视图名称")
    private String viewName;

    @ApiModelProperty("jenkins视图")
    private String view;

    @ApiModelProperty("标签")
    private String label;

    /**
     * profile ends each service's config file name, as in {viewName}/{projectName}-{profile}.yml,
     * and is written into that file as the active Spring profile.
     */
    @ApiModelProperty("配置文件环境")
    private String profile;

    @ApiModelProperty("hosts配置")
    private String extraHosts;

    @ApiModelProperty("部署IP")
    private String serverIp;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("部署类型(jenkins)")
    private Integer deploymentType;

    @ApiModelProperty("类型")
    private Integer type;

    /**
     * belongs is the environment code 1 to 4. Together with appCode it selects the node's
     * initialize data.
     */
    @ApiModelProperty("所属环境")
    private Integer belongs;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

/*
 * Groups node, view, server IP, branch and target-service fields describing a deployment onto a
 * node, as a Lombok bean with generated accessors.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class NodeVersioningVo {

    private String appCode;

    @ApiModelProperty("节点名称")
    private String nodeName;

    @ApiModelProperty("视图名称")
    private String viewName;

    @ApiModelProperty("视图配置")
    private String extraHosts;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("项目服务器部署IP")
    private String serverIp;


    @ApiModelProperty("云端3, 节点4")
    private Integer status;

    @ApiModelProperty("部署环境 1移动 ,2旧阿里,3新阿里")
    private Integer deploymentType;

    @ApiModelProperty("部署分支")
    private String tagsNumber;

    /**
     * Keeps the whole id collection in one String rather than a List, so its format is set by
     * whoever fills it.
     */
    @ApiModelProperty("部署服务id集合")
    private String idLists;

    @ApiModelProperty("所属环境")
    private Integer belongs;
}

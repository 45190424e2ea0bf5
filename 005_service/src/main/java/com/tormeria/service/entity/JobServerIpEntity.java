/*
 * Pairs a node with a service deployed on it, with the deploy IP and version tag.
 * DeploymentSituationServiceImpl.redeploy rebuilds from tagsNumber, and GitLabFileServiceImpl
 * writes one config file per row of a node.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 部署地对应IP(job_server_ip)
 */
@Data
public class JobServerIpEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("节点名称")
    private String nodeName;

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("服务中文名称")
    private String chineseNameService;

    @ApiModelProperty("部署IP")
    private String serverIp;

    @ApiModelProperty("版本号")
    private String tagsNumber;

    @ApiModelProperty("0待部署 1已部署")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

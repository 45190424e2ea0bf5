/*
 * Tracks one deployment of a service to a node.
 * DeploymentSituationServiceImpl.saveDeploymentSituation fills it and copies in the node's domain
 * and the service's health-check URL.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 部署情况(deployment_situation)
 */
@Data
public class DeploymentSituationEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("节点id")
    private Long nodeId;

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("服务名称(job名称)")
    private String serviceName;

    @ApiModelProperty("节点AppCode")
    private String appCode;

    @ApiModelProperty("节点域名")
    private String domainName;

    @ApiModelProperty("健康检测地址")
    private String interfaceUrl;

    /**
     * Holds the job's last build number when the record was made, or 0 if none could be read.
     */
    @ApiModelProperty("job构建号")
    private Integer jobNumber;

    @ApiModelProperty("0部署中 1成功 2失败")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

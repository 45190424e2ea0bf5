/*
 * The health-check URL set for a service. saveDeploymentSituation looks it up by fileId and copies
 * interfaceUrl into each new deployment record.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 监控系统接口配置(monitoring_interface)
 */
@Data
public class MonitoringInterfaceEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("服务id")
    private Long fileId;

    @ApiModelProperty("健康检测地址")
    private String interfaceUrl;

    @ApiModelProperty("创建时间")
    private Date createTime;
}

/*
 * Carries a gateway application's app code, domain name and service name as plain Lombok data.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 网关应用数据
 */
@Data
public class ApplicationVo {

    @ApiModelProperty("AppCode")
    private String appCode;

    @ApiModelProperty("域名")
    private String domainName;

    @ApiModelProperty("服务名称")
    private String serviceName;
}

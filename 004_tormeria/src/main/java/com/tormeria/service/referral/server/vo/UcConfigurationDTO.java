/*
 * Holds the client configuration as a single raw JSON array string, not parsed here.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("应用配置")
@Data
public class UcConfigurationDTO {

    @ApiModelProperty("客户端配置(JSON数组)")
    private String clientCode;
}

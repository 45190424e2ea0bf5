/*
 * One client configuration entry: device type, user type and client code, all strings, with Lombok
 * accessors.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("客户端配置")
@Data
public class UcConfigurationVO {

    @ApiModelProperty("设备类型")
    private String deviceType;

    @ApiModelProperty("用户类型")
    private String userType;

    @ApiModelProperty("客户端编码")
    private String clientCode;
}

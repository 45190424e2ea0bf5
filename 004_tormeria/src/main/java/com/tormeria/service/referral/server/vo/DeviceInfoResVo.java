/*
 * Device lookup result holding the device type and the device number, both as strings.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("设备信息")
@Data
public class DeviceInfoResVo {

    @ApiModelProperty("设备类型")
    private String deviceType;

    @ApiModelProperty("设备号")
    private String deviceNumber;
}

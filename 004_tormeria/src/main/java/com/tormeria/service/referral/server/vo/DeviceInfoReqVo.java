/*
 * Device lookup request keyed by user id, user type and account id; the boxed user type may be
 * null.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("设备信息查询")
@Data
public class DeviceInfoReqVo {

    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("用户类型")
    private Integer userType;

    @ApiModelProperty("账号id")
    private String accountId;
}

/*
 * Detail request carrying one order id, held as a string rather than a number.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("转诊单详情请求")
@Data
public class ReferralOrderDetailVO {

    @ApiModelProperty("转诊单id(加密)")
    private String id;
}

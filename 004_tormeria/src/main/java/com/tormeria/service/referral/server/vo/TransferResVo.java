/*
 * Remote consultation marker that echoes the patient id and application code and adds the
 * consultation order's id and its display id.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("远程会诊标记")
@Data
public class TransferResVo {

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("应用编码")
    private String appCode;

    @ApiModelProperty("远程会诊订单id")
    private String orderId;

    @ApiModelProperty("远程会诊订单展示id")
    private String orderViewId;
}

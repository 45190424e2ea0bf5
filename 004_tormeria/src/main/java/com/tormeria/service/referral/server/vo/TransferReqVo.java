/*
 * Remote consultation query keyed by patient id and application code, both carried as strings.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("远程会诊查询")
@Data
public class TransferReqVo {

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("应用编码")
    private String appCode;
}

/*
 * Request body naming, by string id, the patient whose referral records are queried.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("患者转诊记录查询")
@Data
public class SelectPatientRecordReqVo {

    @ApiModelProperty("患者id")
    private String patientId;
}

/*
 * Request body for creating a referral order. It bundles the basic order data and the doctor's
 * advice with optional case, assay, operation, recovery and imaging sections.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel("创建转诊单vo对象")
public class CreateReferralOrderReqVo {
    /**
     * Only this field and doctorAdviceVo are marked NotNull, so a validated request fails when
     * either is missing, while the other sections may be null.
     */
    @NotNull(message = "转诊单基本信息不能为空")
    @ApiModelProperty("转诊单基本信息")
    private ReferralOrderReqVo referralOrderReqVo;

    @NotNull(message = "医嘱信息不能为空")
    @ApiModelProperty("医嘱信息")
    private DoctorAdviceVo doctorAdviceVo;

    @ApiModelProperty("病例资料")
    private CaseInformationVo caseInformationVo;

    @ApiModelProperty("化验资料")
    private AssayDataVo assayDataVo;

    @ApiModelProperty("手术记录")
    private OperationRecordVo operationRecordVo;

    @ApiModelProperty("康复计划")
    private RecoveryPlanVo recoveryPlanVo;

    @ApiModelProperty("影像资料")
    private VideoMaterialVo videoMaterialVo;

}

/*
 * Bundles a referral order's basic data with its doctor advice, case, assay, surgery, recovery and
 * imaging sections into one app response.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("app端转诊详情vo")
@Data
public class ReferralOrderDetailForAppResVo {

    @ApiModelProperty("转诊单基本返回信息")
    private ReferralOrderResVo referralOrderResVo;

    @ApiModelProperty("医嘱信息")
    private DoctorAdviceVo doctorAdviceVo;

    @ApiModelProperty("病例资料")
    private CaseInformationVo caseInformationVo;

    @ApiModelProperty("化验资料")
    private AssayDataVo assayDataVo;

    /**
     * The field name ends in ReqVo but the type is OperationRecordVo; Lombok builds
     * getOperationRecordReqVo from the field name.
     */
    @ApiModelProperty("手术记录")
    private OperationRecordVo operationRecordReqVo;

    @ApiModelProperty("康复计划")
    private RecoveryPlanVo recoveryPlanVo;

    @ApiModelProperty("影像资料")
    private VideoMaterialVo videoMaterialVo;

}

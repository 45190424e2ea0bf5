/*
 * Admin-side case view that bundles six separately typed record sections (case, assay, imaging,
 * surgery, medical orders, rehabilitation) with the launching hospital's name. Lombok @Data
 * generates accessors, and any section left unset stays null.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("管理端病例信息对象")
public class MgrReferralCaseInfoResVo {

    @ApiModelProperty(value = "病例资料")
    private CaseDataResVo caseDataResVo;
    @ApiModelProperty(value = "化验资料")
    private AssayDataResVo assayDataResVo;
    @ApiModelProperty(value = "影像资料")
    private VideoMaterialResVo videoMaterialResVo;
    @ApiModelProperty(value = "手术资料")
    private SurgicalRecordResVo surgicalRecordResVo;
    @ApiModelProperty(value = "医嘱信息")
    private MedicalInformationResVo medicalInformationResVo;
    @ApiModelProperty(value = "康复计划")
    private HealthPlanResVo healthPlanResVo;
    @ApiModelProperty(value = "发起方医院名字")
    private String launchHospitalName;


}

/*
 * Bundles a new two-way referral's form with its case, surgery and other (lab, imaging, orders,
 * rehabilitation) record lists. Lombok @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.tormeria.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(description = "新增双向转诊")
@Data
public class ReferralSaveAllVo {

    /**
     * 转诊单信息
     */
    @ApiModelProperty("转诊单信息")
    private ReferralVo referralVo;
    /**
     * 患者病例信息
     */
    @ApiModelProperty("患者病例信息")
    private List<PatientCaseInfoVo> patientCaseInfoVos;
    /**
     * 手术记录
     */
    @ApiModelProperty("手术记录")
    private List<PatientSurgeryInfoVo> patientSurgeryInfoVos;
    /**
     * 其他（化验，影像，医嘱，康复）
     */
    @ApiModelProperty("其他（化验，影像，医嘱，康复")
    private List<PatientOtherInfoVo> patientOtherInfoVos;
}

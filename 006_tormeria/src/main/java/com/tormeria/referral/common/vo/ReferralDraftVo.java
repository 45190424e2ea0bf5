/*
 * Holds a saved referral draft: the referral form plus lists of case, surgery and other records,
 * keyed by a draft-box record ID. Unlike ReferralSaveAllVo, it has hand-written accessors, is
 * Serializable, and holds case entries as PatientCaseDraftVo instead of PatientCaseInfoVo.
 */
package com.tormeria.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 转诊草稿vo
 * </p>
 */
@ApiModel("草稿保存实体类")
public class ReferralDraftVo  implements Serializable {

    //草稿箱记录ID
    private Double saveId;
    /**
     * 转诊单信息
     */
    @ApiModelProperty("转诊单信息")
    private ReferralVo referralVo;
    /**
     * 患者病例信息
     */
    @ApiModelProperty("患者病例信息")
    private List<PatientCaseDraftVo> patientCaseInfoVos;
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

    /**
     * Each getter returns the stored reference, so changes made to a returned list are seen by
     * this object.
     */
    public ReferralVo getReferralVo() {
        return referralVo;
    }

    public void setReferralVo(ReferralVo referralVo) {
        this.referralVo = referralVo;
    }

    /**
     * Because Java generics are invariant, this list cannot be passed where a
     * List<PatientCaseInfoVo> is expected.
     */
    public List<PatientCaseDraftVo> getPatientCaseInfoVos() {
        return patientCaseInfoVos;
    }

    public void setPatientCaseInfoVos(List<PatientCaseDraftVo> patientCaseInfoVos) {
        this.patientCaseInfoVos = patientCaseInfoVos;
    }

    public List<PatientSurgeryInfoVo> getPatientSurgeryInfoVos() {
        return patientSurgeryInfoVos;
    }

    public void setPatientSurgeryInfoVos(List<PatientSurgeryInfoVo> patientSurgeryInfoVos) {
        this.patientSurgeryInfoVos = patientSurgeryInfoVos;
    }

    public List<PatientOtherInfoVo> getPatientOtherInfoVos() {
        return patientOtherInfoVos;
    }

    public void setPatientOtherInfoVos(List<PatientOtherInfoVo> patientOtherInfoVos) {
        this.patientOtherInfoVos = patientOtherInfoVos;
    }

    /**
     * The ID is a boxed Double, so compare IDs with equals, not ==. It stays null until setSaveId
     * is called.
     */
    public Double getSaveId() {
        return saveId;
    }

    public void setSaveId(Double saveId) {
        this.saveId = saveId;
    }
}

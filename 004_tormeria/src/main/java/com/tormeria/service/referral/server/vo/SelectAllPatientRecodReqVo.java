/*
 * Carries the query for a patient's earlier referral records: the patient id, an appCode, and the
 * referral time of the current order. patientId and appCode must not be blank under Bean
 * Validation, which rejects null, empty and whitespace-only strings once the object is validated.
 * referralTime has no constraint and may be null. equals, hashCode and toString cover all three
 * fields.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 *
 * 根据患者id获取该转诊记录之前所有转诊记录入参
 *
 **/
@ApiModel("根据患者id获取该转诊记录之前所有转诊记录入参")
public class SelectAllPatientRecodReqVo {

    /**
     * 患者Id
     */
    @ApiModelProperty("患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;

    /**
     * Follows the same not-blank rule as patientId, enforced only when validation runs.
     */
    @ApiModelProperty("appCode")
    @NotBlank(message = "appCode不能为空")
    private String appCode;

    /**
     * 当前转诊的时间
     */
    @ApiModelProperty("单签订单的转诊时间")
    private String referralTime;


    public String getPatientId() {
        return patientId;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getReferralTime() {
        return referralTime;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * Stored as the given text with no format check in this class.
     */
    public void setReferralTime(String referralTime) {
        this.referralTime = referralTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SelectAllPatientRecodReqVo)) return false;
        final SelectAllPatientRecodReqVo other = (SelectAllPatientRecodReqVo) o;
        // canEqual is asked of the other object so a subclass can decline the comparison and keep
        // equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId))
            return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$referralTime = this.getReferralTime();
        final Object other$referralTime = other.getReferralTime();
        if (this$referralTime == null ? other$referralTime != null : !this$referralTime.equals(other$referralTime))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SelectAllPatientRecodReqVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $patientId = this.getPatientId();
        // Each field multiplies the running total by 59 and adds its hash, or 43 for null. With
        // all three fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $referralTime = this.getReferralTime();
        result = result * PRIME + ($referralTime == null ? 43 : $referralTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SelectAllPatientRecodReqVo(patientId=" + this.getPatientId() + ", appCode=" + this.getAppCode() + ", referralTime=" + this.getReferralTime() + ")";
    }
}

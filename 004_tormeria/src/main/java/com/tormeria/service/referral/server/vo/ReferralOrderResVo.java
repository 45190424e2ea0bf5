/*
 * Carries one referral order's basic details back to API callers: order number, referral
 * direction, who launched it and who receives it, patient identity and contact, clinical text and
 * the current status code. Fields are filled through the setters and read through the getters.
 * equals, hashCode and toString read every field through those getters rather than the fields
 * directly. Equality is by value across all twenty fields, so two separate instances built from
 * the same order compare equal. The swagger annotations only describe the fields in API
 * documentation and add no checking.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 *
 * 转诊单结果返回vo
 *
 **/
@ApiModel("转诊单基本信息返回vo")
public class ReferralOrderResVo {

    /**
     * Unlike the other fields this one is protected, so a subclass can read or set it directly;
     * equals and hashCode still reach it only through getId().
     */
    @ApiModelProperty("主键id")
    protected Long id;

    /**
     * 转诊订单号
     */
    @ApiModelProperty("转诊订单号")
    private String orderSeq;

    /**
     * 转诊类型：1.上转 2.下转
     */
    @ApiModelProperty("转诊形式：1.上转 2.下转")
    private Integer referralType;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 发起方医院的名字
     */
    @ApiModelProperty("发起方医院的名字")
    private String launchHospitalName;

    /**
     * 发起转诊医生的姓名
     */
    @ApiModelProperty("发起转诊医生的姓名")
    private String launchDoctorName;

    /**
     * 接诊机构
     */
    @ApiModelProperty("接诊机构")
    private String receiveHospitalName;

    /**
     * 接诊科室
     */
    @ApiModelProperty("接诊科室")
    private String receiveDepartmentName;

    /**
     * 接诊医生
     */
    @ApiModelProperty("接诊医生")
    private String receiveDoctorName;

    /**
     * 转诊时间 年月日，格式为yyyy-MM-dd
     */
    @ApiModelProperty("转诊时间 年月日，格式为yyyy-MM-dd")
    private String referralTime;

    /**
     * 患者姓名
     */
    @ApiModelProperty("患者姓名")
    private String patientName;

    /**
     * 患者性别:1.男2.女
     */
    @ApiModelProperty("患者性别:1.男2.女")
    private Integer patientGender;

    /**
     * 患者年龄
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    /**
     * 患者身份证号码
     */
    @ApiModelProperty("患者身份证")
    private String patientIdCard;

    /**
     * 患者联系方式
     */
    @ApiModelProperty("患者联系方式")
    private String patientPhone;

    /**
     * 目前诊断
     */
    @ApiModelProperty("目前诊断")
    private String treatmentDes;

    /**
     * 转诊建议
     */
    @ApiModelProperty("转诊建议")
    private String referralSuggestion;

    /**
     * 病情描述
     */
    @ApiModelProperty("病情描述")
    private String illnessDes;


    /**
     * 转诊单状态（1.待签署、2.待审核、3.待接诊、4.待分配、5.已接诊、6.取消.7.已拒绝8.审核未通过）
     */
    @ApiModelProperty("转诊单状态（1.待签署、2.待审核、3.待接诊、4.待分配、5.已接诊、6.取消.7.已拒绝8.审核未通过）")
    private Integer referralStatus;

    /**
     * 发起方科室的名字
     */
    @ApiModelProperty("发起方科室的名字")
    private String launchDepartmentName;

    /**
     * Returns null until setId is called; no field here has a default, so every getter yields null
     * on a freshly constructed object.
     */
    public Long getId() {
        return id;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    /**
     * Returns the referral direction code as stored; values other than the documented ones pass
     * through unchanged.
     */
    public Integer getReferralType() {
        return referralType;
    }

    /**
     * Returns the stored Date reference itself, so changing the returned object changes this
     * instance and its hash code.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getLaunchHospitalName() {
        return launchHospitalName;
    }

    public String getLaunchDoctorName() {
        return launchDoctorName;
    }

    public String getReceiveHospitalName() {
        return receiveHospitalName;
    }

    public String getReceiveDepartmentName() {
        return receiveDepartmentName;
    }

    public String getReceiveDoctorName() {
        return receiveDoctorName;
    }

    /**
     * Held as a String, not a Date, so it is kept and compared as text; two values naming the same
     * day in different text are not equal here.
     */
    public String getReferralTime() {
        return referralTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientGender() {
        return patientGender;
    }

    /**
     * Age is held as its own Integer and is not worked out from the ID card or any date in this
     * class.
     */
    public Integer getPatientAge() {
        return patientAge;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getTreatmentDes() {
        return treatmentDes;
    }

    public String getReferralSuggestion() {
        return referralSuggestion;
    }

    public String getIllnessDes() {
        return illnessDes;
    }

    /**
     * Returns the raw status code with no range check; nothing in this class restricts it to the
     * listed codes.
     */
    public Integer getReferralStatus() {
        return referralStatus;
    }

    public String getLaunchDepartmentName() {
        return launchDepartmentName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setReferralType(Integer referralType) {
        this.referralType = referralType;
    }

    /**
     * Stores the caller's Date reference as given, so later changes to that Date show up in this
     * object too.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setLaunchHospitalName(String launchHospitalName) {
        this.launchHospitalName = launchHospitalName;
    }

    public void setLaunchDoctorName(String launchDoctorName) {
        this.launchDoctorName = launchDoctorName;
    }

    public void setReceiveHospitalName(String receiveHospitalName) {
        this.receiveHospitalName = receiveHospitalName;
    }

    public void setReceiveDepartmentName(String receiveDepartmentName) {
        this.receiveDepartmentName = receiveDepartmentName;
    }

    public void setReceiveDoctorName(String receiveDoctorName) {
        this.receiveDoctorName = receiveDoctorName;
    }

    public void setReferralTime(String referralTime) {
        this.referralTime = referralTime;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientGender(Integer patientGender) {
        this.patientGender = patientGender;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setTreatmentDes(String treatmentDes) {
        this.treatmentDes = treatmentDes;
    }

    public void setReferralSuggestion(String referralSuggestion) {
        this.referralSuggestion = referralSuggestion;
    }

    public void setIllnessDes(String illnessDes) {
        this.illnessDes = illnessDes;
    }

    /**
     * Accepts any Integer, including null or a code outside the documented list.
     */
    public void setReferralStatus(Integer referralStatus) {
        this.referralStatus = referralStatus;
    }

    public void setLaunchDepartmentName(String launchDepartmentName) {
        this.launchDepartmentName = launchDepartmentName;
    }

    /**
     * Two instances are equal only when they pass the type check, agree via canEqual, and every
     * one of the twenty fields matches, with null matching only null.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference short-circuits all field comparisons.
        if (o == this) return true;
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof ReferralOrderResVo)) return false;
        final ReferralOrderResVo other = (ReferralOrderResVo) o;
        // Asks the other object's canEqual rather than this one's, so a subclass that overrides
        // canEqual to accept only its own type refuses equality with a plain instance in both
        // directions and keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        // Pattern repeated for each field below: if this value is null the other must also be
        // null, otherwise the value's own equals decides; the first mismatch returns false without
        // checking later fields.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Long.equals compares values, so an id of 5 matches another separately boxed 5.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$orderSeq = this.getOrderSeq();
        final Object other$orderSeq = other.getOrderSeq();
        if (this$orderSeq == null ? other$orderSeq != null : !this$orderSeq.equals(other$orderSeq)) return false;
        final Object this$referralType = this.getReferralType();
        final Object other$referralType = other.getReferralType();
        if (this$referralType == null ? other$referralType != null : !this$referralType.equals(other$referralType))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date equality compares the millisecond instant, so two Date objects for the same instant
        // match.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$launchHospitalName = this.getLaunchHospitalName();
        final Object other$launchHospitalName = other.getLaunchHospitalName();
        if (this$launchHospitalName == null ? other$launchHospitalName != null : !this$launchHospitalName.equals(other$launchHospitalName))
            return false;
        final Object this$launchDoctorName = this.getLaunchDoctorName();
        final Object other$launchDoctorName = other.getLaunchDoctorName();
        if (this$launchDoctorName == null ? other$launchDoctorName != null : !this$launchDoctorName.equals(other$launchDoctorName))
            return false;
        final Object this$receiveHospitalName = this.getReceiveHospitalName();
        final Object other$receiveHospitalName = other.getReceiveHospitalName();
        if (this$receiveHospitalName == null ? other$receiveHospitalName != null : !this$receiveHospitalName.equals(other$receiveHospitalName))
            return false;
        final Object this$receiveDepartmentName = this.getReceiveDepartmentName();
        final Object other$receiveDepartmentName = other.getReceiveDepartmentName();
        if (this$receiveDepartmentName == null ? other$receiveDepartmentName != null : !this$receiveDepartmentName.equals(other$receiveDepartmentName))
            return false;
        final Object this$receiveDoctorName = this.getReceiveDoctorName();
        final Object other$receiveDoctorName = other.getReceiveDoctorName();
        if (this$receiveDoctorName == null ? other$receiveDoctorName != null : !this$receiveDoctorName.equals(other$receiveDoctorName))
            return false;
        final Object this$referralTime = this.getReferralTime();
        final Object other$referralTime = other.getReferralTime();
        if (this$referralTime == null ? other$referralTime != null : !this$referralTime.equals(other$referralTime))
            return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$patientGender = this.getPatientGender();
        final Object other$patientGender = other.getPatientGender();
        // Integer.equals compares values, so two separately boxed codes such as 2 and 2 match even
        // when they are different objects.
        if (this$patientGender == null ? other$patientGender != null : !this$patientGender.equals(other$patientGender))
            return false;
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge))
            return false;
        final Object this$patientIdCard = this.getPatientIdCard();
        final Object other$patientIdCard = other.getPatientIdCard();
        if (this$patientIdCard == null ? other$patientIdCard != null : !this$patientIdCard.equals(other$patientIdCard))
            return false;
        final Object this$patientPhone = this.getPatientPhone();
        final Object other$patientPhone = other.getPatientPhone();
        if (this$patientPhone == null ? other$patientPhone != null : !this$patientPhone.equals(other$patientPhone))
            return false;
        final Object this$treatmentDes = this.getTreatmentDes();
        final Object other$treatmentDes = other.getTreatmentDes();
        if (this$treatmentDes == null ? other$treatmentDes != null : !this$treatmentDes.equals(other$treatmentDes))
            return false;
        final Object this$referralSuggestion = this.getReferralSuggestion();
        final Object other$referralSuggestion = other.getReferralSuggestion();
        if (this$referralSuggestion == null ? other$referralSuggestion != null : !this$referralSuggestion.equals(other$referralSuggestion))
            return false;
        final Object this$illnessDes = this.getIllnessDes();
        final Object other$illnessDes = other.getIllnessDes();
        if (this$illnessDes == null ? other$illnessDes != null : !this$illnessDes.equals(other$illnessDes))
            return false;
        final Object this$referralStatus = this.getReferralStatus();
        final Object other$referralStatus = other.getReferralStatus();
        if (this$referralStatus == null ? other$referralStatus != null : !this$referralStatus.equals(other$referralStatus))
            return false;
        final Object this$launchDepartmentName = this.getLaunchDepartmentName();
        final Object other$launchDepartmentName = other.getLaunchDepartmentName();
        if (this$launchDepartmentName == null ? other$launchDepartmentName != null : !this$launchDepartmentName.equals(other$launchDepartmentName))
            return false;
        // Reached only when all twenty fields matched.
        return true;
    }

    /**
     * Meant to be overridden by subclasses that add state, so equals can refuse mixed comparisons;
     * here any ReferralOrderResVo or subclass is accepted.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReferralOrderResVo;
    }

    /**
     * Combines the same twenty fields that equals compares, in the same order, so equal objects
     * always yield equal hash codes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 59 before adding the next field's hash, so the
        // order of fields affects the result.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // A null field adds 43 instead of calling hashCode. For example, an id of 7 gives 1*59+7 =
        // 66 after this step, and a null id gives 1*59+43 = 102.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $orderSeq = this.getOrderSeq();
        result = result * PRIME + ($orderSeq == null ? 43 : $orderSeq.hashCode());
        final Object $referralType = this.getReferralType();
        result = result * PRIME + ($referralType == null ? 43 : $referralType.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $launchHospitalName = this.getLaunchHospitalName();
        // int arithmetic silently wraps on overflow over the twenty steps; only agreement with
        // equals matters, not the size of the value.
        result = result * PRIME + ($launchHospitalName == null ? 43 : $launchHospitalName.hashCode());
        final Object $launchDoctorName = this.getLaunchDoctorName();
        result = result * PRIME + ($launchDoctorName == null ? 43 : $launchDoctorName.hashCode());
        final Object $receiveHospitalName = this.getReceiveHospitalName();
        result = result * PRIME + ($receiveHospitalName == null ? 43 : $receiveHospitalName.hashCode());
        final Object $receiveDepartmentName = this.getReceiveDepartmentName();
        result = result * PRIME + ($receiveDepartmentName == null ? 43 : $receiveDepartmentName.hashCode());
        final Object $receiveDoctorName = this.getReceiveDoctorName();
        result = result * PRIME + ($receiveDoctorName == null ? 43 : $receiveDoctorName.hashCode());
        final Object $referralTime = this.getReferralTime();
        result = result * PRIME + ($referralTime == null ? 43 : $referralTime.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientGender = this.getPatientGender();
        result = result * PRIME + ($patientGender == null ? 43 : $patientGender.hashCode());
        final Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        final Object $patientIdCard = this.getPatientIdCard();
        result = result * PRIME + ($patientIdCard == null ? 43 : $patientIdCard.hashCode());
        final Object $patientPhone = this.getPatientPhone();
        result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        final Object $treatmentDes = this.getTreatmentDes();
        result = result * PRIME + ($treatmentDes == null ? 43 : $treatmentDes.hashCode());
        final Object $referralSuggestion = this.getReferralSuggestion();
        result = result * PRIME + ($referralSuggestion == null ? 43 : $referralSuggestion.hashCode());
        final Object $illnessDes = this.getIllnessDes();
        result = result * PRIME + ($illnessDes == null ? 43 : $illnessDes.hashCode());
        final Object $referralStatus = this.getReferralStatus();
        result = result * PRIME + ($referralStatus == null ? 43 : $referralStatus.hashCode());
        final Object $launchDepartmentName = this.getLaunchDepartmentName();
        // All fields are settable and all feed this value, so changing any field after the object
        // is stored as a key in a hash-based set or map changes its hash, and lookups for it there
        // no longer find it.
        result = result * PRIME + ($launchDepartmentName == null ? 43 : $launchDepartmentName.hashCode());
        // With every field null the result is one fixed value, so two empty instances share this
        // hash code, matching equals treating them as equal.
        return result;
    }

    /**
     * Lists every field by name in declaration order, formatted as ReferralOrderResVo(id=...,
     * orderSeq=..., ...), with null fields printed as the word null.
     */
    @Override
    public String toString() {
        // createTime is printed via Date.toString, not in the yyyy-MM-dd style used by
        // referralTime.
        return "ReferralOrderResVo(id=" + this.getId() + ", orderSeq=" + this.getOrderSeq() + ", referralType=" + this.getReferralType() + ", createTime=" + this.getCreateTime() + ", launchHospitalName=" + this.getLaunchHospitalName() + ", launchDoctorName=" + this.getLaunchDoctorName() + ", receiveHospitalName=" + this.getReceiveHospitalName() + ", receiveDepartmentName=" + this.getReceiveDepartmentName() + ", receiveDoctorName=" + this.getReceiveDoctorName() + ", referralTime=" + this.getReferralTime() + ", patientName=" + this.getPatientName() + ", patientGender=" + this.getPatientGender() + ", patientAge=" + this.getPatientAge() + ", patientIdCard=" + this.getPatientIdCard() + ", patientPhone=" + this.getPatientPhone() + ", treatmentDes=" + this.getTreatmentDes() + ", referralSuggestion=" + this.getReferralSuggestion() + ", illnessDes=" + this.getIllnessDes() + ", referralStatus=" + this.getReferralStatus() + ", launchDepartmentName=" + this.getLaunchDepartmentName() + ")";
    }
}

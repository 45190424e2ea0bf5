/*
 * Holds one row of the doctor web-side referral list: patient details, the names of the launching
 * and receiving hospital, department and doctor, the referral date as text, type and status codes,
 * and a creation timestamp. It is a mutable bean: the no-argument constructor leaves every field
 * null and the setters fill them one at a time, so any field may still be null when read. equals,
 * hashCode and toString all walk the fourteen fields in declared order through the getters, so
 * equal objects hash alike.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @Description 医生web端转诊单列表查询返回参数
 */
@ApiModel("医生web端转诊单列表查询返回参数")
public class ReferralOrderResForDoctorWebVo {

    /**
     * Identifier of the referral order row; as a boxed Long it may be null, and equals compares it
     * by value rather than by reference.
     */
    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("患者姓名")
    private String patientName;

    /**
     * Gender is an integer code (1 male, 2 female per the annotation); the setter stores any
     * Integer, so other values or null are kept as given.
     */
    @ApiModelProperty("患者性别:1.男2.女")
    private Integer patientGender;

    /**
     * Held as Integer, so a missing age is null rather than 0.
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    /**
     * The launching side is described only by display names for hospital, department and doctor,
     * with no identifiers, so rows compare and hash on these texts.
     */
    @ApiModelProperty("发起方医院的名字")
    private String launchHospitalName;

    @ApiModelProperty("发起方科室名字")
    private String launchDepartmentName;

    @ApiModelProperty("发起方医生的名字")
    private String launchDoctorName;

    @ApiModelProperty("接收方医院的名字")
    private String receiveHospitalName;

    @ApiModelProperty("接诊科室名字")
    private String receiveDepartmentName;

    @ApiModelProperty("接诊医生的名字")
    private String receiveDoctorName;

    /**
     * The referral date is carried as already-formatted year-month-day text rather than a Date, so
     * equality and hashing compare the exact characters; the same day written in two formats is
     * not equal.
     */
    @ApiModelProperty("转诊时间,年月日")
    private String referralTime;

    /**
     * Direction code, 1 for upward and 2 for downward referral; like the other codes it is stored
     * exactly as the caller sets it.
     */
    @ApiModelProperty("转诊形式：1.上转 2.下转")
    private Integer referralType;

    /**
     * Status code from 1 to 8 as listed in the annotation; this class never changes it between
     * states and only reports the value last set.
     */
    @ApiModelProperty("转诊单状态: 1.待签署2.待审核 3.待接诊 4.待分配 5.已接诊6.已取消 7.已拒绝8.审核未通过")
    private Integer referralStatus;

    /**
     * Because the getter returns this same Date object, changing that object afterwards also
     * changes this row's equality and hash.
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * Leaves every field null; callers fill the row through the setters.
     */
    public ReferralOrderResForDoctorWebVo() {
    }

    public Long getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientGender() {
        return patientGender;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getLaunchHospitalName() {
        return launchHospitalName;
    }

    public String getLaunchDepartmentName() {
        return launchDepartmentName;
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

    public String getReferralTime() {
        return referralTime;
    }

    public Integer getReferralType() {
        return referralType;
    }

    public Integer getReferralStatus() {
        return referralStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setLaunchHospitalName(String launchHospitalName) {
        this.launchHospitalName = launchHospitalName;
    }

    public void setLaunchDepartmentName(String launchDepartmentName) {
        this.launchDepartmentName = launchDepartmentName;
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

    public void setReferralType(Integer referralType) {
        this.referralType = referralType;
    }

    public void setReferralStatus(Integer referralStatus) {
        this.referralStatus = referralStatus;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. A
     * field matches when both sides are null or the left value's equals accepts the right, so a
     * null id matches only another null id.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReferralOrderResForDoctorWebVo)) return false;
        final ReferralOrderResForDoctorWebVo other = (ReferralOrderResForDoctorWebVo) o;
        // Asking the other object's canEqual keeps the relation symmetric when a subclass narrows
        // which instances it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$patientGender = this.getPatientGender();
        final Object other$patientGender = other.getPatientGender();
        if (this$patientGender == null ? other$patientGender != null : !this$patientGender.equals(other$patientGender))
            return false;
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge))
            return false;
        final Object this$launchHospitalName = this.getLaunchHospitalName();
        final Object other$launchHospitalName = other.getLaunchHospitalName();
        if (this$launchHospitalName == null ? other$launchHospitalName != null : !this$launchHospitalName.equals(other$launchHospitalName))
            return false;
        final Object this$launchDepartmentName = this.getLaunchDepartmentName();
        final Object other$launchDepartmentName = other.getLaunchDepartmentName();
        if (this$launchDepartmentName == null ? other$launchDepartmentName != null : !this$launchDepartmentName.equals(other$launchDepartmentName))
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
        // Plain String comparison, so case, spacing and date format all count.
        final Object this$referralTime = this.getReferralTime();
        final Object other$referralTime = other.getReferralTime();
        if (this$referralTime == null ? other$referralTime != null : !this$referralTime.equals(other$referralTime))
            return false;
        final Object this$referralType = this.getReferralType();
        final Object other$referralType = other.getReferralType();
        if (this$referralType == null ? other$referralType != null : !this$referralType.equals(other$referralType))
            return false;
        final Object this$referralStatus = this.getReferralStatus();
        final Object other$referralStatus = other.getReferralStatus();
        if (this$referralStatus == null ? other$referralStatus != null : !this$referralStatus.equals(other$referralStatus))
            return false;
        // Date.equals compares millisecond instants, so two distinct Date objects for the same
        // moment match.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object rather
     * than on this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReferralOrderResForDoctorWebVo;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 when
     * null, in the same order equals uses; int overflow simply wraps around. With id and
     * patientName both null the total goes 1*59+43 = 102, then 102*59+43 = 6061 before the next
     * field is added. Every field takes part, so changing any field after the row is placed in a
     * hash-based set or map changes its hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientGender = this.getPatientGender();
        result = result * PRIME + ($patientGender == null ? 43 : $patientGender.hashCode());
        final Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        final Object $launchHospitalName = this.getLaunchHospitalName();
        result = result * PRIME + ($launchHospitalName == null ? 43 : $launchHospitalName.hashCode());
        final Object $launchDepartmentName = this.getLaunchDepartmentName();
        result = result * PRIME + ($launchDepartmentName == null ? 43 : $launchDepartmentName.hashCode());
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
        final Object $referralType = this.getReferralType();
        result = result * PRIME + ($referralType == null ? 43 : $referralType.hashCode());
        final Object $referralStatus = this.getReferralStatus();
        result = result * PRIME + ($referralStatus == null ? 43 : $referralStatus.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        return result;
    }

    /**
     * Lists all fields in declaration order; null values print as the word null, and createTime
     * uses Date's own toString, so its text depends on the default time zone.
     */
    @Override
    public String toString() {
        return "ReferralOrderResForDoctorWebVo(id=" + this.getId() + ", patientName=" + this.getPatientName() + ", patientGender=" + this.getPatientGender() + ", patientAge=" + this.getPatientAge() + ", launchHospitalName=" + this.getLaunchHospitalName() + ", launchDepartmentName=" + this.getLaunchDepartmentName() + ", launchDoctorName=" + this.getLaunchDoctorName() + ", receiveHospitalName=" + this.getReceiveHospitalName() + ", receiveDepartmentName=" + this.getReceiveDepartmentName() + ", receiveDoctorName=" + this.getReceiveDoctorName() + ", referralTime=" + this.getReferralTime() + ", referralType=" + this.getReferralType() + ", referralStatus=" + this.getReferralStatus() + ", createTime=" + this.getCreateTime() + ")";
    }
}

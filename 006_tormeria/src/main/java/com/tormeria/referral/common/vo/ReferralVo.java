/*
 * A mutable data holder for one referral record between two hospitals, described for Swagger API
 * docs by its annotations. Its 24 fields cover the referral type, the patient, the sending
 * hospital with its two department levels and doctor, the receiving hospital with its two
 * department levels, the receive time, the first diagnosis and the purpose. Each getter and setter
 * only reads or writes its field. equals, hashCode and toString all walk the same 24 fields in the
 * same order through the getters, so two instances with equal field values compare equal and hash
 * alike.
 */
package com.tormeria.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * The Swagger annotations only describe this class and its fields in generated API docs, and the
 * code here checks no value. No field is final, and no constructor is declared, so the implicit
 * no-argument constructor leaves every field null until a setter runs.
 */
@ApiModel(value = "ReferralVo",description = "双向转诊")
public class ReferralVo {

    /**
     * 类型：1上转，2回转
     */
    @ApiModelProperty(name = "type", value = "类型：1上转，2回转")
    private Integer type;
    /**
     * 患者id
     */
    @ApiModelProperty(name = "patientId", value = "患者id")
    private Long patientId;
    /**
     * 患者姓名
     */
    @ApiModelProperty(name = "patientName", value = "患者姓名")
    private String patientName;
    /**
     * 患者年龄
     */
    @ApiModelProperty(name = "patientAge", value = "患者年龄")
    private Integer patientAge;
    /**
     * 患者性别
     */
    @ApiModelProperty(name = "patientGender", value = "患者性别")
    private Integer patientGender;
    /**
     * 患者联系电话
     */
    @ApiModelProperty(name = "patientPhone", value = "患者联系电话")
    private String patientPhone;
    /**
     * 患者身份证号
     */
    @ApiModelProperty(name = "patientCardNo", value = "患者身份证号")
    private String patientCardNo;
    /**
     * 转出医院id
     */
    @ApiModelProperty(name = "hospitalId", value = "转出医院id")
    private Long hospitalId;
    /**
     * 转出医院名称
     */
    @ApiModelProperty(name = "hospitalName", value = "转出医院名称")
    private String hospitalName;
    /**
     * 一级科室id
     */
    @ApiModelProperty(name = "deptCommonId", value = "一级科室id")
    private Long deptCommonId;
    /**
     * 二级科室id
     */
    @ApiModelProperty(name = "deptDetailId", value = "二级科室id")
    private Long deptDetailId;
    /**
     * 一级科室名称
     */
    @ApiModelProperty(name = "deptCommonName", value = "一级科室名称")
    private String deptCommonName;
    /**
     * 二级科室名称
     */
    @ApiModelProperty(name = "deptDetailName", value = "二级科室名称")
    private String deptDetailName;
    /**
     * 转诊医生id
     */
    @ApiModelProperty(name = "doctorId", value = "转诊医生id")
    private Long doctorId;
    /**
     * 转诊医生名称
     */
    @ApiModelProperty(name = "doctorName", value = "转诊医生名称")
    private String doctorName;
    /**
     * 接受医院id
     */
    @ApiModelProperty(name = "receiveHospitalId", value = "接受医院id")
    private Long receiveHospitalId;
    /**
     * 接收医院名称
     */
    @ApiModelProperty(name = "receiveHospitalName", value = "接收医院名称")
    private String receiveHospitalName;
    /**
     * 接收一级科室id
     */
    @ApiModelProperty(name = "receiveDeptCommonId", value = "接收一级科室id")
    private Long receiveDeptCommonId;
    /**
     * 接收二级科室id
     */
    @ApiModelProperty(name = "receiveDeptDetailId", value = "接收医院二级科室id")
    private Long receiveDeptDetailId;
    /**
     * 接受医院一级科室名称
     */
    @ApiModelProperty(name = "receiveDeptCommonName", value = "接受医院一级科室名称")
    private String receiveDeptCommonName;
    /**
     * 接收医院二级科室名称
     */
    @ApiModelProperty(name = "receiveDeptDetailName", value = "接收医院二级科室名称")
    private String receiveDeptDetailName;
    /**
     * 接收时间
     */
    @ApiModelProperty(name = "receiveDate", value = "接收时间")
    private Date receiveDate;
    /**
     * 初步诊断
     */
    @ApiModelProperty(name = "primaryDiagno", value = "初步诊断")
    private String primaryDiagno;
    /**
     * 转诊目的
     */
    @ApiModelProperty(name = "referralPurpose", value = "转诊目的")
    private String referralPurpose;

    /**
     * Every getter returns a boxed or reference type, so a caller must expect null for any field
     * never set. Unboxing getType() or getPatientAge() into an int before checking for null throws
     * NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public Long getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    /**
     * Returns whatever setPatientAge stored: there is no range check, so negative or very large
     * ages pass through unchanged.
     */
    public Integer getPatientAge() {
        return patientAge;
    }

    public Integer getPatientGender() {
        return patientGender;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public Long getDeptCommonId() {
        return deptCommonId;
    }

    public Long getDeptDetailId() {
        return deptDetailId;
    }

    public String getDeptCommonName() {
        return deptCommonName;
    }

    public String getDeptDetailName() {
        return deptDetailName;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Long getReceiveHospitalId() {
        return receiveHospitalId;
    }

    public String getReceiveHospitalName() {
        return receiveHospitalName;
    }

    public Long getReceiveDeptCommonId() {
        return receiveDeptCommonId;
    }

    public Long getReceiveDeptDetailId() {
        return receiveDeptDetailId;
    }

    public String getReceiveDeptCommonName() {
        return receiveDeptCommonName;
    }

    public String getReceiveDeptDetailName() {
        return receiveDeptDetailName;
    }

    /**
     * Returns the same Date object held in the field, not a copy, so a caller that mutates it also
     * changes this record, including its hashCode and toString output.
     */
    public Date getReceiveDate() {
        return receiveDate;
    }

    public String getPrimaryDiagno() {
        return primaryDiagno;
    }

    public String getReferralPurpose() {
        return referralPurpose;
    }

    /**
     * Accepts any Integer, including null and values other than the 1 and 2 named in the field
     * comment. Nothing here rejects them, so any check on the type belongs to the caller.
     */
    public void setType(final Integer type) {
        this.type = type;
    }

    /**
     * The patient id and the patient's name, age, gender, phone and card number are set
     * independently, so nothing here keeps them in agreement with each other.
     */
    public void setPatientId(final Long patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setPatientAge(final Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientGender(final Integer patientGender) {
        this.patientGender = patientGender;
    }

    public void setPatientPhone(final String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientCardNo(final String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    /**
     * The sending hospital id and name are separate setters with no link between them. Setting one
     * leaves the other as it was.
     */
    public void setHospitalId(final Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(final String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * Department ids and names are stored as given. Nothing checks that the detail department
     * belongs to the common department, or that a name matches its id.
     */
    public void setDeptCommonId(final Long deptCommonId) {
        this.deptCommonId = deptCommonId;
    }

    public void setDeptDetailId(final Long deptDetailId) {
        this.deptDetailId = deptDetailId;
    }

    public void setDeptCommonName(final String deptCommonName) {
        this.deptCommonName = deptCommonName;
    }

    public void setDeptDetailName(final String deptDetailName) {
        this.deptDetailName = deptDetailName;
    }

    public void setDoctorId(final Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(final String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * The receiving side mirrors the sending side: hospital, common department and detail
     * department, each with an id and a name set on its own.
     */
    public void setReceiveHospitalId(final Long receiveHospitalId) {
        this.receiveHospitalId = receiveHospitalId;
    }

    public void setReceiveHospitalName(final String receiveHospitalName) {
        this.receiveHospitalName = receiveHospitalName;
    }

    public void setReceiveDeptCommonId(final Long receiveDeptCommonId) {
        this.receiveDeptCommonId = receiveDeptCommonId;
    }

    public void setReceiveDeptDetailId(final Long receiveDeptDetailId) {
        this.receiveDeptDetailId = receiveDeptDetailId;
    }

    public void setReceiveDeptCommonName(final String receiveDeptCommonName) {
        this.receiveDeptCommonName = receiveDeptCommonName;
    }

    public void setReceiveDeptDetailName(final String receiveDeptDetailName) {
        this.receiveDeptDetailName = receiveDeptDetailName;
    }

    /**
     * Stores the caller's Date reference directly, so a later change to that Date object by the
     * caller shows through this record.
     */
    public void setReceiveDate(final Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setPrimaryDiagno(final String primaryDiagno) {
        this.primaryDiagno = primaryDiagno;
    }

    /**
     * Like all the other setters, it returns void, so calls cannot be chained.
     */
    public void setReferralPurpose(final String referralPurpose) {
        this.referralPurpose = referralPurpose;
    }

    /**
     * Two records are equal only when all 24 fields match. A record that is a key in a HashMap or
     * an element of a HashSet must not be changed through a setter while stored, or lookups by
     * equal value will miss it.
     */
    @Override
    public boolean equals(final Object o) {
        // Checks identity first, so comparing a record with itself returns true without reading
        // any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here and never throws.
        if (!(o instanceof ReferralVo)) return false;
        final ReferralVo other = (ReferralVo) o;
        // Asks the other object whether it accepts this one. With a subclass that overrides
        // canEqual, this keeps a.equals(b) and b.equals(a) giving the same answer.
        if (!other.canEqual(this)) return false;
        // Each field follows the same null-safe pattern: both null counts as a match, exactly one
        // null is a mismatch, and otherwise the values' own equals decides. For example, type null
        // against null goes on, while null against 1 returns false at once.
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        // Integer.equals compares numeric values, so two separately boxed ages of 70 still match,
        // even though == could say false for them.
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge))
            return false;
        final Object this$patientGender = this.getPatientGender();
        final Object other$patientGender = other.getPatientGender();
        if (this$patientGender == null ? other$patientGender != null : !this$patientGender.equals(other$patientGender))
            return false;
        final Object this$patientPhone = this.getPatientPhone();
        final Object other$patientPhone = other.getPatientPhone();
        if (this$patientPhone == null ? other$patientPhone != null : !this$patientPhone.equals(other$patientPhone))
            return false;
        final Object this$patientCardNo = this.getPatientCardNo();
        final Object other$patientCardNo = other.getPatientCardNo();
        if (this$patientCardNo == null ? other$patientCardNo != null : !this$patientCardNo.equals(other$patientCardNo))
            return false;
        final Object this$hospitalId = this.getHospitalId();
        final Object other$hospitalId = other.getHospitalId();
        if (this$hospitalId == null ? other$hospitalId != null : !this$hospitalId.equals(other$hospitalId))
            return false;
        final Object this$hospitalName = this.getHospitalName();
        final Object other$hospitalName = other.getHospitalName();
        if (this$hospitalName == null ? other$hospitalName != null : !this$hospitalName.equals(other$hospitalName))
            return false;
        final Object this$deptCommonId = this.getDeptCommonId();
        final Object other$deptCommonId = other.getDeptCommonId();
        if (this$deptCommonId == null ? other$deptCommonId != null : !this$deptCommonId.equals(other$deptCommonId))
            return false;
        final Object this$deptDetailId = this.getDeptDetailId();
        final Object other$deptDetailId = other.getDeptDetailId();
        if (this$deptDetailId == null ? other$deptDetailId != null : !this$deptDetailId.equals(other$deptDetailId))
            return false;
        final Object this$deptCommonName = this.getDeptCommonName();
        final Object other$deptCommonName = other.getDeptCommonName();
        if (this$deptCommonName == null ? other$deptCommonName != null : !this$deptCommonName.equals(other$deptCommonName))
            return false;
        final Object this$deptDetailName = this.getDeptDetailName();
        final Object other$deptDetailName = other.getDeptDetailName();
        if (this$deptDetailName == null ? other$deptDetailName != null : !this$deptDetailName.equals(other$deptDetailName))
            return false;
        final Object this$doctorId = this.getDoctorId();
        final Object other$doctorId = other.getDoctorId();
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) return false;
        final Object this$doctorName = this.getDoctorName();
        final Object other$doctorName = other.getDoctorName();
        if (this$doctorName == null ? other$doctorName != null : !this$doctorName.equals(other$doctorName))
            return false;
        final Object this$receiveHospitalId = this.getReceiveHospitalId();
        final Object other$receiveHospitalId = other.getReceiveHospitalId();
        if (this$receiveHospitalId == null ? other$receiveHospitalId != null : !this$receiveHospitalId.equals(other$receiveHospitalId))
            return false;
        final Object this$receiveHospitalName = this.getReceiveHospitalName();
        final Object other$receiveHospitalName = other.getReceiveHospitalName();
        if (this$receiveHospitalName == null ? other$receiveHospitalName != null : !this$receiveHospitalName.equals(other$receiveHospitalName))
            return false;
        final Object this$receiveDeptCommonId = this.getReceiveDeptCommonId();
        final Object other$receiveDeptCommonId = other.getReceiveDeptCommonId();
        if (this$receiveDeptCommonId == null ? other$receiveDeptCommonId != null : !this$receiveDeptCommonId.equals(other$receiveDeptCommonId))
            return false;
        final Object this$receiveDeptDetailId = this.getReceiveDeptDetailId();
        final Object other$receiveDeptDetailId = other.getReceiveDeptDetailId();
        if (this$receiveDeptDetailId == null ? other$receiveDeptDetailId != null : !this$receiveDeptDetailId.equals(other$receiveDeptDetailId))
            return false;
        final Object this$receiveDeptCommonName = this.getReceiveDeptCommonName();
        final Object other$receiveDeptCommonName = other.getReceiveDeptCommonName();
        if (this$receiveDeptCommonName == null ? other$receiveDeptCommonName != null : !this$receiveDeptCommonName.equals(other$receiveDeptCommonName))
            return false;
        final Object this$receiveDeptDetailName = this.getReceiveDeptDetailName();
        final Object other$receiveDeptDetailName = other.getReceiveDeptDetailName();
        if (this$receiveDeptDetailName == null ? other$receiveDeptDetailName != null : !this$receiveDeptDetailName.equals(other$receiveDeptDetailName))
            return false;
        // Date.equals compares the millisecond instants. Two dates printed the same to the second
        // but a few milliseconds apart do not match.
        final Object this$receiveDate = this.getReceiveDate();
        final Object other$receiveDate = other.getReceiveDate();
        if (this$receiveDate == null ? other$receiveDate != null : !this$receiveDate.equals(other$receiveDate))
            return false;
        final Object this$primaryDiagno = this.getPrimaryDiagno();
        final Object other$primaryDiagno = other.getPrimaryDiagno();
        if (this$primaryDiagno == null ? other$primaryDiagno != null : !this$primaryDiagno.equals(other$primaryDiagno))
            return false;
        final Object this$referralPurpose = this.getReferralPurpose();
        final Object other$referralPurpose = other.getReferralPurpose();
        if (this$referralPurpose == null ? other$referralPurpose != null : !this$referralPurpose.equals(other$referralPurpose))
            return false;
        // Reached only when all 24 comparisons above found a match.
        return true;
    }

    /**
     * Answers true for any ReferralVo, subclasses included. A subclass that adds its own fields
     * would override this so that a plain ReferralVo does not compare equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReferralVo;
    }

    /**
     * Mixes every field equals compares, so equal records always give the same hash, which is what
     * hash-based collections need.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null.
        // With type 1 and every other field null, the first step gives 1*59+1=60 and the second
        // 60*59+43=3583.
        final int PRIME = 59;
        int result = 1;
        final Object $type = this.getType();
        // Integer.hashCode is the value itself, so type 1 adds 1 and type 2 adds 2 at this step.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $patientId = this.getPatientId();
        // int arithmetic wraps on overflow without any error. After 24 multiplications by 59 the
        // result is usually wrapped and may be negative, which a hash value allows.
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        final Object $patientGender = this.getPatientGender();
        result = result * PRIME + ($patientGender == null ? 43 : $patientGender.hashCode());
        final Object $patientPhone = this.getPatientPhone();
        result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        final Object $patientCardNo = this.getPatientCardNo();
        result = result * PRIME + ($patientCardNo == null ? 43 : $patientCardNo.hashCode());
        final Object $hospitalId = this.getHospitalId();
        result = result * PRIME + ($hospitalId == null ? 43 : $hospitalId.hashCode());
        final Object $hospitalName = this.getHospitalName();
        result = result * PRIME + ($hospitalName == null ? 43 : $hospitalName.hashCode());
        final Object $deptCommonId = this.getDeptCommonId();
        result = result * PRIME + ($deptCommonId == null ? 43 : $deptCommonId.hashCode());
        final Object $deptDetailId = this.getDeptDetailId();
        result = result * PRIME + ($deptDetailId == null ? 43 : $deptDetailId.hashCode());
        final Object $deptCommonName = this.getDeptCommonName();
        result = result * PRIME + ($deptCommonName == null ? 43 : $deptCommonName.hashCode());
        final Object $deptDetailName = this.getDeptDetailName();
        result = result * PRIME + ($deptDetailName == null ? 43 : $deptDetailName.hashCode());
        final Object $doctorId = this.getDoctorId();
        result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
        final Object $doctorName = this.getDoctorName();
        result = result * PRIME + ($doctorName == null ? 43 : $doctorName.hashCode());
        final Object $receiveHospitalId = this.getReceiveHospitalId();
        result = result * PRIME + ($receiveHospitalId == null ? 43 : $receiveHospitalId.hashCode());
        final Object $receiveHospitalName = this.getReceiveHospitalName();
        result = result * PRIME + ($receiveHospitalName == null ? 43 : $receiveHospitalName.hashCode());
        final Object $receiveDeptCommonId = this.getReceiveDeptCommonId();
        result = result * PRIME + ($receiveDeptCommonId == null ? 43 : $receiveDeptCommonId.hashCode());
        final Object $receiveDeptDetailId = this.getReceiveDeptDetailId();
        result = result * PRIME + ($receiveDeptDetailId == null ? 43 : $receiveDeptDetailId.hashCode());
        final Object $receiveDeptCommonName = this.getReceiveDeptCommonName();
        result = result * PRIME + ($receiveDeptCommonName == null ? 43 : $receiveDeptCommonName.hashCode());
        final Object $receiveDeptDetailName = this.getReceiveDeptDetailName();
        result = result * PRIME + ($receiveDeptDetailName == null ? 43 : $receiveDeptDetailName.hashCode());
        final Object $receiveDate = this.getReceiveDate();
        // Date.hashCode comes from its millisecond value, so changing the receive date through the
        // object returned by getReceiveDate changes this hash.
        result = result * PRIME + ($receiveDate == null ? 43 : $receiveDate.hashCode());
        final Object $primaryDiagno = this.getPrimaryDiagno();
        result = result * PRIME + ($primaryDiagno == null ? 43 : $primaryDiagno.hashCode());
        final Object $referralPurpose = this.getReferralPurpose();
        result = result * PRIME + ($referralPurpose == null ? 43 : $referralPurpose.hashCode());
        // Fields feed in the same order equals checks them. Reordering would change the hash
        // values but would not break agreement with equals.
        return result;
    }

    /**
     * Builds the text from the getters in field order. Null fields print as the word null, and the
     * receive date prints in Date's default format for the JVM's time zone.
     */
    @Override
    public String toString() {
        // The string includes the patient's name, phone and card number as stored, so any log line
        // that prints this record carries them too.
        return "ReferralVo(type=" + this.getType() + ", patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", patientAge=" + this.getPatientAge() + ", patientGender=" + this.getPatientGender() + ", patientPhone=" + this.getPatientPhone() + ", patientCardNo=" + this.getPatientCardNo() + ", hospitalId=" + this.getHospitalId() + ", hospitalName=" + this.getHospitalName() + ", deptCommonId=" + this.getDeptCommonId() + ", deptDetailId=" + this.getDeptDetailId() + ", deptCommonName=" + this.getDeptCommonName() + ", deptDetailName=" + this.getDeptDetailName() + ", doctorId=" + this.getDoctorId() + ", doctorName=" + this.getDoctorName() + ", receiveHospitalId=" + this.getReceiveHospitalId() + ", receiveHospitalName=" + this.getReceiveHospitalName() + ", receiveDeptCommonId=" + this.getReceiveDeptCommonId() + ", receiveDeptDetailId=" + this.getReceiveDeptDetailId() + ", receiveDeptCommonName=" + this.getReceiveDeptCommonName() + ", receiveDeptDetailName=" + this.getReceiveDeptDetailName() + ", receiveDate=" + this.getReceiveDate() + ", primaryDiagno=" + this.getPrimaryDiagno() + ", referralPurpose=" + this.getReferralPurpose() + ")";
    }
}

/*
 * Holds the data a client sends to create a referral order that sends a patient from a launching
 * hospital, department and doctor to a receiving one. Swagger annotations document each field, and
 * Bean Validation annotations mark which values must be present. Those constraints take effect
 * only when a validator runs on an instance, for example when a request body is bound and
 * validated. The plain setters never check anything. The equals, hashCode and toString methods all
 * walk the same 33 fields in declaration order, so two requests with identical contents count as
 * equal.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel(value = "转诊单基本信息请求vo")
public class ReferralOrderReqVo {

    /**
     * Marked with NotBlank, so validation rejects null, the empty string and whitespace-only text
     * such as "   ". The same rule holds for every NotBlank String field below.
     */
    @ApiModelProperty(value = "发起方用户id")
    @NotBlank(message = "发起方用户id不能为空")
    private String lauchUserId;

    /**
     * Both this and appCode below are required, but nothing here compares them, so they may hold
     * the same value or different ones.
     */
    @ApiModelProperty(value = "接诊方appCode")
    @NotBlank(message = "接诊方appCode不能为空")
    private String receiveAppCode;

    @ApiModelProperty(value = "appCode")
    @NotBlank(message = "appCode不能为空")
    private String appCode;

    /**
     * The launching hospital's id and name are checked separately, so a request can carry an id
     * and a name that do not belong together and still pass validation.
     */
    @ApiModelProperty(value = "发起方医院的编号")
    @NotBlank(message = "发起方医院的编号不能为空")
    private String launchHospitalId;

    @ApiModelProperty(value = "发起方医院的名字")
    @NotBlank(message = "发起方医院的名字不能为空")
    private String launchHospitalName;

    @ApiModelProperty(value = "发起方科室的编号")
    @NotBlank(message = "发起方科室的编号不能为空")
    private String launchDepartmentId;

    @ApiModelProperty(value = "发起方科室的名字")
    @NotBlank(message = "发起方科室的名字不能为空")
    private String launchDepartmentName;

    /**
     * Optional, since it has no constraint. The documented codes 1 (county-level) and 2
     * (township-level) are not enforced, so null, 0 or 7 all pass validation.
     */
    @ApiModelProperty(value = "发起方医院的标识: 1.县级医院 2.乡镇级医院")
    private Integer launchHospitalMark;

    /**
     * The receiving side repeats the launching side's hospital and department id/name pairs with
     * the same NotBlank rules.
     */
    @ApiModelProperty(value = "接收方医院的编号")
    @NotBlank(message = "接收方医院的编号不能为空")
    private String receiveHospitalId;

    @ApiModelProperty(value = "接收方医院的名字")
    @NotBlank(message = "接收方医院的名字不能为空")
    private String receiveHospitalName;

    /**
     * Optional like launchHospitalMark, with the same documented codes and the same lack of range
     * checking.
     */
    @ApiModelProperty(value = "接收医院的标识:1.县级医院2.乡镇级医院")
    private Integer receiveHospitalMark;

    @ApiModelProperty(value = "接诊科室编码")
    @NotBlank(message = "接诊科室编码不能为空")
    private String receiveDepartmentId;

    @ApiModelProperty(value = "接诊科室名字")
    @NotBlank(message = "接诊科室名字不能为空")
    private String receiveDepartmentName;

    /**
     * The receiving doctor's id and name are both required, so a request cannot leave the
     * receiving doctor open.
     */
    @ApiModelProperty(value = "接诊医生id")
    @NotBlank(message = "接诊医生id不能为空")
    private String receiveDoctorId;

    @ApiModelProperty(value = "接诊医生的名字")
    @NotBlank(message = "接诊医生的名字")
    private String receiveDoctorName;

    /**
     * The launching doctor's id and name are required in addition to lauchUserId. No check ties
     * this doctor to that user id.
     */
    @ApiModelProperty(value = "发起转诊医生的id")
    @NotBlank(message = "发起转诊医生的id不能为空")
    private String launchDoctorId;

    @ApiModelProperty(value = "发起转诊医生的姓名")
    @NotBlank(message = "发起转诊医生的姓名不能为空")
    private String launchDoctorName;

    /**
     * NotNull only rejects null. Any Integer passes, so a value of 3 gets through even though only
     * 1 (upward) and 2 (downward) are documented.
     */
    @ApiModelProperty(value = "转诊形式：1.上转 2.下转")
    @NotNull(message = "请选择转诊形式")
    private Integer referralType;

    /**
     * Same NotNull rule: the codes 1 to 3 are documentation only, and 0 passes validation.
     */
    @ApiModelProperty(value = "转诊项目:1.住院 2.门诊 3.检查")
    @NotNull(message = "请选择转诊项目")
    private Integer referralProject;

    /**
     * The documented range is 1 to 5. Because only null is rejected, 0 or 6 still reaches whatever
     * code reads this value.
     */
    @ApiModelProperty(value = "费用类别:1.医疗保险 2.公费医疗 3.新农合 4.自费 5.其他")
    @NotNull(message = "请选择费用类型")
    private Integer feeType;

    /**
     * Kept as a String, and NotBlank checks only presence. Text in any other layout than the
     * documented year-month-day pattern passes validation and must be parsed, and may fail,
     * further on.
     */
    @ApiModelProperty(value = "转诊时间 年月日，格式为yyyy-MM-dd")
    @NotBlank(message = "转诊时间不为空")
    private String referralTime;

    @ApiModelProperty(value = "患者姓名")
    @NotBlank(message = "患者姓名不为空")
    private String patientName;

    /**
     * Required but not range-checked. Codes other than the documented 1 and 2 pass.
     */
    @ApiModelProperty(value = "患者性别:1.男2.女")
    @NotNull(message = "请选择患者性别")
    private Integer patientGender;

    /**
     * NotNull does not bound the number, so 0, -5 or 500 all pass. Any age limits would have to be
     * enforced elsewhere.
     */
    @ApiModelProperty(value = "患者年龄")
    @NotNull(message = "患者年龄不为空")
    private Integer patientAge;

    /**
     * Only presence is checked. No length, digit or checksum rule applies, so any non-blank text
     * is accepted.
     */
    @ApiModelProperty(value = "患者身份证")
    @NotBlank(message = "患者身份证不为空")
    private String patientIdCard;

    @ApiModelProperty(value = "患者联系方式")
    @NotBlank(message = "患者联系方式不为空")
    private String patientPhone;

    /**
     * The only optional patient identifier. Null or blank is accepted here, unlike patientId and
     * patientIdCard.
     */
    @ApiModelProperty(value = "病人就诊卡号")
    private String patientCardNo;

    /**
     * Required separately from patientIdCard, and nothing here checks that the two refer to the
     * same person.
     */
    @ApiModelProperty(value = "患者id")
    @NotBlank(message = "患者id不为空")
    private String patientId;

    /**
     * The current diagnosis and the referral suggestion are both required, while the illness
     * description below is optional.
     */
    @ApiModelProperty(value = "目前诊断描述")
    @NotBlank(message = "目前诊断描述不能为空")
    private String treatmentDes;

    @ApiModelProperty(value = "转诊建议描述")
    @NotBlank(message = "转诊建议不能为空")
    private String referralSuggestion;

    /**
     * Optional free text with no constraint, so it may be null, empty or whitespace.
     */
    @ApiModelProperty(value = "病情描述")
    private String illnessDes;

    /**
     * Stored as a String whose contents are not inspected. Any non-blank text satisfies
     * validation.
     */
    @ApiModelProperty(value = "发起方医生的电子签名")
    @NotBlank(message = "发起方医生的电子签名不能为空")
    private String launchDoctorSignature;

    /**
     * Optional Integer with no documented codes and no constraint, so null and any number are
     * accepted.
     */
    @ApiModelProperty(value = "签署人与本人关系")
    private Integer signatorRelationship;

    /**
     * Each getter returns its field unchanged with no default. A field that was never set reads as
     * null, and auto-unboxing a null Integer getter result into an int throws
     * NullPointerException.
     */
    public String getLauchUserId() {
        return this.lauchUserId;
    }

    public String getReceiveAppCode() {
        return this.receiveAppCode;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public String getLaunchHospitalId() {
        return this.launchHospitalId;
    }

    public String getLaunchHospitalName() {
        return this.launchHospitalName;
    }

    public String getLaunchDepartmentId() {
        return this.launchDepartmentId;
    }

    public String getLaunchDepartmentName() {
        return this.launchDepartmentName;
    }

    /**
     * May return null even on a validated request, because launchHospitalMark carries no
     * constraint. The same holds for getReceiveHospitalMark and getSignatorRelationship.
     */
    public Integer getLaunchHospitalMark() {
        return this.launchHospitalMark;
    }

    public String getReceiveHospitalId() {
        return this.receiveHospitalId;
    }

    public String getReceiveHospitalName() {
        return this.receiveHospitalName;
    }

    public Integer getReceiveHospitalMark() {
        return this.receiveHospitalMark;
    }

    public String getReceiveDepartmentId() {
        return this.receiveDepartmentId;
    }

    public String getReceiveDepartmentName() {
        return this.receiveDepartmentName;
    }

    public String getReceiveDoctorId() {
        return this.receiveDoctorId;
    }

    public String getReceiveDoctorName() {
        return this.receiveDoctorName;
    }

    public String getLaunchDoctorId() {
        return this.launchDoctorId;
    }

    public String getLaunchDoctorName() {
        return this.launchDoctorName;
    }

    /**
     * Non-null only once validation has passed. Code that reads an instance before validation can
     * still see null here.
     */
    public Integer getReferralType() {
        return this.referralType;
    }

    public Integer getReferralProject() {
        return this.referralProject;
    }

    public Integer getFeeType() {
        return this.feeType;
    }

    public String getReferralTime() {
        return this.referralTime;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public Integer getPatientGender() {
        return this.patientGender;
    }

    /**
     * Any Integer can come back here, including negatives, because validation checks only
     * presence.
     */
    public Integer getPatientAge() {
        return this.patientAge;
    }

    public String getPatientIdCard() {
        return this.patientIdCard;
    }

    public String getPatientPhone() {
        return this.patientPhone;
    }

    /**
     * One of the getters that can return null on a valid request, along with getIllnessDes.
     */
    public String getPatientCardNo() {
        return this.patientCardNo;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getTreatmentDes() {
        return this.treatmentDes;
    }

    public String getReferralSuggestion() {
        return this.referralSuggestion;
    }

    public String getIllnessDes() {
        return this.illnessDes;
    }

    public String getLaunchDoctorSignature() {
        return this.launchDoctorSignature;
    }

    public Integer getSignatorRelationship() {
        return this.signatorRelationship;
    }

    /**
     * Each setter assigns its argument with no checks or copying, and no validation runs again.
     * Calling a setter after validation can leave the object in a state the constraints would
     * reject.
     */
    public void setLauchUserId(final String lauchUserId) {
        this.lauchUserId = lauchUserId;
    }

    public void setReceiveAppCode(final String receiveAppCode) {
        this.receiveAppCode = receiveAppCode;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setLaunchHospitalId(final String launchHospitalId) {
        this.launchHospitalId = launchHospitalId;
    }

    public void setLaunchHospitalName(final String launchHospitalName) {
        this.launchHospitalName = launchHospitalName;
    }

    public void setLaunchDepartmentId(final String launchDepartmentId) {
        this.launchDepartmentId = launchDepartmentId;
    }

    public void setLaunchDepartmentName(final String launchDepartmentName) {
        this.launchDepartmentName = launchDepartmentName;
    }

    /**
     * Passing null is allowed and still satisfies validation, because this field is optional.
     */
    public void setLaunchHospitalMark(final Integer launchHospitalMark) {
        this.launchHospitalMark = launchHospitalMark;
    }

    public void setReceiveHospitalId(final String receiveHospitalId) {
        this.receiveHospitalId = receiveHospitalId;
    }

    public void setReceiveHospitalName(final String receiveHospitalName) {
        this.receiveHospitalName = receiveHospitalName;
    }

    public void setReceiveHospitalMark(final Integer receiveHospitalMark) {
        this.receiveHospitalMark = receiveHospitalMark;
    }

    public void setReceiveDepartmentId(final String receiveDepartmentId) {
        this.receiveDepartmentId = receiveDepartmentId;
    }

    public void setReceiveDepartmentName(final String receiveDepartmentName) {
        this.receiveDepartmentName = receiveDepartmentName;
    }

    public void setReceiveDoctorId(final String receiveDoctorId) {
        this.receiveDoctorId = receiveDoctorId;
    }

    public void setReceiveDoctorName(final String receiveDoctorName) {
        this.receiveDoctorName = receiveDoctorName;
    }

    public void setLaunchDoctorId(final String launchDoctorId) {
        this.launchDoctorId = launchDoctorId;
    }

    public void setLaunchDoctorName(final String launchDoctorName) {
        this.launchDoctorName = launchDoctorName;
    }

    /**
     * Setting null here passes silently, but the object then fails NotNull the next time a
     * validator runs on it.
     */
    public void setReferralType(final Integer referralType) {
        this.referralType = referralType;
    }

    public void setReferralProject(final Integer referralProject) {
        this.referralProject = referralProject;
    }

    public void setFeeType(final Integer feeType) {
        this.feeType = feeType;
    }

    public void setReferralTime(final String referralTime) {
        this.referralTime = referralTime;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setPatientGender(final Integer patientGender) {
        this.patientGender = patientGender;
    }

    /**
     * Accepts any Integer, including negatives, and validation would accept it too.
     */
    public void setPatientAge(final Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientIdCard(final String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPatientPhone(final String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientCardNo(final String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setTreatmentDes(final String treatmentDes) {
        this.treatmentDes = treatmentDes;
    }

    public void setReferralSuggestion(final String referralSuggestion) {
        this.referralSuggestion = referralSuggestion;
    }

    public void setIllnessDes(final String illnessDes) {
        this.illnessDes = illnessDes;
    }

    /**
     * Replaces the stored signature text outright. Nothing in this class keeps an earlier value.
     */
    public void setLaunchDoctorSignature(final String launchDoctorSignature) {
        this.launchDoctorSignature = launchDoctorSignature;
    }

    public void setSignatorRelationship(final Integer signatorRelationship) {
        this.signatorRelationship = signatorRelationship;
    }

    /**
     * Value equality over all 33 fields. It returns false at the first field that differs and true
     * only when every pair matches.
     */
    @Override
    public boolean equals(final Object o) {
        // An identity shortcut that returns true without comparing any fields, which also makes
        // x.equals(x) hold trivially.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof ReferralOrderReqVo)) {
            return false;
        }
        final ReferralOrderReqVo other = (ReferralOrderReqVo) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to accept only its own type makes both directions of equals return false, which keeps
        // equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$lauchUserId = this.getLauchUserId();
        final Object other$lauchUserId = other.getLauchUserId();
        // This null-safe check treats two nulls as equal and a null against a non-null as
        // different. For example, null against "u1" returns false, while "u1" against "u1" falls
        // through to the next field. Every field below repeats the same pattern.
        if (this$lauchUserId == null ? other$lauchUserId != null : !this$lauchUserId.equals(other$lauchUserId)) {
            return false;
        }
        final Object this$receiveAppCode = this.getReceiveAppCode();
        final Object other$receiveAppCode = other.getReceiveAppCode();
        if (this$receiveAppCode == null ? other$receiveAppCode != null : !this$receiveAppCode.equals(other$receiveAppCode)) {
            return false;
        }
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) {
            return false;
        }
        final Object this$launchHospitalId = this.getLaunchHospitalId();
        final Object other$launchHospitalId = other.getLaunchHospitalId();
        if (this$launchHospitalId == null ? other$launchHospitalId != null : !this$launchHospitalId.equals(other$launchHospitalId)) {
            return false;
        }
        final Object this$launchHospitalName = this.getLaunchHospitalName();
        final Object other$launchHospitalName = other.getLaunchHospitalName();
        if (this$launchHospitalName == null ? other$launchHospitalName != null : !this$launchHospitalName.equals(other$launchHospitalName)) {
            return false;
        }
        final Object this$launchDepartmentId = this.getLaunchDepartmentId();
        final Object other$launchDepartmentId = other.getLaunchDepartmentId();
        if (this$launchDepartmentId == null ? other$launchDepartmentId != null : !this$launchDepartmentId.equals(other$launchDepartmentId)) {
            return false;
        }
        final Object this$launchDepartmentName = this.getLaunchDepartmentName();
        final Object other$launchDepartmentName = other.getLaunchDepartmentName();
        if (this$launchDepartmentName == null ? other$launchDepartmentName != null : !this$launchDepartmentName.equals(other$launchDepartmentName)) {
            return false;
        }
        final Object this$launchHospitalMark = this.getLaunchHospitalMark();
        final Object other$launchHospitalMark = other.getLaunchHospitalMark();
        // Boxed Integers are compared with equals, which compares numeric values. Using == would
        // compare references, which differ for equal values outside the small cached range.
        if (this$launchHospitalMark == null ? other$launchHospitalMark != null : !this$launchHospitalMark.equals(other$launchHospitalMark)) {
            return false;
        }
        final Object this$receiveHospitalId = this.getReceiveHospitalId();
        final Object other$receiveHospitalId = other.getReceiveHospitalId();
        if (this$receiveHospitalId == null ? other$receiveHospitalId != null : !this$receiveHospitalId.equals(other$receiveHospitalId)) {
            return false;
        }
        final Object this$receiveHospitalName = this.getReceiveHospitalName();
        final Object other$receiveHospitalName = other.getReceiveHospitalName();
        if (this$receiveHospitalName == null ? other$receiveHospitalName != null : !this$receiveHospitalName.equals(other$receiveHospitalName)) {
            return false;
        }
        final Object this$receiveHospitalMark = this.getReceiveHospitalMark();
        final Object other$receiveHospitalMark = other.getReceiveHospitalMark();
        if (this$receiveHospitalMark == null ? other$receiveHospitalMark != null : !this$receiveHospitalMark.equals(other$receiveHospitalMark)) {
            return false;
        }
        final Object this$receiveDepartmentId = this.getReceiveDepartmentId();
        final Object other$receiveDepartmentId = other.getReceiveDepartmentId();
        if (this$receiveDepartmentId == null ? other$receiveDepartmentId != null : !this$receiveDepartmentId.equals(other$receiveDepartmentId)) {
            return false;
        }
        final Object this$receiveDepartmentName = this.getReceiveDepartmentName();
        final Object other$receiveDepartmentName = other.getReceiveDepartmentName();
        if (this$receiveDepartmentName == null ? other$receiveDepartmentName != null : !this$receiveDepartmentName.equals(other$receiveDepartmentName)) {
            return false;
        }
        final Object this$receiveDoctorId = this.getReceiveDoctorId();
        final Object other$receiveDoctorId = other.getReceiveDoctorId();
        if (this$receiveDoctorId == null ? other$receiveDoctorId != null : !this$receiveDoctorId.equals(other$receiveDoctorId)) {
            return false;
        }
        final Object this$receiveDoctorName = this.getReceiveDoctorName();
        final Object other$receiveDoctorName = other.getReceiveDoctorName();
        if (this$receiveDoctorName == null ? other$receiveDoctorName != null : !this$receiveDoctorName.equals(other$receiveDoctorName)) {
            return false;
        }
        final Object this$launchDoctorId = this.getLaunchDoctorId();
        final Object other$launchDoctorId = other.getLaunchDoctorId();
        if (this$launchDoctorId == null ? other$launchDoctorId != null : !this$launchDoctorId.equals(other$launchDoctorId)) {
            return false;
        }
        final Object this$launchDoctorName = this.getLaunchDoctorName();
        final Object other$launchDoctorName = other.getLaunchDoctorName();
        if (this$launchDoctorName == null ? other$launchDoctorName != null : !this$launchDoctorName.equals(other$launchDoctorName)) {
            return false;
        }
        final Object this$referralType = this.getReferralType();
        final Object other$referralType = other.getReferralType();
        // The NotNull-annotated Integer fields still go through the null-safe branch, because
        // equals can be called on objects that were never validated.
        if (this$referralType == null ? other$referralType != null : !this$referralType.equals(other$referralType)) {
            return false;
        }
        final Object this$referralProject = this.getReferralProject();
        final Object other$referralProject = other.getReferralProject();
        if (this$referralProject == null ? other$referralProject != null : !this$referralProject.equals(other$referralProject)) {
            return false;
        }
        final Object this$feeType = this.getFeeType();
        final Object other$feeType = other.getFeeType();
        if (this$feeType == null ? other$feeType != null : !this$feeType.equals(other$feeType)) {
            return false;
        }
        final Object this$referralTime = this.getReferralTime();
        final Object other$referralTime = other.getReferralTime();
        if (this$referralTime == null ? other$referralTime != null : !this$referralTime.equals(other$referralTime)) {
            return false;
        }
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName)) {
            return false;
        }
        final Object this$patientGender = this.getPatientGender();
        final Object other$patientGender = other.getPatientGender();
        if (this$patientGender == null ? other$patientGender != null : !this$patientGender.equals(other$patientGender)) {
            return false;
        }
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge)) {
            return false;
        }
        final Object this$patientIdCard = this.getPatientIdCard();
        final Object other$patientIdCard = other.getPatientIdCard();
        if (this$patientIdCard == null ? other$patientIdCard != null : !this$patientIdCard.equals(other$patientIdCard)) {
            return false;
        }
        final Object this$patientPhone = this.getPatientPhone();
        final Object other$patientPhone = other.getPatientPhone();
        if (this$patientPhone == null ? other$patientPhone != null : !this$patientPhone.equals(other$patientPhone)) {
            return false;
        }
        final Object this$patientCardNo = this.getPatientCardNo();
        final Object other$patientCardNo = other.getPatientCardNo();
        if (this$patientCardNo == null ? other$patientCardNo != null : !this$patientCardNo.equals(other$patientCardNo)) {
            return false;
        }
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) {
            return false;
        }
        final Object this$treatmentDes = this.getTreatmentDes();
        final Object other$treatmentDes = other.getTreatmentDes();
        if (this$treatmentDes == null ? other$treatmentDes != null : !this$treatmentDes.equals(other$treatmentDes)) {
            return false;
        }
        final Object this$referralSuggestion = this.getReferralSuggestion();
        final Object other$referralSuggestion = other.getReferralSuggestion();
        if (this$referralSuggestion == null ? other$referralSuggestion != null : !this$referralSuggestion.equals(other$referralSuggestion)) {
            return false;
        }
        final Object this$illnessDes = this.getIllnessDes();
        final Object other$illnessDes = other.getIllnessDes();
        if (this$illnessDes == null ? other$illnessDes != null : !this$illnessDes.equals(other$illnessDes)) {
            return false;
        }
        final Object this$launchDoctorSignature = this.getLaunchDoctorSignature();
        final Object other$launchDoctorSignature = other.getLaunchDoctorSignature();
        if (this$launchDoctorSignature == null ? other$launchDoctorSignature != null : !this$launchDoctorSignature.equals(other$launchDoctorSignature)) {
            return false;
        }
        final Object this$signatorRelationship = this.getSignatorRelationship();
        final Object other$signatorRelationship = other.getSignatorRelationship();
        // The final field in declaration order. Any field added to the class must also be added
        // here, in hashCode and in toString to keep the three consistent.
        if (this$signatorRelationship == null ? other$signatorRelationship != null : !this$signatorRelationship.equals(other$signatorRelationship)) {
            return false;
        }
        // Reached only when all 33 field pairs matched.
        return true;
    }

    /**
     * Hook used by equals to decide whether another instance may count as equal. Here it accepts
     * any ReferralOrderReqVo, including subclass instances that do not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReferralOrderReqVo;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
        // field is null. Equal objects therefore hash alike, because they share the same fields in
        // the same order.
        final int PRIME = 59;
        int result = 1;
        final Object $lauchUserId = this.getLauchUserId();
        // Worked example: with lauchUserId null, result becomes 1 * 59 + 43 = 102. If
        // receiveAppCode is also null, the next step gives 102 * 59 + 43 = 6061.
        result = result * PRIME + ($lauchUserId == null ? 43 : $lauchUserId.hashCode());
        final Object $receiveAppCode = this.getReceiveAppCode();
        result = result * PRIME + ($receiveAppCode == null ? 43 : $receiveAppCode.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $launchHospitalId = this.getLaunchHospitalId();
        result = result * PRIME + ($launchHospitalId == null ? 43 : $launchHospitalId.hashCode());
        final Object $launchHospitalName = this.getLaunchHospitalName();
        result = result * PRIME + ($launchHospitalName == null ? 43 : $launchHospitalName.hashCode());
        final Object $launchDepartmentId = this.getLaunchDepartmentId();
        result = result * PRIME + ($launchDepartmentId == null ? 43 : $launchDepartmentId.hashCode());
        final Object $launchDepartmentName = this.getLaunchDepartmentName();
        result = result * PRIME + ($launchDepartmentName == null ? 43 : $launchDepartmentName.hashCode());
        final Object $launchHospitalMark = this.getLaunchHospitalMark();
        // A null mark contributes 43, and an Integer contributes its own value as its hash. A mark
        // of 1 and a mark of 43 therefore still give different hashes, while null and 43 give the
        // same one.
        result = result * PRIME + ($launchHospitalMark == null ? 43 : $launchHospitalMark.hashCode());
        final Object $receiveHospitalId = this.getReceiveHospitalId();
        result = result * PRIME + ($receiveHospitalId == null ? 43 : $receiveHospitalId.hashCode());
        final Object $receiveHospitalName = this.getReceiveHospitalName();
        result = result * PRIME + ($receiveHospitalName == null ? 43 : $receiveHospitalName.hashCode());
        final Object $receiveHospitalMark = this.getReceiveHospitalMark();
        result = result * PRIME + ($receiveHospitalMark == null ? 43 : $receiveHospitalMark.hashCode());
        final Object $receiveDepartmentId = this.getReceiveDepartmentId();
        result = result * PRIME + ($receiveDepartmentId == null ? 43 : $receiveDepartmentId.hashCode());
        final Object $receiveDepartmentName = this.getReceiveDepartmentName();
        result = result * PRIME + ($receiveDepartmentName == null ? 43 : $receiveDepartmentName.hashCode());
        final Object $receiveDoctorId = this.getReceiveDoctorId();
        result = result * PRIME + ($receiveDoctorId == null ? 43 : $receiveDoctorId.hashCode());
        final Object $receiveDoctorName = this.getReceiveDoctorName();
        result = result * PRIME + ($receiveDoctorName == null ? 43 : $receiveDoctorName.hashCode());
        final Object $launchDoctorId = this.getLaunchDoctorId();
        result = result * PRIME + ($launchDoctorId == null ? 43 : $launchDoctorId.hashCode());
        final Object $launchDoctorName = this.getLaunchDoctorName();
        result = result * PRIME + ($launchDoctorName == null ? 43 : $launchDoctorName.hashCode());
        final Object $referralType = this.getReferralType();
        result = result * PRIME + ($referralType == null ? 43 : $referralType.hashCode());
        final Object $referralProject = this.getReferralProject();
        result = result * PRIME + ($referralProject == null ? 43 : $referralProject.hashCode());
        final Object $feeType = this.getFeeType();
        result = result * PRIME + ($feeType == null ? 43 : $feeType.hashCode());
        final Object $referralTime = this.getReferralTime();
        result = result * PRIME + ($referralTime == null ? 43 : $referralTime.hashCode());
        final Object $patientName = this.getPatientName();
        // The hash depends on mutable fields, so changing any of them through a setter after the
        // object is stored as a key in a hash-based collection changes its hash and makes it
        // unfindable there.
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientGender = this.getPatientGender();
        result = result * PRIME + ($patientGender == null ? 43 : $patientGender.hashCode());
        final Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        final Object $patientIdCard = this.getPatientIdCard();
        result = result * PRIME + ($patientIdCard == null ? 43 : $patientIdCard.hashCode());
        final Object $patientPhone = this.getPatientPhone();
        result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        final Object $patientCardNo = this.getPatientCardNo();
        result = result * PRIME + ($patientCardNo == null ? 43 : $patientCardNo.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $treatmentDes = this.getTreatmentDes();
        result = result * PRIME + ($treatmentDes == null ? 43 : $treatmentDes.hashCode());
        final Object $referralSuggestion = this.getReferralSuggestion();
        result = result * PRIME + ($referralSuggestion == null ? 43 : $referralSuggestion.hashCode());
        final Object $illnessDes = this.getIllnessDes();
        result = result * PRIME + ($illnessDes == null ? 43 : $illnessDes.hashCode());
        final Object $launchDoctorSignature = this.getLaunchDoctorSignature();
        result = result * PRIME + ($launchDoctorSignature == null ? 43 : $launchDoctorSignature.hashCode());
        final Object $signatorRelationship = this.getSignatorRelationship();
        // Multiplying by 59 thirty-three times overflows int arithmetic. In Java that wraps
        // silently, so the result can be negative, which is allowed for a hash code.
        result = result * PRIME + ($signatorRelationship == null ? 43 : $signatorRelationship.hashCode());
        return result;
    }

    /**
     * Builds a text form that lists every field as name=value in declaration order, matching the
     * order used by equals and hashCode.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the text "null", so an unset field and one
        // set to the four characters "null" look the same in the output. All patient fields,
        // including the id card, phone and signature, appear in full.
        return "ReferralOrderReqVo(lauchUserId=" + this.getLauchUserId() + ", receiveAppCode=" + this.getReceiveAppCode() + ", appCode=" + this.getAppCode() + ", launchHospitalId=" + this.getLaunchHospitalId() + ", launchHospitalName=" + this.getLaunchHospitalName() + ", launchDepartmentId=" + this.getLaunchDepartmentId() + ", launchDepartmentName=" + this.getLaunchDepartmentName() + ", launchHospitalMark=" + this.getLaunchHospitalMark() + ", receiveHospitalId=" + this.getReceiveHospitalId() + ", receiveHospitalName=" + this.getReceiveHospitalName() + ", receiveHospitalMark=" + this.getReceiveHospitalMark() + ", receiveDepartmentId=" + this.getReceiveDepartmentId() + ", receiveDepartmentName=" + this.getReceiveDepartmentName() + ", receiveDoctorId=" + this.getReceiveDoctorId() + ", receiveDoctorName=" + this.getReceiveDoctorName() + ", launchDoctorId=" + this.getLaunchDoctorId() + ", launchDoctorName=" + this.getLaunchDoctorName() + ", referralType=" + this.getReferralType() + ", referralProject=" + this.getReferralProject() + ", feeType=" + this.getFeeType() + ", referralTime=" + this.getReferralTime() + ", patientName=" + this.getPatientName() + ", patientGender=" + this.getPatientGender() + ", patientAge=" + this.getPatientAge() + ", patientIdCard=" + this.getPatientIdCard() + ", patientPhone=" + this.getPatientPhone() + ", patientCardNo=" + this.getPatientCardNo() + ", patientId=" + this.getPatientId() + ", treatmentDes=" + this.getTreatmentDes() + ", referralSuggestion=" + this.getReferralSuggestion() + ", illnessDes=" + this.getIllnessDes() + ", launchDoctorSignature=" + this.getLaunchDoctorSignature() + ", signatorRelationship=" + this.getSignatorRelationship() + ")";
    }
}

/*
 * Holds one referral order as a mutable bean. The MyBatis-Plus annotations map the class to the
 * referral_order table with a database auto-increment id, and the Swagger annotations describe
 * each property for generated API documentation. All state lives in the private fields, and the
 * getters and setters read and write them directly with no checks, so coded values such as
 * statuses or hospital marks are whatever the caller stored, null included. equals, hashCode and
 * toString each walk every field in the same declaration order through the getters, so two
 * instances are equal only when all fields match, id and timestamps included.
 */
package com.tormeria.service.referral.common.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 转诊订单表实体
 */
@ApiModel("转诊订单表实体")
@TableName(value = "referral_order")
public class ReferralOrderEntity {

    /**
     * Starts null on a new instance; with IdType.AUTO the value comes from the database's
     * auto-increment column rather than from this class. Because equals and hashCode include the
     * id, an instance's hash changes once the id is filled in after an insert, so a new entity
     * held in a HashSet or used as a HashMap key before the insert is no longer found under its
     * old hash afterwards.
     */
    @ApiModelProperty(value = "转诊单id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * Nothing in this class assigns either time field. The setter keeps the caller's Date object
     * itself, so mutating that Date later changes this entity's createTime, its equality and its
     * hash as well.
     */
    @ApiModelProperty(value = "转诊单创建时间")
    private Date createTime;
    /**
     * Part of equality, so a fresh read of the same row after an update compares unequal to an
     * older copy even when every other field is unchanged.
     */
    @ApiModelProperty(value = "转诊单更新时间")
    private Date updateTime;
    /**
     * Stored as text separate from the numeric id; this class neither generates nor checks it, and
     * equality compares it exactly with String.equals, letter case included.
     */
    @ApiModelProperty(value = "转诊订单号")
    private String orderSeq;
    /**
     * Hospital, department and doctor references are kept as String ids paired with copies of
     * their names; nothing here keeps a name in step with its id, so changing one leaves the other
     * as it was.
     */
    @ApiModelProperty(value = "发起方医院的编号")
    private String launchHospitalId;
    @ApiModelProperty(value = "发起方医院的名字")
    private String launchHospitalName;
    /**
     * Boxed Integer, so null is a possible state besides the listed codes; the setter stores any
     * int without a range check, and equals treats two nulls as equal.
     */
    @ApiModelProperty(value = "发起方医院的标识: 1.县级医院 2.乡镇级医院")
    private Integer launchHospitalMark;
    @ApiModelProperty(value = "接收方医院的编号")
    private String receiveHospitalId;
    @ApiModelProperty(value = "接收方医院的名字")
    private String receiveHospitalName;
    /**
     * Coded like launchHospitalMark but set independently; a record whose two sides carry the same
     * code is stored like any other.
     */
    @ApiModelProperty(value = "接收医院的标识:1.县级医院2.乡镇级医院")
    private Integer receiveHospitalMark;
    /**
     * The receiving department, doctor and hospital are independent columns; this class does not
     * check that the department or doctor belongs to the receiving hospital.
     */
    @ApiModelProperty(value = "接诊科室编码")
    private String receiveDepartmentId;
    @ApiModelProperty(value = "接诊科室名字")
    private String receiveDepartmentName;
    /**
     * Together with receiveDoctorName this pair can be left null on an instance; equality then
     * matches only another instance whose values are also null.
     */
    @ApiModelProperty(value = "接诊医生id")
    private String receiveDoctorId;
    @ApiModelProperty(value = "接诊医生的名字")
    private String receiveDoctorName;
    @ApiModelProperty(value = "发起转诊医生的id")
    private String launchDoctorId;
    @ApiModelProperty(value = "发起转诊医生的姓名")
    private String launchDoctorName;
    /**
     * Stored only as given; the class does not derive the direction from the two hospital marks or
     * check it against them.
     */
    @ApiModelProperty(value = "转诊形式：1.上转 2.下转")
    private Integer referralType;
    @ApiModelProperty(value = "转诊项目:1.住院 2.门诊 3.检查")
    private Integer referralProject;
    /**
     * Held as a raw code; an unlisted value such as 6 is accepted by setFeeType and takes part in
     * equals and hashCode like any listed one.
     */
    @ApiModelProperty(value = "费用类别:1.医疗保险 2.公费医疗 3.新农合 4.自费 5.其他")
    private Integer feeType;
    /**
     * Held as a String rather than a Date, so equality is textual: two spellings of the same day
     * compare unequal, and no parsing or format check happens here.
     */
    @ApiModelProperty(value = "转诊时间 年月日")
    private String referralTime;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "患者id")
    private String patientId;
    /**
     * Boxed codes like the other Integer fields; null means not recorded and equals treats two
     * nulls as a match.
     */
    @ApiModelProperty(value = "患者性别:1.男2.女")
    private Integer patientGender;
    /**
     * Stored as its own Integer, not computed from patientIdCard, so the two values are
     * independent in this class.
     */
    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;
    @ApiModelProperty(value = "患者省份证")
    private String patientIdCard;
    @ApiModelProperty(value = "患者联系方式")
    private String patientPhone;
    /**
     * Free text; together with referralSuggestion and illnessDes it takes part in equality, so a
     * whitespace-only difference makes two orders unequal.
     */
    @ApiModelProperty(value = "目前诊断描述")
    private String treatmentDes;
    @ApiModelProperty(value = "转诊建议描述")
    private String referralSuggestion;
    @ApiModelProperty(value = "病情描述")
    private String illnessDes;
    /**
     * The setter accepts any value, so moving from one state to another, for example from 1
     * straight to 5, is not checked by this class.
     */
    @ApiModelProperty(value = "转诊单状态（1.待签署、2.待审核、3.待接诊、4.待分配、5.已接诊、6.取消.7.已拒绝 8.审核未通过）")
    private Integer referralStatus;
    @ApiModelProperty(value = "发起方医生的电子签名")
    private String launchDoctorSignature;
    @ApiModelProperty(value = "接收方医生的电子签名")
    private String receiveDoctorSignature;
    /**
     * Names which of the two patient-signature fields applies, yet both fields are stored and
     * compared independently; setting type 1 does not clear a picture signature set earlier.
     */
    @ApiModelProperty(value = "患者的签名类型：1.电子签名 2.图片签名")
    private Integer patientSignatureType;
    @ApiModelProperty(value = "患者电子签名")
    private String patientElectronicSignature;
    @ApiModelProperty(value = "患者图片签名")
    private String patientPictureSignature;
    /**
     * A fresh instance holds null, not the 0 named in the description; nothing in this class
     * assigns that default.
     */
    @ApiModelProperty(value = "拒绝状态:默认0，未拒绝，拒绝后更新为1")
    private Integer rejectStatus;
    @ApiModelProperty(value = "患者就诊卡号")
    private String patientCardNo;
    @ApiModelProperty(value = "发起方科室id")
    private String launchDepartmentId;
    @ApiModelProperty(value = "发起方科室名字")
    private String launchDepartmentName;
    /**
     * Only stored here; an instance holding 0 is handled by equals, hashCode and toString exactly
     * like one holding 1.
     */
    @ApiModelProperty(value = "0删除，1正常")
    private Integer status;
    /**
     * An Integer code whose values the description does not list; this class assigns no meaning to
     * any value.
     */
    @ApiModelProperty(value = "签署人与本人关系")
    private Integer signatorRelationship;
    /**
     * The launch side's appCode; receiveAppCode is a separate field and equality compares the two
     * separately.
     */
    @ApiModelProperty(value = "appCode")
    private String appCode;
    /**
     * Held apart from launchDoctorId; nothing here links lauchUserId to that doctor id.
     */
    @ApiModelProperty(value = "发起转诊方用户id")
    private String lauchUserId;
    /**
     * Set independently of appCode; nothing requires the two to differ or to match.
     */
    @ApiModelProperty(value = "接诊方appCode")
    private String receiveAppCode;

    /**
     * Each getter returns the field as stored, without copying, so a returned Date is the very
     * object the entity holds. equals, hashCode and toString read fields through these getters, so
     * a subclass that overrides one changes those results too.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the shared Date reference; calling setTime on the result alters this entity's state
     * and hash.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public String getLaunchHospitalId() {
        return launchHospitalId;
    }

    public String getLaunchHospitalName() {
        return launchHospitalName;
    }

    public Integer getLaunchHospitalMark() {
        return launchHospitalMark;
    }

    public String getReceiveHospitalId() {
        return receiveHospitalId;
    }

    public String getReceiveHospitalName() {
        return receiveHospitalName;
    }

    public Integer getReceiveHospitalMark() {
        return receiveHospitalMark;
    }

    public String getReceiveDepartmentId() {
        return receiveDepartmentId;
    }

    public String getReceiveDepartmentName() {
        return receiveDepartmentName;
    }

    public String getReceiveDoctorId() {
        return receiveDoctorId;
    }

    public String getReceiveDoctorName() {
        return receiveDoctorName;
    }

    public String getLaunchDoctorId() {
        return launchDoctorId;
    }

    public String getLaunchDoctorName() {
        return launchDoctorName;
    }

    public Integer getReferralType() {
        return referralType;
    }

    public Integer getReferralProject() {
        return referralProject;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public String getReferralTime() {
        return referralTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientId() {
        return patientId;
    }

    public Integer getPatientGender() {
        return patientGender;
    }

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
     * Returns null for an instance never given a status, so unboxing the result into an int
     * without a null check throws NullPointerException.
     */
    public Integer getReferralStatus() {
        return referralStatus;
    }

    public String getLaunchDoctorSignature() {
        return launchDoctorSignature;
    }

    public String getReceiveDoctorSignature() {
        return receiveDoctorSignature;
    }

    public Integer getPatientSignatureType() {
        return patientSignatureType;
    }

    public String getPatientElectronicSignature() {
        return patientElectronicSignature;
    }

    public String getPatientPictureSignature() {
        return patientPictureSignature;
    }

    /**
     * Returns null rather than 0 unless a value was set or loaded.
     */
    public Integer getRejectStatus() {
        return rejectStatus;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getLaunchDepartmentId() {
        return launchDepartmentId;
    }

    public String getLaunchDepartmentName() {
        return launchDepartmentName;
    }

    /**
     * Like getReferralStatus, may return null, so comparing it with == against an int unboxes and
     * throws on null.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getSignatorRelationship() {
        return signatorRelationship;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getLauchUserId() {
        return lauchUserId;
    }

    public String getReceiveAppCode() {
        return receiveAppCode;
    }

    /**
     * Setters assign the argument directly with no null, range or format checks, and none of them
     * touches updateTime or any other field. Each call can change the result of hashCode, so do
     * not call them on an instance while it is a key in a hash-based collection.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show up
     * here.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Same reference-keeping behaviour as setCreateTime; nothing here refreshes this value when
     * other setters run.
     */
    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setOrderSeq(final String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setLaunchHospitalId(final String launchHospitalId) {
        this.launchHospitalId = launchHospitalId;
    }

    public void setLaunchHospitalName(final String launchHospitalName) {
        this.launchHospitalName = launchHospitalName;
    }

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

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setPatientGender(final Integer patientGender) {
        this.patientGender = patientGender;
    }

    public void setPatientAge(final Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientIdCard(final String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPatientPhone(final String patientPhone) {
        this.patientPhone = patientPhone;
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
     * Any Integer, null included, is stored; no transition from the current value is checked.
     */
    public void setReferralStatus(final Integer referralStatus) {
        this.referralStatus = referralStatus;
    }

    public void setLaunchDoctorSignature(final String launchDoctorSignature) {
        this.launchDoctorSignature = launchDoctorSignature;
    }

    public void setReceiveDoctorSignature(final String receiveDoctorSignature) {
        this.receiveDoctorSignature = receiveDoctorSignature;
    }

    /**
     * Changing the type leaves both patientElectronicSignature and patientPictureSignature
     * untouched.
     */
    public void setPatientSignatureType(final Integer patientSignatureType) {
        this.patientSignatureType = patientSignatureType;
    }

    public void setPatientElectronicSignature(final String patientElectronicSignature) {
        this.patientElectronicSignature = patientElectronicSignature;
    }

    public void setPatientPictureSignature(final String patientPictureSignature) {
        this.patientPictureSignature = patientPictureSignature;
    }

    /**
     * Stores the value as given; passing null restores the state of a fresh instance.
     */
    public void setRejectStatus(final Integer rejectStatus) {
        this.rejectStatus = rejectStatus;
    }

    public void setPatientCardNo(final String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setLaunchDepartmentId(final String launchDepartmentId) {
        this.launchDepartmentId = launchDepartmentId;
    }

    public void setLaunchDepartmentName(final String launchDepartmentName) {
        this.launchDepartmentName = launchDepartmentName;
    }

    /**
     * Stores any Integer, so values other than 0 and 1 are accepted here.
     */
    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setSignatorRelationship(final Integer signatorRelationship) {
        this.signatorRelationship = signatorRelationship;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setLauchUserId(final String lauchUserId) {
        this.lauchUserId = lauchUserId;
    }

    public void setReceiveAppCode(final String receiveAppCode) {
        this.receiveAppCode = receiveAppCode;
    }

    /**
     * Compares all 44 fields one by one in declaration order and returns false at the first
     * mismatch, so an equal pair costs all 44 comparisons.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits before any getter is called.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof ReferralOrderEntity)) return false;
        final ReferralOrderEntity other = (ReferralOrderEntity) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type then refuses to equal a plain ReferralOrderEntity in either
        // direction, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe pattern used for every field: both null counts as equal, exactly one null
        // fails, otherwise the value's own equals decides; for id, 5L and 5L match while 5L and
        // null do not.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date.equals compares millisecond instants, so two separately built Dates for the same
        // moment match.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$orderSeq = this.getOrderSeq();
        final Object other$orderSeq = other.getOrderSeq();
        if (this$orderSeq == null ? other$orderSeq != null : !this$orderSeq.equals(other$orderSeq))
            return false;
        final Object this$launchHospitalId = this.getLaunchHospitalId();
        final Object other$launchHospitalId = other.getLaunchHospitalId();
        // String ids compare exactly, so values differing only by letter case or a trailing space
        // are unequal.
        if (this$launchHospitalId == null ? other$launchHospitalId != null : !this$launchHospitalId.equals(other$launchHospitalId))
            return false;
        final Object this$launchHospitalName = this.getLaunchHospitalName();
        final Object other$launchHospitalName = other.getLaunchHospitalName();
        if (this$launchHospitalName == null ? other$launchHospitalName != null : !this$launchHospitalName.equals(other$launchHospitalName))
            return false;
        final Object this$launchHospitalMark = this.getLaunchHospitalMark();
        final Object other$launchHospitalMark = other.getLaunchHospitalMark();
        // Integer codes compare by value, so two separately boxed 1s match whatever the boxing
        // cache does.
        if (this$launchHospitalMark == null ? other$launchHospitalMark != null : !this$launchHospitalMark.equals(other$launchHospitalMark))
            return false;
        final Object this$receiveHospitalId = this.getReceiveHospitalId();
        final Object other$receiveHospitalId = other.getReceiveHospitalId();
        if (this$receiveHospitalId == null ? other$receiveHospitalId != null : !this$receiveHospitalId.equals(other$receiveHospitalId))
            return false;
        final Object this$receiveHospitalName = this.getReceiveHospitalName();
        final Object other$receiveHospitalName = other.getReceiveHospitalName();
        if (this$receiveHospitalName == null ? other$receiveHospitalName != null : !this$receiveHospitalName.equals(other$receiveHospitalName))
            return false;
        final Object this$receiveHospitalMark = this.getReceiveHospitalMark();
        final Object other$receiveHospitalMark = other.getReceiveHospitalMark();
        if (this$receiveHospitalMark == null ? other$receiveHospitalMark != null : !this$receiveHospitalMark.equals(other$receiveHospitalMark))
            return false;
        final Object this$receiveDepartmentId = this.getReceiveDepartmentId();
        final Object other$receiveDepartmentId = other.getReceiveDepartmentId();
        if (this$receiveDepartmentId == null ? other$receiveDepartmentId != null : !this$receiveDepartmentId.equals(other$receiveDepartmentId))
            return false;
        final Object this$receiveDepartmentName = this.getReceiveDepartmentName();
        final Object other$receiveDepartmentName = other.getReceiveDepartmentName();
        if (this$receiveDepartmentName == null ? other$receiveDepartmentName != null : !this$receiveDepartmentName.equals(other$receiveDepartmentName))
            return false;
        final Object this$receiveDoctorId = this.getReceiveDoctorId();
        final Object other$receiveDoctorId = other.getReceiveDoctorId();
        if (this$receiveDoctorId == null ? other$receiveDoctorId != null : !this$receiveDoctorId.equals(other$receiveDoctorId))
            return false;
        final Object this$receiveDoctorName = this.getReceiveDoctorName();
        final Object other$receiveDoctorName = other.getReceiveDoctorName();
        if (this$receiveDoctorName == null ? other$receiveDoctorName != null : !this$receiveDoctorName.equals(other$receiveDoctorName))
            return false;
        final Object this$launchDoctorId = this.getLaunchDoctorId();
        final Object other$launchDoctorId = other.getLaunchDoctorId();
        if (this$launchDoctorId == null ? other$launchDoctorId != null : !this$launchDoctorId.equals(other$launchDoctorId))
            return false;
        final Object this$launchDoctorName = this.getLaunchDoctorName();
        final Object other$launchDoctorName = other.getLaunchDoctorName();
        if (this$launchDoctorName == null ? other$launchDoctorName != null : !this$launchDoctorName.equals(other$launchDoctorName))
            return false;
        final Object this$referralType = this.getReferralType();
        final Object other$referralType = other.getReferralType();
        if (this$referralType == null ? other$referralType != null : !this$referralType.equals(other$referralType))
            return false;
        final Object this$referralProject = this.getReferralProject();
        final Object other$referralProject = other.getReferralProject();
        if (this$referralProject == null ? other$referralProject != null : !this$referralProject.equals(other$referralProject))
            return false;
        final Object this$feeType = this.getFeeType();
        final Object other$feeType = other.getFeeType();
        if (this$feeType == null ? other$feeType != null : !this$feeType.equals(other$feeType))
            return false;
        final Object this$referralTime = this.getReferralTime();
        final Object other$referralTime = other.getReferralTime();
        // Textual comparison of the referral time, so format differences alone make two orders
        // unequal.
        if (this$referralTime == null ? other$referralTime != null : !this$referralTime.equals(other$referralTime))
            return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId))
            return false;
        final Object this$patientGender = this.getPatientGender();
        final Object other$patientGender = other.getPatientGender();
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
        // Because the status is part of equality, the same order before and after a status change
        // compares unequal.
        if (this$referralStatus == null ? other$referralStatus != null : !this$referralStatus.equals(other$referralStatus))
            return false;
        final Object this$launchDoctorSignature = this.getLaunchDoctorSignature();
        final Object other$launchDoctorSignature = other.getLaunchDoctorSignature();
        if (this$launchDoctorSignature == null ? other$launchDoctorSignature != null : !this$launchDoctorSignature.equals(other$launchDoctorSignature))
            return false;
        final Object this$receiveDoctorSignature = this.getReceiveDoctorSignature();
        final Object other$receiveDoctorSignature = other.getReceiveDoctorSignature();
        if (this$receiveDoctorSignature == null ? other$receiveDoctorSignature != null : !this$receiveDoctorSignature.equals(other$receiveDoctorSignature))
            return false;
        final Object this$patientSignatureType = this.getPatientSignatureType();
        final Object other$patientSignatureType = other.getPatientSignatureType();
        if (this$patientSignatureType == null ? other$patientSignatureType != null : !this$patientSignatureType.equals(other$patientSignatureType))
            return false;
        final Object this$patientElectronicSignature = this.getPatientElectronicSignature();
        final Object other$patientElectronicSignature = other.getPatientElectronicSignature();
        // Both patient-signature fields are compared whatever patientSignatureType says, so a
        // leftover value in the unused one still affects equality.
        if (this$patientElectronicSignature == null ? other$patientElectronicSignature != null : !this$patientElectronicSignature.equals(other$patientElectronicSignature))
            return false;
        final Object this$patientPictureSignature = this.getPatientPictureSignature();
        final Object other$patientPictureSignature = other.getPatientPictureSignature();
        if (this$patientPictureSignature == null ? other$patientPictureSignature != null : !this$patientPictureSignature.equals(other$patientPictureSignature))
            return false;
        final Object this$rejectStatus = this.getRejectStatus();
        final Object other$rejectStatus = other.getRejectStatus();
        if (this$rejectStatus == null ? other$rejectStatus != null : !this$rejectStatus.equals(other$rejectStatus))
            return false;
        final Object this$patientCardNo = this.getPatientCardNo();
        final Object other$patientCardNo = other.getPatientCardNo();
        if (this$patientCardNo == null ? other$patientCardNo != null : !this$patientCardNo.equals(other$patientCardNo))
            return false;
        final Object this$launchDepartmentId = this.getLaunchDepartmentId();
        final Object other$launchDepartmentId = other.getLaunchDepartmentId();
        if (this$launchDepartmentId == null ? other$launchDepartmentId != null : !this$launchDepartmentId.equals(other$launchDepartmentId))
            return false;
        final Object this$launchDepartmentName = this.getLaunchDepartmentName();
        final Object other$launchDepartmentName = other.getLaunchDepartmentName();
        if (this$launchDepartmentName == null ? other$launchDepartmentName != null : !this$launchDepartmentName.equals(other$launchDepartmentName))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        // An instance holding 0 here never equals one holding 1, even when all other fields match.
        if (this$status == null ? other$status != null : !this$status.equals(other$status))
            return false;
        final Object this$signatorRelationship = this.getSignatorRelationship();
        final Object other$signatorRelationship = other.getSignatorRelationship();
        if (this$signatorRelationship == null ? other$signatorRelationship != null : !this$signatorRelationship.equals(other$signatorRelationship))
            return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode))
            return false;
        final Object this$lauchUserId = this.getLauchUserId();
        final Object other$lauchUserId = other.getLauchUserId();
        if (this$lauchUserId == null ? other$lauchUserId != null : !this$lauchUserId.equals(other$lauchUserId))
            return false;
        final Object this$receiveAppCode = this.getReceiveAppCode();
        final Object other$receiveAppCode = other.getReceiveAppCode();
        if (this$receiveAppCode == null ? other$receiveAppCode != null : !this$receiveAppCode.equals(other$receiveAppCode))
            return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * Protected so subclasses can narrow it; this version accepts any ReferralOrderEntity,
     * subclasses included.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReferralOrderEntity;
    }

    /**
     * Folds the same 44 fields that equals compares, in the same order, so equal instances always
     * produce the same hash; a field added to equals and left out here, or the other way round,
     * breaks that pairing.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 + fieldHash, and int arithmetic wraps silently on
        // overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // A null field contributes 43 instead of a hash. Example: with id null the first step
        // gives 1 * 59 + 43 = 102; with id 5L it gives 1 * 59 + 5 = 64, since Long.hashCode(5) is
        // 5.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $createTime = this.getCreateTime();
        // Date.hashCode derives from the millisecond value, so the hash moves whenever the stored
        // Date is mutated. Continuing an all-null trace: 102 * 59 + 43 = 6061.
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        // All-null trace: 6061 * 59 + 43 = 357642.
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $orderSeq = this.getOrderSeq();
        // All-null trace: 357642 * 59 + 43 = 21100921.
        result = result * PRIME + ($orderSeq == null ? 43 : $orderSeq.hashCode());
        final Object $launchHospitalId = this.getLaunchHospitalId();
        // All-null trace: 21100921 * 59 + 43 = 1244954382, still inside int range.
        result = result * PRIME + ($launchHospitalId == null ? 43 : $launchHospitalId.hashCode());
        final Object $launchHospitalName = this.getLaunchHospitalName();
        // From this step on an all-null instance exceeds the int range and wraps, so the final
        // hash can be negative.
        result = result * PRIME + ($launchHospitalName == null ? 43 : $launchHospitalName.hashCode());
        final Object $launchHospitalMark = this.getLaunchHospitalMark();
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
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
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
        // Changing the referral status through its setter changes this term and so the whole hash.
        result = result * PRIME + ($referralStatus == null ? 43 : $referralStatus.hashCode());
        final Object $launchDoctorSignature = this.getLaunchDoctorSignature();
        result = result * PRIME + ($launchDoctorSignature == null ? 43 : $launchDoctorSignature.hashCode());
        final Object $receiveDoctorSignature = this.getReceiveDoctorSignature();
        result = result * PRIME + ($receiveDoctorSignature == null ? 43 : $receiveDoctorSignature.hashCode());
        final Object $patientSignatureType = this.getPatientSignatureType();
        result = result * PRIME + ($patientSignatureType == null ? 43 : $patientSignatureType.hashCode());
        final Object $patientElectronicSignature = this.getPatientElectronicSignature();
        result = result * PRIME + ($patientElectronicSignature == null ? 43 : $patientElectronicSignature.hashCode());
        final Object $patientPictureSignature = this.getPatientPictureSignature();
        result = result * PRIME + ($patientPictureSignature == null ? 43 : $patientPictureSignature.hashCode());
        final Object $rejectStatus = this.getRejectStatus();
        result = result * PRIME + ($rejectStatus == null ? 43 : $rejectStatus.hashCode());
        final Object $patientCardNo = this.getPatientCardNo();
        result = result * PRIME + ($patientCardNo == null ? 43 : $patientCardNo.hashCode());
        final Object $launchDepartmentId = this.getLaunchDepartmentId();
        result = result * PRIME + ($launchDepartmentId == null ? 43 : $launchDepartmentId.hashCode());
        final Object $launchDepartmentName = this.getLaunchDepartmentName();
        result = result * PRIME + ($launchDepartmentName == null ? 43 : $launchDepartmentName.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $signatorRelationship = this.getSignatorRelationship();
        result = result * PRIME + ($signatorRelationship == null ? 43 : $signatorRelationship.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $lauchUserId = this.getLauchUserId();
        result = result * PRIME + ($lauchUserId == null ? 43 : $lauchUserId.hashCode());
        final Object $receiveAppCode = this.getReceiveAppCode();
        result = result * PRIME + ($receiveAppCode == null ? 43 : $receiveAppCode.hashCode());
        // Returns the wrapped total; nothing is cached, so each call walks every field again.
        return result;
    }

    /**
     * Concatenates every field through its getter in declaration order; null fields print as the
     * text null, and Dates print through Date.toString, which formats in the JVM's default time
     * zone.
     */
    @Override
    public String toString() {
        return "ReferralOrderEntity(id=" + this.getId() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", orderSeq=" + this.getOrderSeq() + ", launchHospitalId=" + this.getLaunchHospitalId() + ", launchHospitalName=" + this.getLaunchHospitalName() + ", launchHospitalMark=" + this.getLaunchHospitalMark() + ", receiveHospitalId=" + this.getReceiveHospitalId() + ", receiveHospitalName=" + this.getReceiveHospitalName() + ", receiveHospitalMark=" + this.getReceiveHospitalMark() + ", receiveDepartmentId=" + this.getReceiveDepartmentId() + ", receiveDepartmentName=" + this.getReceiveDepartmentName() + ", receiveDoctorId=" + this.getReceiveDoctorId() + ", receiveDoctorName=" + this.getReceiveDoctorName() + ", launchDoctorId=" + this.getLaunchDoctorId() + ", launchDoctorName=" + this.getLaunchDoctorName() + ", referralType=" + this.getReferralType() + ", referralProject=" + this.getReferralProject() + ", feeType=" + this.getFeeType() + ", referralTime=" + this.getReferralTime() + ", patientName=" + this.getPatientName() + ", patientId=" + this.getPatientId() + ", patientGender=" + this.getPatientGender() + ", patientAge=" + this.getPatientAge() + ", patientIdCard=" + this.getPatientIdCard() + ", patientPhone=" + this.getPatientPhone() + ", treatmentDes=" + this.getTreatmentDes() + ", referralSuggestion=" + this.getReferralSuggestion() + ", illnessDes=" + this.getIllnessDes() + ", referralStatus=" + this.getReferralStatus() + ", launchDoctorSignature=" + this.getLaunchDoctorSignature() + ", receiveDoctorSignature=" + this.getReceiveDoctorSignature() + ", patientSignatureType=" + this.getPatientSignatureType() + ", patientElectronicSignature=" + this.getPatientElectronicSignature() + ", patientPictureSignature=" + this.getPatientPictureSignature() + ", rejectStatus=" + this.getRejectStatus() + ", patientCardNo=" + this.getPatientCardNo() + ", launchDepartmentId=" + this.getLaunchDepartmentId() + ", launchDepartmentName=" + this.getLaunchDepartmentName() + ", status=" + this.getStatus() + ", signatorRelationship=" + this.getSignatorRelationship() + ", appCode=" + this.getAppCode() + ", lauchUserId=" + this.getLauchUserId() + ", receiveAppCode=" + this.getReceiveAppCode() + ")";
    }
}

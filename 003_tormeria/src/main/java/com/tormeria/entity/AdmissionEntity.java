/*
 * Maps one row of the inquiry_admission table onto a mutable bean that MyBatis-Plus can read and
 * write through its fields and accessors. The bean keeps thirty instance fields: a generated
 * string id, four fields prefixed with x, and a set of ids, boxed numbers and dates. Each field
 * has a plain getter and setter that store and return values as given, with no checks or copies.
 * Equality, hashing and the text form all read the same thirty fields through the getters, in
 * declaration order, so two instances are equal only when every field matches.
 */
package com.tormeria.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

/**
 * The MyBatis-Plus annotation binds this class to the inquiry_admission table, so mapper queries
 * built from this entity read and write that table rather than one named after the class.
 */
@TableName("inquiry_admission")
public class AdmissionEntity {
    /**
     * This field is static, so it is not instance state: equals, hashCode and toString never see
     * it, and only instance fields are persisted.
     */
    private static final long serialVersionUID = 1L;
    /**
     * IdType.ID_WORKER_STR tells MyBatis-Plus to produce a generated id in string form for this
     * key when a row is inserted with no id set; a value set by the caller beforehand is used as
     * given.
     */
    @TableId(type = IdType.ID_WORKER_STR)
    private String xId;
    /**
     * The Date fields are mutable objects stored and returned by reference, so a caller that
     * changes a Date it passed in or got back also changes this entity, including its equality and
     * hash.
     */
    private Date xCreateTime;
    private Date xUpdateTime;
    /**
     * Boxed numeric fields such as this one may be null, and null is a separate value from zero:
     * equals treats a null field and a field holding 0 as different.
     */
    private Long xVersion;
    private String xRemark;
    private String organId;
    private String orderId;
    private String patientId;
    private String doctorId;
    private String doctorName;
    /**
     * The Integer fields compare by value in equals, not by reference, so two separately boxed
     * values such as 1000 and 1000 still count as equal.
     */
    private Integer doctorType;
    private Integer servType;
    private Integer status;
    private Date startTime;
    private Date endTime;
    private String medicalRecordId;
    private String message;
    private String currentDoctorId;
    private Integer totalNum;
    private Integer currentNum;
    private Integer extendTimes;
    private Integer servTime;
    /**
     * This field is a Long while the nearby count and time fields are Integer, so its hash in
     * hashCode folds the high 32 bits into the low 32 before mixing.
     */
    private Long pauseTime;
    private Integer patientFinish;
    private Integer admType;
    private String packageId;
    private Date receptionTime;
    private String sign;
    private Date scheduleDate;
    private String medicalOpinion;

    /**
     * The no-argument constructor leaves every field null, so a new instance is equal to any other
     * new instance and has the all-null hash traced at the end of hashCode.
     */
    public AdmissionEntity() {
    }

    /**
     * The getter name starts with two capitals after get, so tools that derive property names
     * through java.beans.Introspector report this property as XId, not xId; the same holds for the
     * other x-prefixed accessors.
     */
    public String getXId() {
        return this.xId;
    }

    /**
     * The Date is returned as the stored reference, not a copy, so changing it through the
     * returned object changes this entity.
     */
    public Date getXCreateTime() {
        return this.xCreateTime;
    }

    public Date getXUpdateTime() {
        return this.xUpdateTime;
    }

    public Long getXVersion() {
        return this.xVersion;
    }

    public String getXRemark() {
        return this.xRemark;
    }

    public String getOrganId() {
        return this.organId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public Integer getDoctorType() {
        return this.doctorType;
    }

    public Integer getServType() {
        return this.servType;
    }

    /**
     * The return value may be null, so unboxing it straight into an int throws
     * NullPointerException when no value was set.
     */
    public Integer getStatus() {
        return this.status;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public String getMedicalRecordId() {
        return this.medicalRecordId;
    }

    public String getMessage() {
        return this.message;
    }

    public String getCurrentDoctorId() {
        return this.currentDoctorId;
    }

    public Integer getTotalNum() {
        return this.totalNum;
    }

    public Integer getCurrentNum() {
        return this.currentNum;
    }

    public Integer getExtendTimes() {
        return this.extendTimes;
    }

    public Integer getServTime() {
        return this.servTime;
    }

    /**
     * The value may be null, which callers must check before unboxing it into a long.
     */
    public Long getPauseTime() {
        return this.pauseTime;
    }

    public Integer getPatientFinish() {
        return this.patientFinish;
    }

    public Integer getAdmType() {
        return this.admType;
    }

    public String getPackageId() {
        return this.packageId;
    }

    public Date getReceptionTime() {
        return this.receptionTime;
    }

    public String getSign() {
        return this.sign;
    }

    public Date getScheduleDate() {
        return this.scheduleDate;
    }

    public String getMedicalOpinion() {
        return this.medicalOpinion;
    }

    /**
     * Setters store the argument as given, with no validation, so null and any other value are
     * accepted; a null id at insert time is what lets the id generator fill it in.
     */
    public void setXId(final String xId) {
        this.xId = xId;
    }

    /**
     * The caller's Date object is kept, not copied, so later changes to that object show up here
     * too.
     */
    public void setXCreateTime(final Date xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    public void setXUpdateTime(final Date xUpdateTime) {
        this.xUpdateTime = xUpdateTime;
    }

    public void setXVersion(final Long xVersion) {
        this.xVersion = xVersion;
    }

    public void setXRemark(final String xRemark) {
        this.xRemark = xRemark;
    }

    public void setOrganId(final String organId) {
        this.organId = organId;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setDoctorId(final String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(final String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorType(final Integer doctorType) {
        this.doctorType = doctorType;
    }

    public void setServType(final Integer servType) {
        this.servType = servType;
    }

    /**
     * Setting a field of an instance that is already a key in a HashMap or an element of a HashSet
     * changes its hash, and lookups for that instance can then fail.
     */
    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setStartTime(final Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final Date endTime) {
        this.endTime = endTime;
    }

    public void setMedicalRecordId(final String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setCurrentDoctorId(final String currentDoctorId) {
        this.currentDoctorId = currentDoctorId;
    }

    public void setTotalNum(final Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setCurrentNum(final Integer currentNum) {
        this.currentNum = currentNum;
    }

    public void setExtendTimes(final Integer extendTimes) {
        this.extendTimes = extendTimes;
    }

    public void setServTime(final Integer servTime) {
        this.servTime = servTime;
    }

    public void setPauseTime(final Long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setPatientFinish(final Integer patientFinish) {
        this.patientFinish = patientFinish;
    }

    public void setAdmType(final Integer admType) {
        this.admType = admType;
    }

    public void setPackageId(final String packageId) {
        this.packageId = packageId;
    }

    public void setReceptionTime(final Date receptionTime) {
        this.receptionTime = receptionTime;
    }

    public void setSign(final String sign) {
        this.sign = sign;
    }

    public void setScheduleDate(final Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setMedicalOpinion(final String medicalOpinion) {
        this.medicalOpinion = medicalOpinion;
    }

    /**
     * Compares field by field in declaration order and stops at the first difference; for example
     * two instances that differ only in doctorName get past the five x fields and four ids, then
     * return false at the doctorName block.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an instance always equals itself, without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof AdmissionEntity)) {
            return false;
        } else {
            final AdmissionEntity other = (AdmissionEntity) o;
            // Asking the other object, not this one, keeps the check symmetric: a subclass that
            // overrides canEqual to accept only its own type makes both a.equals(b) and
            // b.equals(a) return false.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labeled block checks one field and breaks out when it matches; reaching the
                // return false at its end means the field differs, so control reaches the next
                // block only after a match.
                checkXId:
                {
                    // Values are read through the getters, so a subclass that overrides a getter
                    // changes what equality compares.
                    final Object this$xId = this.getXId();
                    final Object other$xId = other.getXId();
                    // A null field matches only another null; a non-null field is compared with
                    // that value's own equals, so nulls never reach equals as the receiver.
                    if (this$xId == null) {
                        if (other$xId == null) {
                            break checkXId;
                        }
                    } else if (this$xId.equals(other$xId)) {
                        break checkXId;
                    }
                    return false;
                }
                // Date.equals compares the millisecond instants, so two distinct Date objects for
                // the same moment count as equal here.
                checkXCreateTime:
                {
                    final Object this$xCreateTime = this.getXCreateTime();
                    final Object other$xCreateTime = other.getXCreateTime();
                    if (this$xCreateTime == null) {
                        if (other$xCreateTime == null) {
                            break checkXCreateTime;
                        }
                    } else if (this$xCreateTime.equals(other$xCreateTime)) {
                        break checkXCreateTime;
                    }
                    return false;
                }
                checkXUpdateTime:
                {
                    final Object this$xUpdateTime = this.getXUpdateTime();
                    final Object other$xUpdateTime = other.getXUpdateTime();
                    if (this$xUpdateTime == null) {
                        if (other$xUpdateTime == null) {
                            break checkXUpdateTime;
                        }
                    } else if (this$xUpdateTime.equals(other$xUpdateTime)) {
                        break checkXUpdateTime;
                    }
                    return false;
                }
                // Long.equals matches only another Long with the same value; the other boxed
                // fields follow the same rule for their own type.
                checkXVersion:
                {
                    final Object this$xVersion = this.getXVersion();
                    final Object other$xVersion = other.getXVersion();
                    if (this$xVersion == null) {
                        if (other$xVersion == null) {
                            break checkXVersion;
                        }
                    } else if (this$xVersion.equals(other$xVersion)) {
                        break checkXVersion;
                    }
                    return false;
                }
                checkXRemark:
                {
                    final Object this$xRemark = this.getXRemark();
                    final Object other$xRemark = other.getXRemark();
                    if (this$xRemark == null) {
                        if (other$xRemark == null) {
                            break checkXRemark;
                        }
                    } else if (this$xRemark.equals(other$xRemark)) {
                        break checkXRemark;
                    }
                    return false;
                }
                checkOrganId:
                {
                    final Object this$organId = this.getOrganId();
                    final Object other$organId = other.getOrganId();
                    if (this$organId == null) {
                        if (other$organId == null) {
                            break checkOrganId;
                        }
                    } else if (this$organId.equals(other$organId)) {
                        break checkOrganId;
                    }
                    return false;
                }
                checkOrderId:
                {
                    final Object this$orderId = this.getOrderId();
                    final Object other$orderId = other.getOrderId();
                    if (this$orderId == null) {
                        if (other$orderId == null) {
                            break checkOrderId;
                        }
                    } else if (this$orderId.equals(other$orderId)) {
                        break checkOrderId;
                    }
                    return false;
                }
                checkPatientId:
                {
                    final Object this$patientId = this.getPatientId();
                    final Object other$patientId = other.getPatientId();
                    if (this$patientId == null) {
                        if (other$patientId == null) {
                            break checkPatientId;
                        }
                    } else if (this$patientId.equals(other$patientId)) {
                        break checkPatientId;
                    }
                    return false;
                }
                checkDoctorId:
                {
                    final Object this$doctorId = this.getDoctorId();
                    final Object other$doctorId = other.getDoctorId();
                    if (this$doctorId == null) {
                        if (other$doctorId == null) {
                            break checkDoctorId;
                        }
                    } else if (this$doctorId.equals(other$doctorId)) {
                        break checkDoctorId;
                    }
                    return false;
                }
                checkDoctorName:
                {
                    final Object this$doctorName = this.getDoctorName();
                    final Object other$doctorName = other.getDoctorName();
                    if (this$doctorName == null) {
                        if (other$doctorName == null) {
                            break checkDoctorName;
                        }
                    } else if (this$doctorName.equals(other$doctorName)) {
                        break checkDoctorName;
                    }
                    return false;
                }
                checkDoctorType:
                {
                    final Object this$doctorType = this.getDoctorType();
                    final Object other$doctorType = other.getDoctorType();
                    if (this$doctorType == null) {
                        if (other$doctorType == null) {
                            break checkDoctorType;
                        }
                    } else if (this$doctorType.equals(other$doctorType)) {
                        break checkDoctorType;
                    }
                    return false;
                }
                checkServType:
                {
                    final Object this$servType = this.getServType();
                    final Object other$servType = other.getServType();
                    if (this$servType == null) {
                        if (other$servType == null) {
                            break checkServType;
                        }
                    } else if (this$servType.equals(other$servType)) {
                        break checkServType;
                    }
                    return false;
                }
                checkStatus:
                {
                    final Object this$status = this.getStatus();
                    final Object other$status = other.getStatus();
                    if (this$status == null) {
                        if (other$status == null) {
                            break checkStatus;
                        }
                    } else if (this$status.equals(other$status)) {
                        break checkStatus;
                    }
                    return false;
                }
                // The date fields compare exact milliseconds, so two times that differ by even one
                // millisecond make the instances unequal.
                checkStartTime:
                {
                    final Object this$startTime = this.getStartTime();
                    final Object other$startTime = other.getStartTime();
                    if (this$startTime == null) {
                        if (other$startTime == null) {
                            break checkStartTime;
                        }
                    } else if (this$startTime.equals(other$startTime)) {
                        break checkStartTime;
                    }
                    return false;
                }
                checkEndTime:
                {
                    final Object this$endTime = this.getEndTime();
                    final Object other$endTime = other.getEndTime();
                    if (this$endTime == null) {
                        if (other$endTime == null) {
                            break checkEndTime;
                        }
                    } else if (this$endTime.equals(other$endTime)) {
                        break checkEndTime;
                    }
                    return false;
                }
                checkMedicalRecordId:
                {
                    final Object this$medicalRecordId = this.getMedicalRecordId();
                    final Object other$medicalRecordId = other.getMedicalRecordId();
                    if (this$medicalRecordId == null) {
                        if (other$medicalRecordId == null) {
                            break checkMedicalRecordId;
                        }
                    } else if (this$medicalRecordId.equals(other$medicalRecordId)) {
                        break checkMedicalRecordId;
                    }
                    return false;
                }
                checkMessage:
                {
                    final Object this$message = this.getMessage();
                    final Object other$message = other.getMessage();
                    if (this$message == null) {
                        if (other$message == null) {
                            break checkMessage;
                        }
                    } else if (this$message.equals(other$message)) {
                        break checkMessage;
                    }
                    return false;
                }
                checkCurrentDoctorId:
                {
                    final Object this$currentDoctorId = this.getCurrentDoctorId();
                    final Object other$currentDoctorId = other.getCurrentDoctorId();
                    if (this$currentDoctorId == null) {
                        if (other$currentDoctorId == null) {
                            break checkCurrentDoctorId;
                        }
                    } else if (this$currentDoctorId.equals(other$currentDoctorId)) {
                        break checkCurrentDoctorId;
                    }
                    return false;
                }
                checkTotalNum:
                {
                    final Object this$totalNum = this.getTotalNum();
                    final Object other$totalNum = other.getTotalNum();
                    if (this$totalNum == null) {
                        if (other$totalNum == null) {
                            break checkTotalNum;
                        }
                    } else if (this$totalNum.equals(other$totalNum)) {
                        break checkTotalNum;
                    }
                    return false;
                }
                checkCurrentNum:
                {
                    final Object this$currentNum = this.getCurrentNum();
                    final Object other$currentNum = other.getCurrentNum();
                    if (this$currentNum == null) {
                        if (other$currentNum == null) {
                            break checkCurrentNum;
                        }
                    } else if (this$currentNum.equals(other$currentNum)) {
                        break checkCurrentNum;
                    }
                    return false;
                }
                checkExtendTimes:
                {
                    final Object this$extendTimes = this.getExtendTimes();
                    final Object other$extendTimes = other.getExtendTimes();
                    if (this$extendTimes == null) {
                        if (other$extendTimes == null) {
                            break checkExtendTimes;
                        }
                    } else if (this$extendTimes.equals(other$extendTimes)) {
                        break checkExtendTimes;
                    }
                    return false;
                }
                checkServTime:
                {
                    final Object this$servTime = this.getServTime();
                    final Object other$servTime = other.getServTime();
                    if (this$servTime == null) {
                        if (other$servTime == null) {
                            break checkServTime;
                        }
                    } else if (this$servTime.equals(other$servTime)) {
                        break checkServTime;
                    }
                    return false;
                }
                checkPauseTime:
                {
                    final Object this$pauseTime = this.getPauseTime();
                    final Object other$pauseTime = other.getPauseTime();
                    if (this$pauseTime == null) {
                        if (other$pauseTime == null) {
                            break checkPauseTime;
                        }
                    } else if (this$pauseTime.equals(other$pauseTime)) {
                        break checkPauseTime;
                    }
                    return false;
                }
                checkPatientFinish:
                {
                    final Object this$patientFinish = this.getPatientFinish();
                    final Object other$patientFinish = other.getPatientFinish();
                    if (this$patientFinish == null) {
                        if (other$patientFinish == null) {
                            break checkPatientFinish;
                        }
                    } else if (this$patientFinish.equals(other$patientFinish)) {
                        break checkPatientFinish;
                    }
                    return false;
                }
                checkAdmType:
                {
                    final Object this$admType = this.getAdmType();
                    final Object other$admType = other.getAdmType();
                    if (this$admType == null) {
                        if (other$admType == null) {
                            break checkAdmType;
                        }
                    } else if (this$admType.equals(other$admType)) {
                        break checkAdmType;
                    }
                    return false;
                }
                checkPackageId:
                {
                    final Object this$packageId = this.getPackageId();
                    final Object other$packageId = other.getPackageId();
                    if (this$packageId == null) {
                        if (other$packageId == null) {
                            break checkPackageId;
                        }
                    } else if (this$packageId.equals(other$packageId)) {
                        break checkPackageId;
                    }
                    return false;
                }
                checkReceptionTime:
                {
                    final Object this$receptionTime = this.getReceptionTime();
                    final Object other$receptionTime = other.getReceptionTime();
                    if (this$receptionTime == null) {
                        if (other$receptionTime == null) {
                            break checkReceptionTime;
                        }
                    } else if (this$receptionTime.equals(other$receptionTime)) {
                        break checkReceptionTime;
                    }
                    return false;
                }
                checkSign:
                {
                    final Object this$sign = this.getSign();
                    final Object other$sign = other.getSign();
                    if (this$sign == null) {
                        if (other$sign == null) {
                            break checkSign;
                        }
                    } else if (this$sign.equals(other$sign)) {
                        break checkSign;
                    }
                    return false;
                }
                checkScheduleDate:
                {
                    final Object this$scheduleDate = this.getScheduleDate();
                    final Object other$scheduleDate = other.getScheduleDate();
                    if (this$scheduleDate == null) {
                        if (other$scheduleDate == null) {
                            break checkScheduleDate;
                        }
                    } else if (this$scheduleDate.equals(other$scheduleDate)) {
                        break checkScheduleDate;
                    }
                    return false;
                }
                // The last field has no labeled block because its outcome is the method's result:
                // a match here means all earlier fields matched too.
                final Object this$medicalOpinion = this.getMedicalOpinion();
                final Object other$medicalOpinion = other.getMedicalOpinion();
                if (this$medicalOpinion == null) {
                    if (other$medicalOpinion == null) {
                        return true;
                    }
                } else if (this$medicalOpinion.equals(other$medicalOpinion)) {
                    return true;
                }
                // Reached when medicalOpinion is null on one side only or differs, so the
                // instances are unequal.
                return false;
            }
        }
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object so a
     * subclass that narrows it also refuses equality with plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AdmissionEntity;
    }

    /**
     * Combines the same thirty fields that equals compares, in the same order, so equal instances
     * always produce the same hash.
     */
    @Override
    public int hashCode() {
        // The local is not read; every step below writes the multiplier 59 as a literal, so
        // changing this value alone changes nothing.
        int PRIME = 59;
        // Starting from 1 rather than 0 means the leading null fields still move the result.
        int result = 1;
        Object $xId = this.getXId();
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null;
        // with xId null the result goes from 1 to 1*59+43 = 102.
        result = result * 59 + ($xId == null ? 43 : $xId.hashCode());
        Object $xCreateTime = this.getXCreateTime();
        // Continuing the example with xCreateTime null too: 102*59+43 = 6061; a non-null Date adds
        // the int formed by XOR-ing the high and low 32 bits of its milliseconds.
        result = result * 59 + ($xCreateTime == null ? 43 : $xCreateTime.hashCode());
        Object $xUpdateTime = this.getXUpdateTime();
        result = result * 59 + ($xUpdateTime == null ? 43 : $xUpdateTime.hashCode());
        Object $xVersion = this.getXVersion();
        // A Long hashes as its value with the high 32 bits XOR-ed into the low ones, so a small
        // positive Long such as 7 hashes to 7.
        result = result * 59 + ($xVersion == null ? 43 : $xVersion.hashCode());
        Object $xRemark = this.getXRemark();
        result = result * 59 + ($xRemark == null ? 43 : $xRemark.hashCode());
        Object $organId = this.getOrganId();
        result = result * 59 + ($organId == null ? 43 : $organId.hashCode());
        Object $orderId = this.getOrderId();
        result = result * 59 + ($orderId == null ? 43 : $orderId.hashCode());
        Object $patientId = this.getPatientId();
        result = result * 59 + ($patientId == null ? 43 : $patientId.hashCode());
        Object $doctorId = this.getDoctorId();
        result = result * 59 + ($doctorId == null ? 43 : $doctorId.hashCode());
        Object $doctorName = this.getDoctorName();
        result = result * 59 + ($doctorName == null ? 43 : $doctorName.hashCode());
        Object $doctorType = this.getDoctorType();
        result = result * 59 + ($doctorType == null ? 43 : $doctorType.hashCode());
        Object $servType = this.getServType();
        result = result * 59 + ($servType == null ? 43 : $servType.hashCode());
        Object $status = this.getStatus();
        // An Integer hashes to its own value, so a status of 2 adds 2 where a null status would
        // add 43.
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        Object $startTime = this.getStartTime();
        result = result * 59 + ($startTime == null ? 43 : $startTime.hashCode());
        Object $endTime = this.getEndTime();
        result = result * 59 + ($endTime == null ? 43 : $endTime.hashCode());
        Object $medicalRecordId = this.getMedicalRecordId();
        result = result * 59 + ($medicalRecordId == null ? 43 : $medicalRecordId.hashCode());
        Object $message = this.getMessage();
        result = result * 59 + ($message == null ? 43 : $message.hashCode());
        Object $currentDoctorId = this.getCurrentDoctorId();
        result = result * 59 + ($currentDoctorId == null ? 43 : $currentDoctorId.hashCode());
        Object $totalNum = this.getTotalNum();
        result = result * 59 + ($totalNum == null ? 43 : $totalNum.hashCode());
        Object $currentNum = this.getCurrentNum();
        result = result * 59 + ($currentNum == null ? 43 : $currentNum.hashCode());
        Object $extendTimes = this.getExtendTimes();
        result = result * 59 + ($extendTimes == null ? 43 : $extendTimes.hashCode());
        Object $servTime = this.getServTime();
        result = result * 59 + ($servTime == null ? 43 : $servTime.hashCode());
        Object $pauseTime = this.getPauseTime();
        result = result * 59 + ($pauseTime == null ? 43 : $pauseTime.hashCode());
        Object $patientFinish = this.getPatientFinish();
        result = result * 59 + ($patientFinish == null ? 43 : $patientFinish.hashCode());
        Object $admType = this.getAdmType();
        result = result * 59 + ($admType == null ? 43 : $admType.hashCode());
        Object $packageId = this.getPackageId();
        result = result * 59 + ($packageId == null ? 43 : $packageId.hashCode());
        Object $receptionTime = this.getReceptionTime();
        result = result * 59 + ($receptionTime == null ? 43 : $receptionTime.hashCode());
        Object $sign = this.getSign();
        result = result * 59 + ($sign == null ? 43 : $sign.hashCode());
        Object $scheduleDate = this.getScheduleDate();
        result = result * 59 + ($scheduleDate == null ? 43 : $scheduleDate.hashCode());
        Object $medicalOpinion = this.getMedicalOpinion();
        result = result * 59 + ($medicalOpinion == null ? 43 : $medicalOpinion.hashCode());
        // The repeated multiply-add exceeds the int range after a few fields and wraps around
        // silently, so negative hashes are normal and carry no meaning.
        return result;
    }

    /**
     * Builds one line naming every field in declaration order, with nulls printed as null and each
     * Date in its Date.toString form, which uses the JVM's default time zone.
     */
    @Override
    public String toString() {
        // Every field is printed, including all ids, message, sign and medicalOpinion, so the
        // whole row content ends up wherever this text is logged or shown.
        return "AdmissionEntity(xId=" + this.getXId() + ", xCreateTime=" + this.getXCreateTime() + ", xUpdateTime=" + this.getXUpdateTime() + ", xVersion=" + this.getXVersion() + ", xRemark=" + this.getXRemark() + ", organId=" + this.getOrganId() + ", orderId=" + this.getOrderId() + ", patientId=" + this.getPatientId() + ", doctorId=" + this.getDoctorId() + ", doctorName=" + this.getDoctorName() + ", doctorType=" + this.getDoctorType() + ", servType=" + this.getServType() + ", status=" + this.getStatus() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", medicalRecordId=" + this.getMedicalRecordId() + ", message=" + this.getMessage() + ", currentDoctorId=" + this.getCurrentDoctorId() + ", totalNum=" + this.getTotalNum() + ", currentNum=" + this.getCurrentNum() + ", extendTimes=" + this.getExtendTimes() + ", servTime=" + this.getServTime() + ", pauseTime=" + this.getPauseTime() + ", patientFinish=" + this.getPatientFinish() + ", admType=" + this.getAdmType() + ", packageId=" + this.getPackageId() + ", receptionTime=" + this.getReceptionTime() + ", sign=" + this.getSign() + ", scheduleDate=" + this.getScheduleDate() + ", medicalOpinion=" + this.getMedicalOpinion() + ")";
    }
}

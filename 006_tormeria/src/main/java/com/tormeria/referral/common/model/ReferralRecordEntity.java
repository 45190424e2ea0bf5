/*
 * Records one referral: source and target hospital, each by id and by name; source and target
 * department as free text; a type code; a flow identifier string; the referral time; and a remark.
 * Each accessor only reads or writes its field with no validation. Nothing ties a stored name to
 * its id, so callers must set both.
 */
package com.tormeria.referral.common.model;

import com.tormeria.framework.model.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value = "转诊记录信息")
public class ReferralRecordEntity extends BaseEntity {


    @ApiModelProperty(value = "源头医院id")
    private Long sourceHospitalId;

    @ApiModelProperty(value = "源头医院名称")
    private String sourceHospitalName;

    @ApiModelProperty(value = "目标医院id")
    private Long targetHospitalId;

    /**
     * The name is a separate copy beside targetHospitalId, so changing one field never updates the
     * other.
     */
    @ApiModelProperty(value = "目标医院名称")
    private String targetHospitalName;

    @ApiModelProperty(value = "转诊类型")
    private Integer type;

    @ApiModelProperty(value = "流程标识")
    private String viewId;

    @ApiModelProperty(value = "转诊时间")
    private Date referralTime;

    /**
     * hidden = true leaves the remark out of the Swagger model docs, though the accessors still
     * expose it in Java.
     */
    @ApiModelProperty(value = "备注",hidden = true)
    private String remark;

    /**
     * Departments are kept only as text, unlike the hospitals, which carry an id as well as a
     * name.
     */
    @ApiModelProperty(value = "源头科室")
    private String sourceDepartment;

    @ApiModelProperty(value = "目标科室")
    private String targetDepartment;

    public Long getSourceHospitalId() {
        return sourceHospitalId;
    }

    public void setSourceHospitalId(Long sourceHospitalId) {
        this.sourceHospitalId = sourceHospitalId;
    }

    public String getSourceHospitalName() {
        return sourceHospitalName;
    }

    public void setSourceHospitalName(String sourceHospitalName) {
        this.sourceHospitalName = sourceHospitalName;
    }

    public Long getTargetHospitalId() {
        return targetHospitalId;
    }

    public void setTargetHospitalId(Long targetHospitalId) {
        this.targetHospitalId = targetHospitalId;
    }

    public String getTargetHospitalName() {
        return targetHospitalName;
    }

    public void setTargetHospitalName(String targetHospitalName) {
        this.targetHospitalName = targetHospitalName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Returns the stored Date instance itself, and Date is mutable, so a caller that changes the
     * returned value also changes this record's referral time.
     */
    public Date getReferralTime() {
        return referralTime;
    }

    public void setReferralTime(Date referralTime) {
        this.referralTime = referralTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSourceDepartment() {
        return sourceDepartment;
    }

    public void setSourceDepartment(String sourceDepartment) {
        this.sourceDepartment = sourceDepartment;
    }

    public String getTargetDepartment() {
        return targetDepartment;
    }

    public void setTargetDepartment(String targetDepartment) {
        this.targetDepartment = targetDepartment;
    }
}

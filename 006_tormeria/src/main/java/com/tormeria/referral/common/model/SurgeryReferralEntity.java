/*
 * Links one referral order to one surgery-record attachment by their two ids, with a remark hidden
 * from the Swagger docs. The bean only stores values and enforces no pairing or non-null rule.
 */
package com.tormeria.referral.common.model;

import com.tormeria.framework.model.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "转诊手术记录附件")
public class SurgeryReferralEntity extends BaseEntity {

    @ApiModelProperty(value = "转诊订单id")
    private Long referralId;

    /**
     * This is a Long, so an unset id reads back as null rather than zero.
     */
    @ApiModelProperty(value = "手术记录附件id")
    private Long surgeryId;

    @ApiModelProperty(value = "备注",hidden = true)
    private String remark;

    public Long getReferralId() {
        return referralId;
    }

    public void setReferralId(Long referralId) {
        this.referralId = referralId;
    }

    public Long getSurgeryId() {
        return surgeryId;
    }

    public void setSurgeryId(Long surgeryId) {
        this.surgeryId = surgeryId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

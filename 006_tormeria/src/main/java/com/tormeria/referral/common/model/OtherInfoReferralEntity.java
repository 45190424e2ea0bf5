/*
 * Holds one link between a referral order and an extra attachment, both by id, plus a type code
 * and a remark. It is a plain mutable bean: each getter and setter only reads or writes its field,
 * with no checks, so unset ids stay null.
 */
package com.tormeria.referral.common.model;

import com.tormeria.framework.model.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "转诊其他附件信息")
public class OtherInfoReferralEntity extends BaseEntity {

    @ApiModelProperty(value = "其他附件信息id")
    private Long otherInfoId;

    @ApiModelProperty(value = "转诊订单id")
    private Long referralId;

    @ApiModelProperty(value = "类型")
    private Integer type;

    /**
     * hidden = true keeps the remark out of the generated Swagger model docs, while Java callers
     * can still read and write it.
     */
    @ApiModelProperty(value = "备注", hidden = true)
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getOtherInfoId() {
        return otherInfoId;
    }

    public void setOtherInfoId(Long otherInfoId) {
        this.otherInfoId = otherInfoId;
    }

    public Long getReferralId() {
        return referralId;
    }

    public void setReferralId(Long referralId) {
        this.referralId = referralId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

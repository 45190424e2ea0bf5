/*
 * Carries a request to set one referral order's status: the order id and the new status code. Both
 * fields are marked not null. Bean Validation enforces this only when the object is validated, for
 * example as a @Valid controller parameter, and the range of the code is not checked here. equals
 * and hashCode compare both fields by value.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel("修改转诊单状态请求参数")
public class ReqUpdateReferralStatusVo {

    /**
     * 转诊单id
     */
    @ApiModelProperty("转诊单id")
    @NotNull(message = "转诊单id不能为空")
    private Long id;
    /**
     * 状态码：1.待签署、2.待审核、3.待接诊、4.待分配、5.已接诊、6.取消 7.已拒绝 8管理员审核未通过
     */

    @ApiModelProperty("修改后的转诊状态码：1.待签署、2.待审核、3.待接诊、4.待分配、5.已接诊、6.取消 7.已拒绝 8管理员审核未通过")
    @NotNull(message = "更新后的状态码不能为空")
    private Integer referralStatus;

    public Long getId() {
        return id;
    }

    public Integer getReferralStatus() {
        return referralStatus;
    }

    /**
     * Null is accepted here; only validation reports a missing id, with the message declared on
     * the field.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setReferralStatus(Integer referralStatus) {
        this.referralStatus = referralStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReqUpdateReferralStatusVo)) return false;
        final ReqUpdateReferralStatusVo other = (ReqUpdateReferralStatusVo) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$referralStatus = this.getReferralStatus();
        final Object other$referralStatus = other.getReferralStatus();
        if (this$referralStatus == null ? other$referralStatus != null : !this$referralStatus.equals(other$referralStatus))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ReqUpdateReferralStatusVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Uses the same scheme as ReferralOrderResVo: 59 as multiplier and 43 for null. For
        // example, id 5 and status 3 give (1*59+5)*59+3 = 3779, and both null give (59+43)*59+43 =
        // 6061.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $referralStatus = this.getReferralStatus();
        result = result * PRIME + ($referralStatus == null ? 43 : $referralStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReqUpdateReferralStatusVo(id=" + this.getId() + ", referralStatus=" + this.getReferralStatus() + ")";
    }
}

/*
 * Carries the doctor web-side referral list response: a count summary next to one page of referral
 * rows, each of type ReferralOrderResForDoctorWebVo. Getters and setters read and write the two
 * fields directly. equals, hashCode and toString each read both fields through those getters, so
 * the three always agree with what the setters last stored.
 */
package com.tormeria.service.referral.server.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 医生web端转诊单列表查询返回参数
 */
@ApiModel("医生web端转诊单列表查询返回参数")
public class ReferralOrderListForWebDoctorResVo {

    /**
     * Count summary returned next to the page rows; it is set separately from pageResult, so
     * nothing in this class ties its totals to the rows actually on the page.
     */
    @ApiModelProperty("订单统计")
    private DoctorReferralRecordCountResVo doctorReferralRecordCountResVo;

    /**
     * One page of list rows; its element type is the per-order row declared alongside this class.
     */
    @ApiModelProperty("订单分页记录")
    private PageResult<ReferralOrderResForDoctorWebVo> pageResult;

    public DoctorReferralRecordCountResVo getDoctorReferralRecordCountResVo() {
        return doctorReferralRecordCountResVo;
    }

    public PageResult<ReferralOrderResForDoctorWebVo> getPageResult() {
        return pageResult;
    }

    public void setDoctorReferralRecordCountResVo(DoctorReferralRecordCountResVo doctorReferralRecordCountResVo) {
        this.doctorReferralRecordCountResVo = doctorReferralRecordCountResVo;
    }

    public void setPageResult(PageResult<ReferralOrderResForDoctorWebVo> pageResult) {
        this.pageResult = pageResult;
    }

    /**
     * Two responses are equal only when each field is null on both sides, or equal by that field's
     * own equals; the page comparison therefore follows whatever equality PageResult defines.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReferralOrderListForWebDoctorResVo)) return false;
        final ReferralOrderListForWebDoctorResVo other = (ReferralOrderListForWebDoctorResVo) o;
        // The other object must also accept this one, so a subclass that narrows canEqual can
        // refuse to equal a plain instance while keeping the relation symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$doctorReferralRecordCountResVo = this.getDoctorReferralRecordCountResVo();
        final Object other$doctorReferralRecordCountResVo = other.getDoctorReferralRecordCountResVo();
        if (this$doctorReferralRecordCountResVo == null ? other$doctorReferralRecordCountResVo != null : !this$doctorReferralRecordCountResVo.equals(other$doctorReferralRecordCountResVo))
            return false;
        final Object this$pageResult = this.getPageResult();
        final Object other$pageResult = other.getPageResult();
        if (this$pageResult == null ? other$pageResult != null : !this$pageResult.equals(other$pageResult)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ReferralOrderListForWebDoctorResVo;
    }

    /**
     * Folds each field into a running total with multiplier 59, using 43 for a null field; with
     * both fields null the result is (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $doctorReferralRecordCountResVo = this.getDoctorReferralRecordCountResVo();
        result = result * PRIME + ($doctorReferralRecordCountResVo == null ? 43 : $doctorReferralRecordCountResVo.hashCode());
        final Object $pageResult = this.getPageResult();
        result = result * PRIME + ($pageResult == null ? 43 : $pageResult.hashCode());
        return result;
    }

    /**
     * Null fields appear as the text null through string concatenation.
     */
    @Override
    public String toString() {
        return "ReferralOrderListForWebDoctorResVo(doctorReferralRecordCountResVo=" + this.getDoctorReferralRecordCountResVo() + ", pageResult=" + this.getPageResult() + ")";
    }
}

/*
 * Response for the admin list of incoming referral orders; it pairs the order counts with one page
 * of incoming order rows, and Lombok generates its accessors.
 */
package com.tormeria.service.referral.common.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("管理端返回转入订单信息和订单统计")
public class MgrReferralInRecordAllResVo {

    @ApiModelProperty("订单统计")
    private MgrReferralRecordCountResVo mgrReferralRecordCountResVo;

    /**
     * The page of incoming rows travels beside the counts, so one call returns both.
     */
    @ApiModelProperty("订单分页记录")
    private PageResult<ResMgrReferralInRecordVo> resMgrReferralInRecordVo;










}

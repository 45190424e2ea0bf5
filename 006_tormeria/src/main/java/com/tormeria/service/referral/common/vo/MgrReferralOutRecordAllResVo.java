/*
 * Response for the admin list of outgoing referral orders; it pairs the shared order counts with
 * one page of outgoing order rows.
 */
package com.tormeria.service.referral.common.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 管理端转出订单列表实体
 */
@Data
@ApiModel("管理端转出订单列表实体")
public class MgrReferralOutRecordAllResVo {


    @ApiModelProperty("订单统计")
    private MgrReferralRecordCountResVo mgrReferralRecordCountResVo;

    /**
     * Holds only outgoing rows, unlike the incoming response, which reuses the same count type.
     */
    @ApiModelProperty("订单分页记录")
    private PageResult<ResMgrReferralOutRecordVo> resMgrReferralOutRecordVo;
}

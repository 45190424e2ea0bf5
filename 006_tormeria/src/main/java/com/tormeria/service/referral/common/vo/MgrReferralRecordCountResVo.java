/*
 * Order counts shared by the incoming and outgoing admin list responses.
 */
package com.tormeria.service.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 订单列表总和数据实体
 */
@Data
@ApiModel("订单的列表分页统计")
public class MgrReferralRecordCountResVo {

    @ApiModelProperty("订单总数")
    private Integer totalRecord;

    /**
     * Count of upward referrals, type 1 in the request filter.
     */
    @ApiModelProperty("上转订总数单数")
    private Integer upperRecordTotal;

    /**
     * Count of downward referrals, type 2 in the request filter.
     */
    @ApiModelProperty("下转订总数单数")
    private Integer underRecordTotal;
}

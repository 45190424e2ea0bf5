/*
 * Carries totals for a paged referral order list: the overall count plus the upward and downward
 * referral counts. They are nullable Integers, and nothing checks that the two parts add up to the
 * total.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "订单的列表分页统计")
@Data
public class DoctorReferralRecordCountResVo  {


    /**
     * 订单总数
     */
    @ApiModelProperty(value = "订单总数")
    private Integer totalRecord;

    /**
     * 上转订总数单数
     */
    @ApiModelProperty(value = "上转订总数单数")
    private Integer upperRecordTotal;

    /**
     * 下转订总数单数
     */
    @ApiModelProperty(value = "下转订总数单数")
    private Integer underRecordTotal;


}

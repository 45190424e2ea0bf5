/*
 * Request body for fetching one referral record's detail; the javax.validation constraints only
 * apply where the caller triggers validation, such as a @Valid parameter.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Description: 管理端转诊记录详情查询入参
 */
@Data
@ApiModel("管理端转诊记录详情查询入参")
public class MgrReferralRecordDetailReqVo {
    @ApiModelProperty("转诊单id")
    @NotNull(message = "转诊单id不能为空")
    private Long id;

    /**
     * NotBlank also rejects empty and whitespace-only strings, which NotNull on id does not.
     */
    @ApiModelProperty("转诊单号")
    @NotBlank(message = "转诊单号不能为空")
    private String referralSeq;

    /**
     * No constraint here, so this may be null.
     */
    @ApiModelProperty("当前订单转诊时间")
    private String referralTime;
}

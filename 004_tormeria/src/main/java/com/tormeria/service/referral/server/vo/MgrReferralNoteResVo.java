/*
 * Plain data holder for one entry in a referral history, with no logic of its own; Lombok @Data
 * generates its getters, setters, equals, hashCode and toString.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 管理端转诊记录对象
 */
@Data
@ApiModel("管理端转诊记录对象")
public class MgrReferralNoteResVo {
    @ApiModelProperty("第几次转转诊")
    private Integer referralNumber;
    @ApiModelProperty("发起方医院的名字")
    private String launchHospitalName;
    @ApiModelProperty("接收方医院的名字")
    private String receiveHospitalName;
    /**
     * The time is kept as text, so nothing here parses or checks its format.
     */
    @ApiModelProperty("转诊时间 年月日")
    private String referralTime;
}

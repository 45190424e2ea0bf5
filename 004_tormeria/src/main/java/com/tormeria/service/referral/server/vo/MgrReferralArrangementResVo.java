/*
 * Admin-side arrangement response that holds the ids of doctors who have already rejected this
 * patient; the list stays null until set.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Classname MgrReferralArrangementResVo
 * @Description 管理端转诊安排返回对象
 */
@ApiModel("管理端转诊安排返回对象")
@Data
public class MgrReferralArrangementResVo {

    @ApiModelProperty("拒绝过该患者的所有医生id")
    private List<String> selectRejectDoctorList;
}

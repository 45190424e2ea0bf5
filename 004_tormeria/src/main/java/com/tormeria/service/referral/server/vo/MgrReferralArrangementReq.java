/*
 * Admin-side request that assigns the referral form named by id to a receiving department and
 * optionally a doctor, sending names alongside ids.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Classname MgrReferralArrangementReq
 * @Description 管理端转诊安排请求对象
 */
@ApiModel("管理端转诊安排请求对象")
@Data
public class MgrReferralArrangementReq {
    @ApiModelProperty("接诊科室id")
    @NotNull(message = "接诊科室id不能为空")
    private String receiveDepartmentId;

    @ApiModelProperty("接诊科室名字")
    private String receiveDepartmentName;

    @ApiModelProperty("接诊医生id")
    private String receiveDoctorId;

    @ApiModelProperty("接诊医生名字")
    private String receiveDoctorName;

    @ApiModelProperty("转诊单id")
    private Long id;
}

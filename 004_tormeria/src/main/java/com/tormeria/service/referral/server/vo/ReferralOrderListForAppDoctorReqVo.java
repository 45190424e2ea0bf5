/*
 * Carries a doctor app's referral-list query: the logged-in doctor and hospital identify the
 * caller, and optional text and code lists narrow the results.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("医生app端转诊单列表查询请求参数")
public class ReferralOrderListForAppDoctorReqVo {

    /**
     * NotBlank rejects null, empty or whitespace-only values here and on doctorId, but only when a
     * validator runs on this object.
     */
    @ApiModelProperty("登录医生所在医院的编号")
    @NotBlank(message = "医院的编号不能为空")
    private String hospitalId;

    @ApiModelProperty("登录医生id")
    @NotBlank(message = "登录医生id不能为空")
    private String doctorId;

    @ApiModelProperty("模糊查询条件：病人名称、医生名称、医院名称")
    private String patientNameOrdoctorNameOrHospitalName;

    /**
     * Each filter is a list, so one request can ask for several codes, e.g. [1, 2] for outgoing
     * and incoming.
     */
    @ApiModelProperty("转诊分类：1：转出；2：转入")
    private List<Integer> referralSort;

    @ApiModelProperty("转诊形式：1.上转 2.下转")
    private List<Integer> referralType;

    @ApiModelProperty("转诊单状态: 2.待审核 3.待接诊 4.待分配 5.已接诊 6.已取消 7.已拒绝")
    private List<Integer> referralStatus;
}

/*
 * Holds one row of a doctor app's referral-order list: the order's id and update time, the
 * patient, the receiving hospital, doctor and department, and the status, type and direction
 * codes, with accessors generated by Lombok's @Data.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("医生app端转诊单列表查询返回参数")
public class ReferralOrderListForAppDoctorResVo {

    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("转诊订单号")
    private String orderSeq;

    @ApiModelProperty("转诊单修改时间")
    protected Date updateTime;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者性别:1.男2.女")
    private Integer patientGender;

    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    /**
     * A single code from 1 to 8, wider than the 2 to 7 the request's status filter lists.
     */
    @ApiModelProperty("转诊单状态（1.待签署、2.待审核、3.待接诊、4.待分配、5.已接诊、6.取消.7.已拒绝8.审核未通过 ）")
    private Integer referralStatus;

    @ApiModelProperty("接收方医院的编号")
    private String receiveHospitalId;

    @ApiModelProperty("接收方医院的名字")
    private String receiveHospitalName;

    /**
     * These NotBlank checks only apply if a validator is run on this object.
     */
    @ApiModelProperty("接诊医生id")
    @NotBlank(message = "接诊医生id不能为空")
    private String receiveDoctorId;

    @ApiModelProperty("接诊医生的名字")
    @NotBlank(message = "接诊医生的名字")
    private String receiveDoctorName;

    @ApiModelProperty("接诊医生科室")
    private String receiveDeptName;

    @ApiModelProperty("转诊形式：1.上转 2.下转")
    private Integer referralType;

    @ApiModelProperty("转诊分类：1：转出；2：转入")
    private Integer referralSort;
}

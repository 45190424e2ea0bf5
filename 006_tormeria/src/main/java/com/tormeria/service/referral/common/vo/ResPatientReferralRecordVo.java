/*
 * Carries one row of a patient-facing referral record list; Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, while the Swagger annotations only document each field.
 */
package com.tormeria.service.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel(value = "患者app转诊记录列表返回实体")
public class ResPatientReferralRecordVo {

    @ApiModelProperty(value = "订单更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "接诊方医生姓名")
    private String receiveDoctorName;

    @ApiModelProperty(value = "接诊方医院名")
    private String receiveHospitalName;

    @ApiModelProperty(value = "发起方医院名")
    private String launchHospitalName;

    @ApiModelProperty(value = "发起方医生名")
    private String launchDoctorName;

    @ApiModelProperty(value = "就诊人名字")
    private String patientName;

    /**
     * Held as a raw Integer, so nothing here limits it to the listed codes 1 to 8.
     */
    @ApiModelProperty(value = "转诊状态1.待签署、2.待审核、3.待接诊、4.待分配、5.已接诊、6.取消.7.已拒绝 8.审核未通过")
    private Integer referralStatus;

    /**
     * The numeric id and the string order number below are separate fields.
     */
    @ApiModelProperty(value = "转诊单id")
    private Long referralId;

    @ApiModelProperty(value = "转诊单号")
    private String orderSeq;

}

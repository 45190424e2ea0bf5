/*
 * Carries one row of the management side's list of outgoing referrals, with order, hospital,
 * doctor, patient and remote consultation fields. Lombok @Data generates the accessors, equals,
 * hashCode and toString, and the Swagger annotations describe each field in the API docs.
 */
package com.tormeria.service.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @Description 管理端转出订单列表响应实体
 **/
@Data
@ApiModel(value = "管理端转出订单列表返回实体")
public class ResMgrReferralOutRecordVo {

    @ApiModelProperty(value = "转诊订单号")
    private String orderSeq;

    @ApiModelProperty(value = "转诊单id")
    private Long referralId;

    @ApiModelProperty(value = "接收方医院的名字")
    private String receiveHospitalName;

    @ApiModelProperty(value = "接诊科室名字")
    private String receiveDepartmentName;

    @ApiModelProperty(value = "接诊医生的名字")
    private String receiveDoctorName;

    @ApiModelProperty(value = "发起转诊医生的姓名")
    private String launchDoctorName;


    @ApiModelProperty(value = "转诊形式：1.上转 2.下转")
    private Integer referralType;


    /**
     * Held as a String rather than a Date, unlike createTime below, so the text format depends on
     * whoever fills it.
     */
    @ApiModelProperty(value = "转诊时间 年月日")
    private String referralTime;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * Stored as a String while referralId is a Long, so the two identifiers are not the same type.
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;


    @ApiModelProperty(value = "患者性别:1.男2.女")
    private Integer patientGender;


    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;


    @ApiModelProperty(value = "转诊单状态:1.待签署 2.待审核 3.待接诊 4.待分配 5.已接诊 6.患者取消  7.医生取消")
    private Integer referralStatus;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "是否做过远程会诊标识：1 没做过 2 做过")
    private Integer remoteConsultationMark;

    /**
     * Kept apart from remoteConsultationOrderViewId; both stay null unless set, since neither has
     * a default.
     */
    @ApiModelProperty(value = "会诊订单id")
    private String remoteConsultationOrderId;

    @ApiModelProperty(value = "远程会诊订单标识id")
    private String remoteConsultationOrderViewId;

    @ApiModelProperty(value = "appCode")
    private String appCode;

}

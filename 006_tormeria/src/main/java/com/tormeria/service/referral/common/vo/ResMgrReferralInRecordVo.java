package com.tormeria.service.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 管理端 转入订单返回实体
 *
 */
@Data
@ApiModel("管理端转入订单列表返回实体")
public class ResMgrReferralInRecordVo {



    /**
     * 转诊订单号
     */
    @ApiModelProperty("转诊订单号")
    private String orderSeq;

    /**
     * 转诊单id
     */
    @ApiModelProperty("转诊单id")
    private Long referralId;

    /**
     * 接收医院的id
     */
    @ApiModelProperty("接收医院的id")
    private String receiveHospitalId;

    /**
     * 发起方医院id
     */
    @ApiModelProperty("发起方医院id")
    private String launchHospitalId;

    /**
     * 患者id
     */
    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * 患者名字
     */
    @ApiModelProperty("患者名字")
    private String patientName;

    /**
     * 患者性别:1.男2.女
     */
    @ApiModelProperty("患者性别:1.男2.女")
    private Integer patientGender;

    /**
     * 患者年龄
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    /**
     * 发起方医院名字
     */
    @ApiModelProperty("发起方医院名字")
    private String launchHospitalName;

    /**
     * 发起转诊医生名字
     */
    @ApiModelProperty("发起转诊医生名字")
    private String launchDoctorName;

    /**
     * 转诊形式：1.上转 2.下转
     */
    @ApiModelProperty("转诊形式：1.上转 2.下转")
    private Integer referralType;

    /**
     * 转诊时间 年月日
     */
    @ApiModelProperty("转诊时间 年月日")
    private String referralTime;

    /**
     * 接受科室名字
     */
    @ApiModelProperty("接受科室名字")
    private String receiveDepartmentName;

    /**
     * 转诊单状态:1.待签署 2.待审核 3.待接诊 4.待分配 5.已接诊 6.患者取消  7.医生取消
     */
    @ApiModelProperty("转诊单状态:1.待签署 2.待审核 3.待接诊 4.待分配 5.已接诊 6.患者取消  7.医生取消")
    private Integer referralStatus;


    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 远程会诊标示：1做过 2 未做过
     */
    @ApiModelProperty("远程会诊标示：1做过 2 未做过")
    private Integer remoteConsultationMark;

    /**
     * 会诊订单id
     */
    @ApiModelProperty("会诊订单id")
    private String remoteConsultationOrderId;

    /**
     * 远程会诊订单标识id
     */
    @ApiModelProperty("远程会诊订单标识id")
    private String remoteConsultationOrderViewId;

    /**
     * appCode
     */
    @ApiModelProperty("appCode")
    private String appCode;

}

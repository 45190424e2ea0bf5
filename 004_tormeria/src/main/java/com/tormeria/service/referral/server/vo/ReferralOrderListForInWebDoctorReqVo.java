package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @Description 医生WEB端--获取转诊单列表--请求参数
 */
@Data
@ApiModel(value = "医生web端转诊单列表查询请求参数")
public class ReferralOrderListForInWebDoctorReqVo {
    //登录医生所在医院的编号
    @NotBlank(message ="医院的编号不能为空")
    @ApiModelProperty(value = "登录医生所在医院的编号")
    private String hospitalId;

    //登录医生id
    @NotBlank(message ="登录医生id不能为空")
    @ApiModelProperty(value = "登录医生id")
    private String doctorId;

    //模糊查询条件：病人名称、医生名称、医院名称
    @ApiModelProperty(value = "模糊查询条件：病人名称、医生名称、医院名称")
    private String patientNameOrdoctorNameOrHospitalName;

    //转诊形式：1.上转 2.下转
    @ApiModelProperty(value = "转诊形式：1.上转 2.下转")
    private Integer referralType;

    //转诊单状态: 3.待接诊 5.已接诊 7.已拒绝
    @ApiModelProperty(value = "转诊单状态: 3.待接诊 5.已接诊7.已拒绝")
    private Integer referralStatus;

    //转诊开始时间
    @ApiModelProperty(value = "转诊开始时间")
    private Date startCreateTime;

    //转诊结束时间
    @ApiModelProperty(value = "转诊结束时间")
    private Date endCreateTime;

    //拒绝状态：1拒绝；0正常
    @ApiModelProperty(value = "拒绝状态：1拒绝；0正常")
    private Integer rejectStatus;

    //转出单状态：1,2,3,4,5,6,8
    @ApiModelProperty(value = "转出单状态：1,2,3,4,5,6,8")
    private List<Integer> outReferralStatus;

    //转入单状态: 3待接诊 5已接诊 7已拒绝
    @ApiModelProperty(value = "转入单状态：3,5,7")
    private List<Integer> inReferralStatus;

    //转诊形式：1.上转
    @ApiModelProperty(value = "转诊形式：1.上转")
    private Integer upReferral;

    //转诊形式：2.下转
    @ApiModelProperty(value = "转诊形式：2.下转")
    private Integer downReferral;
}

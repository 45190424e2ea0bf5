/*
 * Holds one referral order's details for a management-side list response. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString, and the Swagger annotations describe each
 * field for the API docs. No logic lives here; whoever builds the response fills the fields.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @descrpition 管理端转诊信息列表实体类
 */

@Data
@ApiModel(value = "管理端转诊信息对象")
public class MgrReferralInfoResVo {
	/**
	 * Long key, kept apart from the String order number in orderSeq.
	 */
	@ApiModelProperty(value = "转诊单id")
	private Long id;
	@ApiModelProperty(value = "转诊单号")
	private String orderSeq;
	@ApiModelProperty(value = "患者姓名")
	private String patientName;
	@ApiModelProperty(value = "患者性别:1.男2.女")
	private Integer patientGender;
	@ApiModelProperty(value = "患者年龄")
	private Integer PatientAge;
	@ApiModelProperty(value = "患者身份证")
	private String patientIdCard;
	@ApiModelProperty(value = "患者联系方式")
	private String patientPhone;
	/**
	 * Uses the same 1/2 county/township scale as receiveHospitalMark.
	 */
	@ApiModelProperty(value = "发起方医院的标识: 1.县级医院 2.乡镇级医院")
	private Integer launchHospitalMark;
	@ApiModelProperty(value = "发起方医院的名字")
	private String launchHospitalName;
	/**
	 * Hospital ids are Strings, unlike the Long referral id.
	 */
	@ApiModelProperty(value = "发起方医院id")
	private String launchHospitalId;
	@ApiModelProperty(value = "发起方科室名字")
	private String launchDepartmentName;
	@ApiModelProperty(value = "发起转诊医生的姓名")
	private String launchDoctorName;
	@ApiModelProperty(value = "接收方医院的名字")
	private String receiveHospitalName;
	@ApiModelProperty(value = "接受方医院的id")
	private String receiveHospitalId;
	@ApiModelProperty(value = "接收医院的标识:1.县级医院2.乡镇级医院")
	private Integer receiveHospitalMark;
	@ApiModelProperty(value = "接诊科室名字")
	private String receiveDepartmentName;
	@ApiModelProperty(value = "接诊医生的名字")
	private String receiveDoctorName;
	@ApiModelProperty(value = "转诊形式：1.上转 2.下转")
	private Integer referralType;
	@ApiModelProperty(value = "转诊项目:1.住院 2.门诊 3.检查")
	private Integer referralProject;
	@ApiModelProperty(value = "费用类别:1.医疗保险 2.公费医疗 3.新农合 4.自费 5.其他")
	private Integer feeType;
	/**
	 * A date-only String, whereas createTime below is a java.util.Date.
	 */
	@ApiModelProperty(value = "转诊时间 年月日")
	private String referralTime;
	/**
	 * Codes 1 to 5 are workflow stages; 6 to 8 are cancellation outcomes.
	 */
	@ApiModelProperty(value = "转诊单状态:1.待签署 2.待审核 3.待接诊 4.待分配 5.已接诊 6.患者取消  7.医生取消 8.超时自动取消 ")
	private Integer referralStatus;
	@ApiModelProperty(value = "目前诊断描述")
	private String treatmentDes;
	@ApiModelProperty(value = "转诊建议描述")
	private String referralSuggestion;
	/**
	 * All fields use boxed or reference types, so any left unset stays null.
	 */
	@ApiModelProperty(value = "转诊单创建时间")
	private Date createTime;
}

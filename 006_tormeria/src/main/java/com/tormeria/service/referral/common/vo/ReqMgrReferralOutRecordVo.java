/*
 * Holds the filters and paging for an admin query of referral order records. Lombok generates the
 * accessors, and bean validation, when run, rejects a null, empty or whitespace-only appCode or
 * userId.
 */
package com.tormeria.service.referral.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * @Description 管理端获取转诊订单记录列表--入参
 **/
@ApiModel("管理端转诊订单记录列表入参")
@Data
public class ReqMgrReferralOutRecordVo {

  @ApiModelProperty("appCode")
  @NotBlank(message = "appCode不能为空")
  private String appCode;

  @ApiModelProperty("登陆管理员的userId")
  @NotBlank(message = "登陆管理员的userId不能为空")
  private String userId;

  @ApiModelProperty("该管理员下的所有医院id")
  private List<String > ids;

  @ApiModelProperty("用管理员userId获取医院id，返回-1，表示该节点下所有医院")
  private String isAll;

  /**
   * No constraint is attached, so null or a value outside 1 to 7 passes validation unchanged.
   */
  @ApiModelProperty("审核状态:1.待签署 2.待审核 3.待接诊 4.待分配 5.已接诊 6.患者取消  7.医生取消")
  private Integer referralStatus;

  @ApiModelProperty("接受医院id")
  private String receiveHospitalId;

  @ApiModelProperty("开始时间")
  private Date startTime;

  @ApiModelProperty("结束时间")
  private Date endTime;

  @ApiModelProperty("患者名字或者医生名字")
  private String patientOrDoctorName;

  @ApiModelProperty("转诊形式：1.上转 2.下转")
  private Integer referralType;

  /**
   * Neither paging field carries a constraint, so null, zero or negative values pass through
   * unchecked.
   */
  @ApiModelProperty("当前页数")
  private Integer pageNum;

  @ApiModelProperty("每页显示条数")
  private Integer pageSize;
}

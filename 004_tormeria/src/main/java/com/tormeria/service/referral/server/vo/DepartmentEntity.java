/*
 * Carries one department's fields as a Lombok @Data bean with generated accessors, equals and
 * toString. Every field is an object type, so any can stay null.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel(value = "")
@Data
public class DepartmentEntity {
   /**
    * 科室编码
    */
  private String deptCode;
  /**
   * 科室名称
   */
  private String deptName;
  /**
   * 科室简介
   */
  private String description;

  private Integer doctorCount;

  private Integer isInhos;

  private Integer isPopular;

  private String organId;

  private Integer status;

  private Integer stdFirstDeptId;

  /**
   * These standard department ids are Integers here, while DoctorDetailsVO holds stdSecondDeptId
   * as a Long.
   */
  private Integer stdSecondDeptId;

  private String xCreateTime;

  private String xId;

  private String xRemark;

  private String xUpdateTime;

  private Integer xVersion;


}

/*
 * Carries a list of department entities plus the id and name of one firstStand department.
 */
package com.tormeria.service.referral.server.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("")
public class OrganDeptInfoVO {
    private List<DepartmentEntity>departmentEntities;
    private String firstStandDeptId;
    private String firstStandDeptName;
}

/*
 * Lombok @Data bean holding hospital statistics; only the department count is numeric.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * @description: 医院管理统计数据dto
 **/
@Data
public class HospitalManagementDTO {

    private Long departmentCount;

    private String drugCount;

    private String doctorCount;

    private String activeRate;


}

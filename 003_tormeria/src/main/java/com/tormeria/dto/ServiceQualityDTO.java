/*
 * Lombok @Data bean grouping service-quality statistics as three department/doctor pairs: base,
 * all, and not accepted.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * @description: 服务质量dto
 **/
@Data
public class ServiceQualityDTO {

    private DepartmentDTO department;

    private DoctorDTO doctor;

    private DepartmentDTO departmentAll;

    private DoctorDTO doctorAll;

    private DepartmentDTO departmentNotAccepted;

    private DoctorDTO doctorNotAccepted;
}

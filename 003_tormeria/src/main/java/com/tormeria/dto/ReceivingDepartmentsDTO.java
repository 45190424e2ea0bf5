/*
 * One department name with its receiving count as an Integer.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 接诊科室与接诊量
 */
@Data
public class ReceivingDepartmentsDTO {
    private String name;
    private Integer value;
}

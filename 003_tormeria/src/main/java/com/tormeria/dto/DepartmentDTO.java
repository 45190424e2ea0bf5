/*
 * Wraps the list of ranking rows for the department ranking.
 */
package com.tormeria.dto;

import java.util.List;

import lombok.Data;

/**
 * 科室排行
 */
@Data
public class DepartmentDTO {
    private List<DataDTO> data;
}

/*
 * Evaluation query filters: app and service codes, page number and size, time range.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 患者评价查询条件
 */
@Data
public class PatientEvaluationDTO {
    private String appCode;
    private Integer pageNum;
    private Integer pageSize;
    private String servCode;
    private String startTime;
    private String endTime;
}

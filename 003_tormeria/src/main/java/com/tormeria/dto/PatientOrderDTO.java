/*
 * Order statistic: a count, a rate string and explanatory text.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 患者下单统计
 */
@Data
public class PatientOrderDTO {
    private Long count;
    private String rate;
    private String analysisText;
}

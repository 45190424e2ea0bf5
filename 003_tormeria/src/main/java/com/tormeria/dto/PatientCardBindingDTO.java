/*
 * Card-binding statistic: a count, a rate string and explanatory text.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 患者绑卡统计
 */
@Data
public class PatientCardBindingDTO {
    private Long count;
    private String rate;
    private String analysisText;
}

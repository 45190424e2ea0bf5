/*
 * Complaint statistic: a count, a rate string and explanatory text.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 患者投诉统计
 */
@Data
public class PatientComplaintDTO {
    private Long count;
    private String rate;
    private String analysisText;
}

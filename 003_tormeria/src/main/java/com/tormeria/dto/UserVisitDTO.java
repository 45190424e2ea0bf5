/*
 * Visit statistic: a count, a rate string and explanatory text.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 用户访问统计
 */
@Data
public class UserVisitDTO {
    private Long count;
    private String rate;
    private String analysisText;
}

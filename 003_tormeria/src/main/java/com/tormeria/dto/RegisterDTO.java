/*
 * Registration count with a trend label and a trend rate string.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 注册量与趋势
 */
@Data
public class RegisterDTO {
    private Long count;
    private String trend;
    private String trendRate;
}

/*
 * Holds a start time and an end time, both as strings.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 复诊接诊开始与结束时间
 */
@Data
public class ComTimeDTO {
    private String startTime;
    private String endTime;
}

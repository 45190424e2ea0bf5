/*
 * Period comparison result: a percent string and a trend type string.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 环比：百分比与趋势(UP/DOWN/FLAT)
 */
@Data
public class RatioDTO {
    private String percent;
    private String type;
}

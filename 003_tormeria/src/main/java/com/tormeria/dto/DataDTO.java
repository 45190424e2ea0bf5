/*
 * One ranking row: name, ratio text, receiving count, order count.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * 排行数据：名称、比率、接诊量、下单量
 */
@Data
public class DataDTO {
    private String name;
    private String value;
    private Long receiving;
    private Long place;
}

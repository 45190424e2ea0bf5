/*
 * Bundles chart rows as nested string lists, a RegisterDTO, and four rates held as strings rather
 * than numbers.
 */
package com.tormeria.dto;

import java.util.List;

import lombok.Data;

/**
 * Lombok setters assign the given list and objects directly to the fields.
 */
@Data
public class CoreIndicatorsDTO {

    /**
     * 图表数据
     */
    private List<List<String>> chartData;

    /**
     * 注册量
     */
    private RegisterDTO register;
    /**
     * 绑卡率
     */
    private String cardBindRate;
    /**
     * 下单率
     */
    private String orderRate;
    /**
     * 好评率
     */
    private String favorableRate;
    /**
     * 投诉率
     */
    private String complaintRate;

}

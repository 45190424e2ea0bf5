/*
 * Lombok @Data bean for month-on-month export, mixing string rows with a Long order total.
 */
package com.tormeria.dto;

import java.util.List;

import lombok.Data;

/**
 * @description: 月环比导出dto
 **/
@Data
public class MonthOnMonthDTO {

    private List<String> data;

    private Long totalOrderCount;

    private String completeOrderGrew;

    private String completeOrderPercent;

}

/*
 * Lombok @Data bean holding income statistics as nested Double lists.
 */
package com.tormeria.dto;

import java.util.List;

import lombok.Data;

/**
 * @description: 收入统计
 **/
@Data
public class IncomeStatisticsDTO {

    private List<List<Double>> datas;

}

/*
 * Lombok @Data bean comparing current and previous month Long series, plus ratio entries.
 */
package com.tormeria.dto;

import java.util.List;

import lombok.Data;

/**
 * @description: 流量看板医院关注人群统计返回 dto
 **/
@Data
public class TrafficViewDTO {

    private List<Long> currentMonthData;

    private List<Long> lastMonthData;

    private List<RatioDTO> ratio;

}

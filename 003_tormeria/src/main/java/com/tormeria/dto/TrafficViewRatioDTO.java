/*
 * Lombok @Data bean holding three traffic-board percentages, each carried as a string.
 */
package com.tormeria.dto;

import lombok.Data;

/**
 * @description: 流量看板比例接口 DTO
 **/
@Data
public class TrafficViewRatioDTO {

    private String bindCardPercent;

    private String followupCompletePercent;

    private String prescribePayPercent;
}

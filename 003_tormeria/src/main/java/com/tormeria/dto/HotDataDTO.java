/*
 * Lombok @Data bean carrying two Long lists of traffic hot-data counts.
 */
package com.tormeria.dto;

import java.util.List;

import lombok.Data;

/**
 * @description: 流量看板热点数据返回 dto
 **/
@Data
public class HotDataDTO {

    private List<Long> pageViewCounts;

    private List<Long> independentVisitCounts;
}

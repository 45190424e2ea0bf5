/*
 * Contract for traffic statistics and a traffic ratio, both taking a start-time string.
 */
package com.tormeria.service;

import com.tormeria.dto.TrafficViewDTO;
import com.tormeria.dto.TrafficViewRatioDTO;

public interface TrafficViewService {

    /**
     * 当天流量统计
     * @return
     */
    TrafficViewDTO getTrafficView(String startTime);

    TrafficViewRatioDTO getTrafficViewRatio(String startTime);
}

/*
 * Contract for a single no-argument call that builds the business trends DTO.
 */
package com.tormeria.service;

import com.tormeria.dto.BusinessTrendsDTO;

public interface BusinessTrendsService {

    /**
     * 业务手术趋势统计
     * @return
     */
    BusinessTrendsDTO getBusinessTrends();
}

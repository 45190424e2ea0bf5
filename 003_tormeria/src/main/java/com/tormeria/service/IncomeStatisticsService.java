/*
 * Contract for the income statistics DTO, built without any arguments.
 */
package com.tormeria.service;

import com.tormeria.dto.IncomeStatisticsDTO;

public interface IncomeStatisticsService {

    /**
     * 收入统计测算
     * @return
     */
    IncomeStatisticsDTO getIncomeStatistics();
}

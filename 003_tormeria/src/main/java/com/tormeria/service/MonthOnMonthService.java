/*
 * Contract that produces month-on-month figures for the month string passed in.
 */
package com.tormeria.service;

import com.tormeria.dto.MonthOnMonthDTO;

public interface MonthOnMonthService {

    MonthOnMonthDTO getMonthOnMonth(String month);
}

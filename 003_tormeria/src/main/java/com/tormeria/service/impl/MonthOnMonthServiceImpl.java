/*
 * Builds a monthly order summary for one app code. It asks the outpatient mapper for last month's
 * order counts by status and turns each into a percentage of the month's total. It then compares
 * last month's finished count with the month before it and with the same month a year earlier.
 * Month keys are "yyyy-MM" strings taken from the current clock, so results shift when the month
 * changes. Only the total-count query receives appCode; the status counts are queried by month
 * alone.
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.tormeria.dto.MonthOnMonthDTO;
import com.tormeria.mapper.db2.OnlineOutpatientMapper;
import com.tormeria.service.MonthOnMonthService;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level transaction wraps every public method and rolls back on any Exception, checked
 * ones included; the method here only reads.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class MonthOnMonthServiceImpl implements MonthOnMonthService {

    private static final String YYYY_MM = "yyyy-MM";
    @Autowired
    private OnlineOutpatientMapper onlineOutpatientMapper;


    @Override
    public MonthOnMonthDTO getMonthOnMonth(String appCode) {
        MonthOnMonthDTO monthOnMonthDTO = new MonthOnMonthDTO();
        // The offsets pick three months relative to today: -1 is the month being reported, -2 is
        // the month before it, and -13 is the same month one year earlier.
        DateTime lastDateTime = DateUtil.offsetMonth(new Date(), -1);
        String lastMonStr = DateUtil.format(lastDateTime, YYYY_MM);
        DateTime yearDateTime = DateUtil.offsetMonth(new Date(), -13);
        String yearLastMonStr = DateUtil.format(yearDateTime, YYYY_MM);
        DateTime monthDateTime = DateUtil.offsetMonth(new Date(), -2);
        String monthLastMonStr = DateUtil.format(monthDateTime, YYYY_MM);
        long totalOrderCount = onlineOutpatientMapper.getLastTotalOrderCount(appCode, lastMonStr);
        long finishOrderCount = onlineOutpatientMapper.getFinishOrderCount(lastMonStr);
        long refundOrderCount = onlineOutpatientMapper.getRefundOrderCount(lastMonStr);
        long unFinishOrderCount = onlineOutpatientMapper.getUnFinishOrderCount(lastMonStr);
        long yearFinishOrderCount = onlineOutpatientMapper.getFinishOrderCount(yearLastMonStr);
        long monthFinishOrderCount = onlineOutpatientMapper.getFinishOrderCount(monthLastMonStr);
        // getInstance uses the default locale, so decimal and grouping separators in the output
        // strings follow the server's locale.
        NumberFormat numberformat = NumberFormat.getInstance();
        numberformat.setMaximumFractionDigits(2);
        // Each share divides by the month total as float and scales to percent, for example 1
        // finished of 3 gives 33.333… and prints as "33.33". A zero total yields 0 instead of
        // dividing by zero.
        String finishOrderCountPer = numberformat.format(totalOrderCount == 0 ? 0 : (float) finishOrderCount / (float) totalOrderCount * 100);
        String refundOrderCountPer = numberformat.format(totalOrderCount == 0 ? 0 : (float) refundOrderCount / (float) totalOrderCount * 100);
        String unFinishOrderCountPer = numberformat.format(totalOrderCount == 0 ? 0 : (float) unFinishOrderCount / (float) totalOrderCount * 100);
        // The list order is fixed as finished, refunded, unfinished, so consumers read the shares
        // by position.
        List<String> data = new ArrayList<>();
        data.add(finishOrderCountPer + "%");
        data.add(refundOrderCountPer + "%");
        data.add(unFinishOrderCountPer + "%");
        monthOnMonthDTO.setData(data);
        monthOnMonthDTO.setTotalOrderCount(totalOrderCount);
        // year-on-year and month-on-month growth of finished orders
        String yearFinishOrderCountPer = numberformat.format(yearFinishOrderCount == 0 ? 0 : (float) (finishOrderCount - yearFinishOrderCount) / (float) yearFinishOrderCount * 100);
        // Growth is (current − base) / base × 100 and keeps its sign, for example 120 against 100
        // gives "20%" and 80 against 100 gives "-20%". A zero base gives "0%".
        String monthFinishOrderCountPer = numberformat.format(monthFinishOrderCount == 0 ? 0 : (float) (finishOrderCount - monthFinishOrderCount) / (float) monthFinishOrderCount * 100);
        // The comparison with a year earlier goes into completeOrderGrew and the comparison with
        // the previous month into completeOrderPercent.
        monthOnMonthDTO.setCompleteOrderGrew(yearFinishOrderCountPer + "%");
        monthOnMonthDTO.setCompleteOrderPercent(monthFinishOrderCountPer + "%");
        return monthOnMonthDTO;
    }
}

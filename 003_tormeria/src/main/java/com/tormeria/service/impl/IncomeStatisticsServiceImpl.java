/*
 * Compares income for last month and the current month across three data sources and returns the
 * figures in units of ten thousand yuan. For each month it builds a yyyy-MM string, runs the same
 * three sum queries and converts each sum. datas holds last month at index 0 and the current month
 * at index 1, and each inner list is ordered db1 registration, db2 visit, db3 drugs. Only the db1
 * query is narrowed by the configured hospital code.
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.tormeria.dto.IncomeStatisticsDTO;
import com.tormeria.mapper.db1.WisdomMedicalMapper;
import com.tormeria.mapper.db2.OnlineOutpatientMapper;
import com.tormeria.mapper.db3.PrescriptionCirculationMapper;
import com.tormeria.service.IncomeStatisticsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class IncomeStatisticsServiceImpl implements IncomeStatisticsService {

    private final static String YYYY_MM = "yyyy-MM";

    @Autowired
    private WisdomMedicalMapper wisdomMedicalMapper;

    @Autowired
    private OnlineOutpatientMapper onlineOutpatientMapper;

    @Autowired
    private PrescriptionCirculationMapper prescriptionCirculationMapper;

    @Value("${hospital.code}")
    private String hospitalCode;

    @Override
    public IncomeStatisticsDTO getIncomeStatistics() {
        IncomeStatisticsDTO incomeStatisticsDTO = new IncomeStatisticsDTO();

        List<List<Double>> datas = new ArrayList<>();
        List<Double> lastMonth = new ArrayList<>();
        // offsetMonth steps back one calendar month, so a call in January gives December of the
        // previous year.
        DateTime lastDateTime = DateUtil.offsetMonth(new Date(), -1);
        String lastMonStr = DateUtil.format(lastDateTime, YYYY_MM);
        Double lastRegister = wisdomMedicalMapper.getRegister(hospitalCode,lastMonStr);
        Double lastVisit = onlineOutpatientMapper.getVisit(lastMonStr);
        Double lastDrugs = prescriptionCirculationMapper.getDrugs(lastMonStr);

        lastMonth.add(tenThousandYuan(lastRegister));
        lastMonth.add(tenThousandYuan(lastVisit));
        lastMonth.add(tenThousandYuan(lastDrugs));

        List<Double> nowMonth = new ArrayList<>();
        // A zero offset gives the current month in the same yyyy-MM form.
        DateTime nowDateTime = DateUtil.offsetMonth(new Date(), 0);
        String nowMonStr = DateUtil.format(nowDateTime, YYYY_MM);
        Double nowRegister = wisdomMedicalMapper.getRegister(hospitalCode,nowMonStr);
        Double nowVisit = onlineOutpatientMapper.getVisit(nowMonStr);
        Double nowDrugs = prescriptionCirculationMapper.getDrugs(nowMonStr);

        nowMonth.add(tenThousandYuan(nowRegister));
        nowMonth.add(tenThousandYuan(nowVisit));
        nowMonth.add(tenThousandYuan(nowDrugs));

        datas.add(lastMonth);
        datas.add(nowMonth);

        incomeStatisticsDTO.setDatas(datas);

        return incomeStatisticsDTO;
    }

    /**
     * Divides by 10000 and rounds half-up to two decimals, so 123456 becomes 12.35. A null sum
     * becomes 0 instead of failing on unboxing.
     */
    private double tenThousandYuan(Double money) {
        if (Objects.isNull(money)) {
            return 0d;
        }
        //保留两位小数四舍五入
        BigDecimal tenThousands = new BigDecimal(money / 10000);
        // The BigDecimal is built from the double's exact binary value, so the rounding applies to
        // that value and not to its decimal text.
        return tenThousands.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}

/*
 * Builds a six-day trend of daily registration counts from three data sources, covering the six
 * days before today and leaving today out. Labels and counts come from two separate loops over the
 * same offsets, so index k of each series matches label k. The outer datas list always holds the
 * db1 medical, db2 online and db3 circulation series, in that order.
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.tormeria.dto.BusinessTrendsDTO;
import com.tormeria.mapper.db1.WisdomMedicalMapper;
import com.tormeria.mapper.db2.OnlineOutpatientMapper;
import com.tormeria.mapper.db3.PrescriptionCirculationMapper;
import com.tormeria.service.BusinessTrendsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class BusinessTrendsServiceImpl implements BusinessTrendsService {

    private final static String YYYY_MM_DD = "yyyy-MM-dd";

    @Autowired
    private WisdomMedicalMapper wisdomMedicalMapper;

    @Autowired
    private OnlineOutpatientMapper onlineOutpatientMapper;

    @Autowired
    private PrescriptionCirculationMapper prescriptionCirculationMapper;

    @Override
    public BusinessTrendsDTO getBusinessTrends() {

        BusinessTrendsDTO businessTrendsDTO = new BusinessTrendsDTO();
        List<String> months = new ArrayList<>() ;

        for (int i = 1; i <7; i++) {
            // i from 1 to 6 gives offsets -6 through -1, so the first label is six days ago and
            // the last is yesterday. Labels look like 3.7, with no leading zeros.
            DateTime day = DateUtil.offsetDay(new Date(), -(7 - i));
            String format = DateUtil.format(day, "M.d");
            months.add(format);
        }
        businessTrendsDTO.setMonths(months);

        List<Long> medical = new ArrayList<>() ;
        List<Long> online = new ArrayList<>() ;
        List<Long> circulation = new ArrayList<>() ;

        for (int i = 1; i <7; i++) {
            DateTime day = DateUtil.offsetDay(new Date(), -(7-i));
            String format = DateUtil.format(day, YYYY_MM_DD);
            // Each mapper's Long result is unboxed into a long, so every query needs a value for
            // each of the six dates.
            long medicalCount = wisdomMedicalMapper.getMedical(format);
            medical.add(medicalCount);
            long onlineCount = onlineOutpatientMapper.getOnline(format);
            online.add(onlineCount);
            long circulationCount = prescriptionCirculationMapper.getCirculation(format);
            circulation.add(circulationCount);
        }

        List<List<Long>> datas = new ArrayList<>() ;

        // The outer list order, medical then online then circulation, is the only thing that tells
        // the three series apart.
        datas.add(medical);
        datas.add(online);
        datas.add(circulation);

        businessTrendsDTO.setDatas(datas);
        return businessTrendsDTO;
    }
}

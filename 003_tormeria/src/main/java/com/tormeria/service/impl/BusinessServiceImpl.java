/*
 * Builds two statistics for a dashboard. The first takes follow-up order totals from the db2
 * outpatient mapper over a trailing 30-day window and adds a reception rate and an average
 * reception time. The second gets a per-department reception list by handing a prepared request to
 * HospitalService.deptReceiveRanking and filtering what comes back. Each method works out its date
 * bounds from the current clock when it is called, so results move forward daily. Apart from the
 * injected configuration values, nothing is shared between calls.
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.tormeria.dto.ComTimeDTO;
import com.tormeria.dto.FollowUpPrescriptionDTO;
import com.tormeria.dto.ReceivingDepartmentsDTO;
import com.tormeria.mapper.db2.OnlineOutpatientMapper;
import com.tormeria.service.BusinessService;
import com.tormeria.service.HospitalService;
import com.tormeria.vo.DocDeptDateRankingResVO;
import com.tormeria.vo.DocDeptDateRankingVO;
import com.tormeria.vo.OrderListForCountReqVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * Any exception, checked or unchecked, marks the surrounding transaction for rollback.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class BusinessServiceImpl implements BusinessService {

    private static final Logger log = LoggerFactory.getLogger(BusinessServiceImpl.class);

    @Autowired
    private HospitalService hospitalService;

    @Autowired
    private OnlineOutpatientMapper onlineOutpatientMapper;

    @Value("${hospital.id}")
    private String hospitalId;

    @Value("${hospital.code}")
    private String code;

    @Value("${hospital.appCode}")
    private String appCode;

    @Override
    public FollowUpPrescriptionDTO getFollowUpPrescription() {

        FollowUpPrescriptionDTO entity = new FollowUpPrescriptionDTO();

        // The start bound is 30 days before now, formatted as a date only, so the time of day is
        // dropped from the window.
        DateTime dateTime = DateUtil.offsetDay(new Date(),-30);
        //开始时间
        String startTime = DateUtil.format(dateTime,"yyyy-MM-dd");

        // A zero-day offset is just today, so this window ends on today's date in yyyy-MM-dd form.
        dateTime = DateUtil.offsetDay(new Date(),0);
        //结束时间
        String endTime = DateUtil.format(dateTime,"yyyy-MM-dd");


        log.info("startTime: {}, endTime: {}",startTime,endTime);

        //复诊预定总量
        long payCount = onlineOutpatientMapper.getFollowAllCount(startTime,endTime);
        entity.setBookOrderCount(payCount);
        //复诊接诊总量
        long comCount = onlineOutpatientMapper.getFollowAllCommitCount(startTime,endTime);
        entity.setReceiveOrderCount(comCount);
        //复诊接诊率
        long per = (long)((double) comCount / payCount * 100);
        // The rate is received divided by booked as a double, times 100, then truncated by the
        // long cast. For example, 45 of 60 gives 75%, and 2 of 3 gives 66% rather than 67%.
        entity.setReceiveRate(per+"%");

        // Per-reception start and end time strings for the same window, averaged in the loop
        // below.
        List<ComTimeDTO> dtos = onlineOutpatientMapper.getComTime(startTime,endTime);

        log.info("dtos: {}",dtos.size());

        //接诊时长总量
        Long timeMins = 0L;
        //接诊总量
        long count = 0L;
        for(ComTimeDTO dto : dtos){

            // Receptions with no end time are skipped, so they add neither minutes nor to the
            // count.
            if(!StringUtils.isEmpty(dto.getEndTime())){
                Date start = DateUtil.parse(dto.getStartTime());
                Date end = DateUtil.parse(dto.getEndTime());

                // Hutool returns the absolute gap in whole minutes, with leftover seconds dropped.
                long betweenMinute = DateUtil.between(start, end, DateUnit.MINUTE);

                timeMins = timeMins + betweenMinute;

                count ++;
            }
        }


        log.info("timeMins: {}",timeMins);
        //获取平均接诊时长
        Long avgMins = count == 0 ? 0L : timeMins/count;

        log.info("count: {}",count);
        log.info("avgMins: {}",avgMins);

        // The average uses integer division, so 30 and 45 minutes give 37. When no row had an end
        // time it is 0 instead of a division by zero.
        entity.setAverageReceiveTime(formatTime(avgMins));

        return entity;
    }

    /**
     * Renders minutes as hours and minutes: 45 gives 45分, 120 gives 2小时, 135 gives 2小时15分, and
     * zero gives the fixed text 0时0分.
     */
    private String formatTime(long minutes){
        String resultStr = "";
        //将分钟数格式化为 x小时y分
        if(minutes!=0){
            if(minutes/60 == 0){
                resultStr = minutes%60 +"分";
            }else{
                if(minutes%60 == 0){
                    resultStr = minutes/60 +"小时";
                }else{
                    resultStr = minutes/60 +"小时"+minutes%60+"分";
                }
            }
        }else{
            resultStr = "0时0分";
        }

        return resultStr;

    }

    @Override
    public List<ReceivingDepartmentsDTO> getReceivingDepartments() {

        List<ReceivingDepartmentsDTO> entity = new ArrayList<>();

        // This window runs from 30 days ago to yesterday, unlike the follow-up window above, which
        // ends today.
        DateTime dateTime = DateUtil.offsetDay(new Date(),-30);
        //开始时间
        String startTime = DateUtil.format(dateTime,"yyyy-MM-dd");

        dateTime = DateUtil.offsetDay(new Date(),-1);
        //结束时间
        String endTime = DateUtil.format(dateTime,"yyyy-MM-dd");

        // The request carries the ranking query's filters; its hospital id is filled from the
        // hospital.code property, not hospital.id.
        OrderListForCountReqVo vo = new OrderListForCountReqVo();
        vo.setAppCode(appCode);
        vo.setDateType("1");
        vo.setEndTime(endTime);
        vo.setNewOrderCount("1");
        vo.setHospitalId(code);
        vo.setServType(3);
        vo.setSortType("1");
        vo.setStartTime(startTime);

        log.info("startTime: {}, endTime: {}",startTime,endTime);

        int sumCount = 0;

        //科室坐诊统计
        DocDeptDateRankingResVO deptRanking = hospitalService.deptReceiveRanking(vo);
        List<DocDeptDateRankingVO> voList = deptRanking.getDocDeptDateRankingVOList();
        for(DocDeptDateRankingVO docDeptDateRankingVO : voList){
            ReceivingDepartmentsDTO dto = new ReceivingDepartmentsDTO();
            dto.setName(docDeptDateRankingVO.getDeptName());
            dto.setValue(docDeptDateRankingVO.getOrdersReceived());
            log.info("接诊科室: {} ,接诊量: {},",docDeptDateRankingVO.getDeptName(),docDeptDateRankingVO.getOrdersReceived());
            // Departments with fewer than 5 received orders are left out, so 4 is dropped and 5
            // kept. Every department still adds to the total that is only logged.
            if(5<=docDeptDateRankingVO.getOrdersReceived().intValue()){
                entity.add(dto);
            }
            sumCount += docDeptDateRankingVO.getOrdersReceived().intValue();
        }
        log.info("科室总接单量：{}",sumCount);

        return entity;
    }
}

/*
 * Assembles dashboard traffic figures for an app code from a remote statistics HTTP endpoint and
 * four database mappers. getTrafficView collects five counts for the latest one-month window and
 * the window before it. It then builds a ratio entry per count, holding the unsigned percentage
 * change from getPer and a direction label from getType. getTrafficViewRatio derives three
 * conversion percentages for the latest window. Both methods build their windows the same way:
 * from tomorrow back one month, and from one month back to two months back, formatted as
 * "yyyy-MM-dd".
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.dto.RatioDTO;
import com.tormeria.dto.TrafficViewDTO;
import com.tormeria.dto.TrafficViewRatioDTO;
import com.tormeria.mapper.db1.WisdomMedicalMapper;
import com.tormeria.mapper.db2.OnlineOutpatientMapper;
import com.tormeria.mapper.db3.PrescriptionCirculationMapper;
import com.tormeria.mapper.db4.UserCenterMapper;
import com.tormeria.service.TrafficViewService;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level transaction wraps both public methods and rolls back on any Exception; the HTTP
 * calls inside are not part of it.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class TrafficViewServiceImpl implements TrafficViewService {

    private static final Logger log = LoggerFactory.getLogger(TrafficViewServiceImpl.class);

    private static final String YYYY_MM_DD = "yyyy-MM-dd";
    private static final String UP = "UP";
    private static final String DOWN = "DOWN";
    private static final String FLAT = "FLAT";

    /**
     * Base URL of the statistics service, taken from the statistics.ip property. Paths are
     * appended directly as "api/v1/…", so the value must end with a slash.
     */
    @Value("${statistics.ip}")
    private String dev;

    @Autowired
    private WisdomMedicalMapper wisdomMedicalMapper;
    @Autowired
    private OnlineOutpatientMapper onlineOutpatientMapper;
    @Autowired
    private PrescriptionCirculationMapper prescriptionCirculationMapper;
    @Autowired
    private UserCenterMapper userCenterMapper;


    @Override
    public TrafficViewDTO getTrafficView(String appCode) {
        TrafficViewDTO trafficViewDTO = new TrafficViewDTO();
        // The upper bound is tomorrow's date, so the latest window reaches past today. Every
        // windowed mapper call below passes the later date first and the earlier one second.
        DateTime nowDateTime = DateUtil.offsetDay(new Date(), 1);
        String nowMonStr = DateUtil.format(nowDateTime, YYYY_MM_DD);
        DateTime lastDateTime = DateUtil.offsetMonth(new Date(), -1);
        String lastMonStr = DateUtil.format(lastDateTime, YYYY_MM_DD);
        DateTime lastTwoDateTime = DateUtil.offsetMonth(new Date(), -2);
        String lastTwoMonStr = DateUtil.format(lastTwoDateTime, YYYY_MM_DD);

        log.info("TrafficViewServiceImpl 0: {}", DateUtil.now());
        String lastUrl = dev+"api/v1/data/operation/log/getHomePageMonth?appCode="+appCode;
        log.info("lastUrl:, {}",lastUrl);
        // The request is a blocking GET. The reply must be JSON whose "data" object holds "count".
        // If "data" is absent, get returns null and toString throws NullPointerException. A
        // non-numeric count makes Long.valueOf and Long.parseLong throw NumberFormatException
        // further down.
        String lastResult = HttpUtil.get(lastUrl, CharsetUtil.CHARSET_UTF_8);
        JSONObject lastJsonObject = JSON.parseObject(lastResult);
        String lastData = lastJsonObject.get("data").toString();
        String lastVisCount = JSON.parseObject(lastData).get("count").toString();

        // Neither URL carries dates, so the remote service decides which months "Month" and
        // "TwoMonth" cover. This reply supplies the visit count for the earlier window.
        String lastTwoUrl = dev+"api/v1/data/operation/log/getHomePageTwoMonth?appCode="+appCode;
        String lastTwoResult = HttpUtil.get(lastTwoUrl, CharsetUtil.CHARSET_UTF_8);
        JSONObject lastTwoJsonObject = JSON.parseObject(lastTwoResult);
        String lastTwoData = lastTwoJsonObject.get("data").toString();
        String lastTwoVisCount = JSON.parseObject(lastTwoData).get("count").toString();

        log.info("TrafficViewServiceImpl 1: {}", DateUtil.now());
        // The two windows share the lastMonStr boundary, giving each metric a current and a
        // previous value from adjacent periods.
        long lastUserCount = userCenterMapper.selectCountUser(nowMonStr, lastMonStr);
        long lastTwoUserCount = userCenterMapper.selectCountUser(lastMonStr, lastTwoMonStr);
        log.info("TrafficViewServiceImpl 2: {}", DateUtil.now());
        long lastCarCount = userCenterMapper.selectCountCar(nowMonStr, lastMonStr);
        long lastTwoCarCount = userCenterMapper.selectCountCar(lastMonStr, lastTwoMonStr);
        log.info("TrafficViewServiceImpl 3: {}", DateUtil.now());
        long lastOrderCount = onlineOutpatientMapper.getLastTotalOrderCountTra(appCode, nowMonStr, lastMonStr);
        long lastTwoOrderCount = onlineOutpatientMapper.getLastTotalOrderCountTra(appCode, lastMonStr, lastTwoMonStr);
        log.info("TrafficViewServiceImpl 4: {}", DateUtil.now());
        long lastCirculationCount = prescriptionCirculationMapper.getCirculationTra(nowMonStr, lastMonStr);
        long lastTwoCirculationCount = prescriptionCirculationMapper.getCirculationTra(lastMonStr, lastTwoMonStr);
        log.info("TrafficViewServiceImpl 5: {}", DateUtil.now());

        // Both lists use the same order (visits, users, card bindings, orders, circulations), and
        // the ratio list below follows it. Index i therefore refers to the same metric in all
        // three.
        List<Long> currentMonthData = new ArrayList<>();
        currentMonthData.add(Long.valueOf(lastVisCount));
        currentMonthData.add(lastUserCount);
        currentMonthData.add(lastCarCount);
        currentMonthData.add(lastOrderCount);
        currentMonthData.add(lastCirculationCount);
        trafficViewDTO.setCurrentMonthData(currentMonthData);

        List<Long> lastMonthData = new ArrayList<>();
        lastMonthData.add(Long.valueOf(lastTwoVisCount));
        lastMonthData.add(lastTwoUserCount);
        lastMonthData.add(lastTwoCarCount);
        lastMonthData.add(lastTwoOrderCount);
        lastMonthData.add(lastTwoCirculationCount);
        trafficViewDTO.setLastMonthData(lastMonthData);

        //环比
        NumberFormat numberformat = NumberFormat.getInstance();
        numberformat.setMaximumFractionDigits(1);
        List<RatioDTO> ratio = new ArrayList<>();
        //就诊人数环比
        RatioDTO visRatioDTO = new RatioDTO();
        // getPer returns the unsigned relative change as a fraction, so the sign is carried only
        // by getType. For example, 90 visits against 120 gives |−30/120| = 0.25, printed as "25%"
        // with type DOWN.
        String visPer = numberformat.format(getPer(Long.parseLong(lastVisCount), Long.parseLong(lastTwoVisCount)) * 100);
        visRatioDTO.setPercent(visPer + "%");
        visRatioDTO.setType(getType(Long.parseLong(lastVisCount), Long.parseLong(lastTwoVisCount)));
        ratio.add(visRatioDTO);
        //新增用户环比
        RatioDTO userRatioDTO = new RatioDTO();
        String userPer = numberformat.format(getPer(lastUserCount, lastTwoUserCount) * 100);
        userRatioDTO.setPercent(userPer + "%");
        userRatioDTO.setType(getType(lastUserCount, lastTwoUserCount));
        ratio.add(userRatioDTO);
        //绑卡身份环比
        RatioDTO carRatioDTO = new RatioDTO();
        String carPer = numberformat.format(getPer(lastCarCount, lastTwoCarCount) * 100);
        carRatioDTO.setPercent(carPer + "%");
        carRatioDTO.setType(getType(lastCarCount, lastTwoCarCount));
        ratio.add(carRatioDTO);
        //预约单环比
        RatioDTO orderRatioDTO = new RatioDTO();
        String orderPer = numberformat.format(getPer(lastOrderCount, lastTwoOrderCount) * 100);
        orderRatioDTO.setPercent(orderPer + "%");
        orderRatioDTO.setType(getType(lastOrderCount, lastTwoOrderCount));
        ratio.add(orderRatioDTO);
        //流转单环比
        RatioDTO circulationRatioDTO = new RatioDTO();
        String circulationPer = numberformat.format(getPer(lastCirculationCount, lastTwoCirculationCount) * 100);
        log.info("getTrafficViewCirculationPer={}", circulationPer);
        circulationRatioDTO.setPercent(circulationPer + "%");
        circulationRatioDTO.setType(getType(lastCirculationCount, lastTwoCirculationCount));
        ratio.add(circulationRatioDTO);
        trafficViewDTO.setRatio(ratio);
        return trafficViewDTO;
    }

    @Override
    public TrafficViewRatioDTO getTrafficViewRatio(String appCode) {
        TrafficViewRatioDTO trafficViewDTO = new TrafficViewRatioDTO();
        DateTime nowDateTime = DateUtil.offsetDay(new Date(), 1);
        String nowMonStr = DateUtil.format(nowDateTime, YYYY_MM_DD);
        DateTime lastDateTime = DateUtil.offsetMonth(new Date(), -1);
        String lastMonStr = DateUtil.format(lastDateTime, YYYY_MM_DD);
        DateTime lastTwoDateTime = DateUtil.offsetMonth(new Date(), -2);
        String lastTwoMonStr = DateUtil.format(lastTwoDateTime, YYYY_MM_DD);

        log.info("TrafficViewServiceImpl 0: {}", DateUtil.now());
        // Unlike the windowed counts, these two queries take no dates. The new-user count is
        // filtered by appCode, and the card count takes no argument at all.
        long addUserCount = userCenterMapper.getAddUserCount(appCode);
        long allCarCount = userCenterMapper.getAllCarCount();
        log.info("TrafficViewServiceImpl 6: {}", DateUtil.now());
        long receiveCount = onlineOutpatientMapper.getReceiveCount(appCode, nowMonStr, lastMonStr);
        log.info("TrafficViewServiceImpl 7: {}", DateUtil.now());
        long paymentCount = prescriptionCirculationMapper.getPaymentCount(nowMonStr, lastMonStr);
        log.info("TrafficViewServiceImpl 8: {}", DateUtil.now());

        //除法
        NumberFormat numberformat = NumberFormat.getInstance();
        numberformat.setMaximumFractionDigits(1);
        //绑卡
        String bindPer = numberformat.format(addUserCount == 0 ? 0 : (float) allCarCount / (float) addUserCount * 100);
        trafficViewDTO.setBindCardPercent(bindPer + "%");
        //复诊占比
        long lastOrderCount = onlineOutpatientMapper.getLastTotalOrderCountTra(appCode, nowMonStr, lastMonStr);
        String followupPer = numberformat.format(lastOrderCount == 0 ? 0 : (float) receiveCount / (float) lastOrderCount * 100);
        trafficViewDTO.setFollowupCompletePercent(followupPer + "%");
        //购药支付
        long lastCirculationCount = prescriptionCirculationMapper.getCirculationTra(nowMonStr, lastMonStr);
        // Payments are divided by circulations over the same latest window, for example 30 of 40
        // gives "75%". A zero circulation count yields "0%".
        String lastCirculationPer = numberformat.format(lastCirculationCount == 0 ? 0 : (float) paymentCount / (float) lastCirculationCount * 100);
        trafficViewDTO.setPrescribePayPercent(lastCirculationPer + "%");
        return trafficViewDTO;
    }


    /**
     * Computes |num1 − num2| / num2 in float, with num1 the current value and num2 the previous
     * one. A zero previous value returns 0 even when the current value is positive, so 5 against 0
     * shows "0%" while getType still reports UP.
     */
    private float getPer(long num1, long num2) {
        float v = num2 == 0 ? 0 : (float) (num1 - num2) / (float) num2;
        return Math.abs(v);
    }

    /**
     * Compares the raw counts directly rather than the ratio, so the label stays correct even when
     * getPer returned 0 because the previous value was zero.
     */
    private String getType(long num1, long num2) {
        if (num1 == num2) {
            return FLAT;
        } else if (num1 > num2) {
            return UP;
        } else {
            return DOWN;
        }
    }


}

/*
 * Computes dashboard statistics about patients for one hospital app by combining counts from two
 * database mappers with figures fetched over HTTP from a statistics service and an evaluation
 * service. Every method builds its date windows afresh from the current clock. Dates are
 * yyyy-MM-dd strings, with a 00:00:00 suffix for mapper queries and without it for HTTP
 * parameters. Each method runs its queries and turns the counts into percentage strings, or into
 * change rates against the previous window. Calls share no state beyond the injected configuration
 * values and mappers, so they can happen in any order. getCoreIndicators fills a two-row chart
 * plus headline rates, while the other getters each return one count, a change rate and an advice
 * text chosen by the sign of that rate.
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.dto.CoreIndicatorsDTO;
import com.tormeria.dto.PatientCardBindingDTO;
import com.tormeria.dto.PatientComplaintDTO;
import com.tormeria.dto.PatientEvaluationDTO;
import com.tormeria.dto.PatientOrderDTO;
import com.tormeria.dto.RegisterDTO;
import com.tormeria.dto.UserVisitDTO;
import com.tormeria.mapper.db2.OnlineOutpatientMapper;
import com.tormeria.mapper.db4.UserCenterMapper;
import com.tormeria.service.PatientService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
@Transactional(rollbackFor = Exception.class)
public class PatientServiceImpl implements PatientService {

    @Value("${statistics.ip}")
    private String dev;

    @Value("${hospital.appCode}")
    private String appCode;

    @Value("${doctor-basedata.ip}")
    private String doctorBasedataIP;

    @Value("${doctor-usercenter.ip}")
    private String doctorUsercenterIP;

    @Autowired
    private UserCenterMapper userCenterMapper;

    @Autowired
    private OnlineOutpatientMapper onlineOutpatientMapper;

    @Override
    public CoreIndicatorsDTO getCoreIndicators() {
        CoreIndicatorsDTO entity = new CoreIndicatorsDTO();
        //获取今天的时间
        DateTime dateTime = DateUtil.offsetDay(new Date(), 0);
        //获取昨日的时间
        DateTime yesterday = DateUtil.offsetDay(new Date(), -1);
        //今天的时间
        String todayStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";

        // Yesterday's date ends every evaluation and visitor window, so today's partial data is
        // left out of those figures.
        String lastDayStrURL = DateUtil.format(yesterday, "yyyy-MM-dd");

        String todayStrURL = DateUtil.format(dateTime, "yyyy-MM-dd");
        //一周前的时间
        dateTime = DateUtil.offsetDay(new Date(), -7);
        // Midnight seven days back; the timestamp form goes to mapper queries, the plain date form
        // just below to HTTP parameters.
        String lastWeekStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";

        String lastWeekStrURL = DateUtil.format(dateTime, "yyyy-MM-dd");

        dateTime = DateUtil.offsetDay(new Date(), -8);
        // Eight days back; in this method it is only logged.
        String lastWeekStrURL1 = DateUtil.format(dateTime, "yyyy-MM-dd");
        //30天前的时间
        dateTime = DateUtil.offsetDay(new Date(), -30);
        // Holds midnight thirty days back, not two weeks back; it starts every window of the
        // second chart row.
        String lastTwoWeekStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";

        String lastTwoWeekStrURL = DateUtil.format(dateTime, "yyyy-MM-dd");

        log.info("todayStr: {}", todayStr);
        log.info("lastTwoWeekStr: {}", lastTwoWeekStr);
        log.info("lastDayStrURL: {}", lastDayStrURL);
        log.info("todayStrURL: {}", todayStrURL);
        log.info("lastWeekStrURL: {}", lastWeekStrURL);
        log.info("lastWeekStrURL1: {}", lastWeekStrURL1);
        log.info("lastTwoWeekStrURL: {}", lastTwoWeekStrURL);
        //初始化图表、列表中的数据
        List<String> weekNum = new ArrayList<>();
        List<String> twoWeekNum = new ArrayList<>();
        //本周就诊评价查询
        PatientEvaluationDTO dto = new PatientEvaluationDTO();
        dto.setAppCode(this.appCode);
        dto.setPageNum(1);
        // Only the totalNum and goodNum fields under data are read from the response, so a
        // single-record page is enough.
        dto.setPageSize(1);
        // The same DTO is sent twice, first with service code 53110 and then with zxmz after only
        // servCode is changed, and the two sets of totals are summed.
        dto.setServCode("53110");
        dto.setStartTime(lastWeekStrURL);
        dto.setEndTime(lastDayStrURL);
        String json = JSON.toJSONString(dto);
        String result2 = HttpRequest.post(this.doctorBasedataIP + "/patient/evaluation/listEvaluation")
                .contentType("application/json")
                .header("Accept", "application/json")
                .body(json).execute().body();
        log.info("result2: {}", result2);
        JSONObject jsonObject2 = JSON.parseObject(result2);
        JSONObject dataObj = jsonObject2.getJSONObject("data");
        Long followAll = dataObj.getLong("totalNum");
        Long followStar = dataObj.getLong("goodNum");

        dto.setServCode("zxmz");
        String json2 = JSON.toJSONString(dto);
        String result3 = HttpRequest.post(this.doctorBasedataIP + "/patient/evaluation/listEvaluation")
                .contentType("application/json")
                .header("Accept", "application/json")
                .body(json2).execute().body();
        log.info("result3: {}", result3);
        JSONObject jsonObject3 = JSON.parseObject(result3);
        JSONObject dataObj1 = jsonObject3.getJSONObject("data");
        Long conAll = dataObj1.getLong("totalNum");
        Long conStar = dataObj1.getLong("goodNum");

        log.info("conStar: {}",conStar);
        log.info("followStar: {}",followStar);

        log.info("conAll: {}",conAll);
        log.info("followAll: {}",followAll);

        // Weekly evaluation rate as good reviews over all reviews across both service codes; 8
        // good of 10 plus 9 good of 10 gives 85.0, added as "85". If both totals are zero the
        // division is 0.0/0, giving NaN, and the long cast turns NaN into 0.
        double weekEvalRate = ((double) (conStar + followStar)/(conAll + followAll))*100;
        weekNum.add(String.valueOf((long)weekEvalRate));
        //近30天就诊评价查询
        PatientEvaluationDTO dto1 = new PatientEvaluationDTO();
        dto1.setAppCode(this.appCode);
        dto1.setPageNum(1);
        dto1.setPageSize(1);
        dto1.setServCode("53110");
        dto1.setStartTime(lastTwoWeekStrURL);
        dto1.setEndTime(lastDayStrURL);
        String json3 = JSON.toJSONString(dto1);
        String result4 = HttpRequest.post(this.doctorBasedataIP + "/patient/evaluation/listEvaluation")
                .contentType("application/json")
                .header("Accept", "application/json")
                .body(json3).execute().body();
        log.info("result4: {}", result4);
        JSONObject jsonObject4 = JSON.parseObject(result4);
        JSONObject dataObj4 = jsonObject4.getJSONObject("data");
        Long followTwoAll = dataObj4.getLong("totalNum");
        Long followStarTwo = dataObj4.getLong("goodNum");

        dto1.setServCode("zxmz");
        String json4 = JSON.toJSONString(dto1);
        String result5 = HttpRequest.post(this.doctorBasedataIP + "/patient/evaluation/listEvaluation")
                .contentType("application/json")
                .header("Accept", "application/json")
                .body(json4).execute().body();
        log.info("result5: {}", result5);
        JSONObject jsonObject5 = JSON.parseObject(result5);
        JSONObject dataObj5 = jsonObject5.getJSONObject("data");
        Long conTwoAll = dataObj5.getLong("totalNum");
        Long conStarTwo = dataObj5.getLong("goodNum");

        log.info("conStarTwo: {}",conStarTwo);
        log.info("followStarTwo: {}",followStarTwo);

        log.info("conTwoAll: {}",conTwoAll);
        log.info("followTwoAll: {}",followTwoAll);

        // Unlike the weekly rate, a zero total is caught explicitly here and yields 0.
        double twoWeekEvalRate = conTwoAll + followTwoAll == 0 ? 0 : ((double) (conStarTwo + followStarTwo)/(conTwoAll + followTwoAll))*100;
        twoWeekNum.add(new DecimalFormat("#").format(Math.abs(twoWeekEvalRate)));
        //地址接口
        String visitorsUrl = this.dev + "app/operation/log/getappuv?appCode=" + this.appCode + "&endTime=" + lastDayStrURL + "&startTime=" + lastWeekStrURL;
        //请求接口返回数据
        String visitorsResult = HttpUtil.get(visitorsUrl, CharsetUtil.CHARSET_UTF_8);
        //转obj对象
        JSONObject visitorsJsonObject = JSON.parseObject(visitorsResult);
        //解析数据
        String visitorsData = visitorsJsonObject.get("data").toString();
        // The count stays a string: it is compared with "0" to avoid dividing by zero, and it is
        // parsed with Long.parseLong only when it differs, which throws NumberFormatException if
        // it is not a whole number.
        String visitorsCount = JSON.parseObject(visitorsData).get("data").toString();
        log.info("visitorsCount: {}",visitorsCount);

        // Mapper count for the week, called with the later bound first: today's midnight, then
        // midnight seven days back. It is reused below as the card-rate denominator and as the
        // registration count.
        long lastUserCount = this.userCenterMapper.selectCountUser(todayStr, lastWeekStr);
        log.info("lastUserCount: {}",lastUserCount);
        // Mapper count over the week's unique visitors; 30 against 200 visitors gives 15.0.
        double lastUserRate = Objects.equals(visitorsCount, "0") ? 0 : ((double) lastUserCount/(Long.parseLong(visitorsCount)))*100;

        //地址接口
        String visitorsUrl1 = this.dev + "app/operation/log/getappuv?appCode=" + this.appCode + "&endTime=" + lastDayStrURL + "&startTime=" + lastTwoWeekStrURL;
        //请求接口返回数据
        String visitorsResult1 = HttpUtil.get(visitorsUrl1, CharsetUtil.CHARSET_UTF_8);
        //转obj对象
        JSONObject visitorsJsonObject1 = JSON.parseObject(visitorsResult1);
        //解析数据
        String visitorsData1 = visitorsJsonObject1.get("data").toString();
        String visitorsCount1 = JSON.parseObject(visitorsData1).get("data").toString();
        log.info("visitorsCount1: {}",visitorsCount1);

        long lastUserCount1 = this.userCenterMapper.selectCountUser(todayStr, lastTwoWeekStr);
        log.info("lastUserCount1: {}",lastUserCount1);
        double lastUserTwoRate = Objects.equals(visitorsCount1, "0") ? 0 : ((double) lastUserCount1/(Long.parseLong(visitorsCount1)))*100;

        // Card count from selectCountUserCar over the same seven-day window, divided by
        // lastUserCount; 12 against 30 gives 40.0, added as "40".
        long lastCarCount = this.userCenterMapper.selectCountUserCar(todayStr, lastWeekStr);
        log.info("lastCarCount: {}",lastCarCount);
        double lastCardRate = lastUserCount == 0 ? 0 : ((double) lastCarCount/lastUserCount)*100;
        weekNum.add(String.valueOf((long)lastCardRate));

        long lastCarTwoCount = this.userCenterMapper.selectCountUserCar(todayStr, lastTwoWeekStr);
        log.info("lastCarTwoCount: {}",lastCarTwoCount);
        double lastCardTwoRate = lastUserCount1 == 0 ? 0 : ((double) lastCarTwoCount/lastUserCount1)*100;
        twoWeekNum.add(new DecimalFormat("#").format(Math.abs(lastCardTwoRate)));

        // The third position of both rows is always "0".
        weekNum.add("0");
        twoWeekNum.add("0");

        // This window runs to today rather than yesterday, unlike the visitor and evaluation
        // windows; the response nests the figure as data.count.
        String followUrl = this.dev + "api/v1/data/operation/log/getFollowUp?startTime=" + lastWeekStrURL + "&endTime=" + todayStrURL + "&appCode=" + this.appCode;
        //请求接口返回数据
        String followResult = HttpUtil.get(followUrl, CharsetUtil.CHARSET_UTF_8);
        //转obj对象
        JSONObject followJsonObject = JSON.parseObject(followResult);
        //解析数据
        String followData = followJsonObject.get("data").toString();
        String followCount = JSON.parseObject(followData).get("count").toString();

        log.info("followCount: {}",followCount);

        // This mapper takes the earlier bound first, the reverse of the userCenterMapper calls
        // above.
        long count = this.onlineOutpatientMapper.getFollowUserCount(lastWeekStr, todayStr);
        log.info("count: {}",count);
        // Follow-up user count over the service's follow-up figure; 9 against 20 gives 45.0.
        double followRate = Objects.equals(followCount, "0") ? 0 : ((double) count/(Long.parseLong(followCount)))*100;
        weekNum.add(new DecimalFormat("#").format(Math.abs(followRate)));

        String followUrl1 = this.dev + "api/v1/data/operation/log/getFollowUp?startTime=" + lastTwoWeekStrURL + "&endTime=" + todayStrURL + "&appCode=" + this.appCode;
        //请求接口返回数据
        String followResult1 = HttpUtil.get(followUrl1, CharsetUtil.CHARSET_UTF_8);
        //转obj对象
        JSONObject followJsonObject1 = JSON.parseObject(followResult1);
        //解析数据
        String followData1 = followJsonObject1.get("data").toString();
        String followCount1 = JSON.parseObject(followData1).get("count").toString();

        log.info("followCount1: {}",followCount1);

        long count1 = this.onlineOutpatientMapper.getFollowUserCount(lastTwoWeekStr, todayStr);
        log.info("count1: {}",count1);
        double followTwoRate = Objects.equals(followCount1, "0") ? 0 : ((double) count1/(Long.parseLong(followCount1)))*100;

        twoWeekNum.add(new DecimalFormat("#").format(Math.abs(followTwoRate)));

        // The visitor rates computed earlier are added last, so each row's order follows the chart
        // layout rather than the order of computation.
        weekNum.add(String.valueOf((long)lastUserRate));
        twoWeekNum.add(new DecimalFormat("#").format(Math.abs(lastUserTwoRate)));
        //输入数据到图表
        List<List<String>> chartData = new ArrayList<>();
        chartData.add(weekNum);
        chartData.add(twoWeekNum);
        entity.setChartData(chartData);
        //统计区域
        RegisterDTO register = new RegisterDTO();
        // The previous week for the registration trend spans fourteen to seven days back.
        dateTime = DateUtil.offsetDay(new Date(), -14);
        String weekStr = DateUtil.format(dateTime, "yyyy-MM-dd");
        log.info("weekCount: {}",weekStr);
        // Both arguments are plain dates without the 00:00:00 suffix, later bound first as in the
        // lastUserCount call.
        long weekCount = this.userCenterMapper.selectCountUser(lastWeekStrURL,weekStr);
        log.info("weekCount: {}",weekCount);
        register.setCount(lastUserCount);
        // Week-over-week change in percent; 120 this week against 100 the week before gives 20.0,
        // so trend UP and "20%". A previous count of 0 forces FLAT.
        double huanbi = weekCount == 0 ? 0 : ((double) (lastUserCount - weekCount)/weekCount)*100;
        if(huanbi < 0){
            register.setTrend("DOWN");
            // The cast truncates before abs, so a change of -0.4 still reports DOWN, with "0%".
            register.setTrendRate(Math.abs((long)huanbi) + "%");
        }else if(huanbi > 0){
            register.setTrend("UP");
            register.setTrendRate((long)huanbi + "%");
        }else {
            register.setTrend("FLAT");
            register.setTrendRate("0%");
        }
        entity.setRegister(register);

        // Same ratio as the first-row card rate, truncated, with a percent sign.
        entity.setCardBindRate(lastUserCount == 0 ? "0%" : (long)(((double) lastCarCount/lastUserCount)*100) + "%");

        // Same ratio as the first-row follow-up rate but truncated instead of rounded, so 45.6
        // gives "45%" here and "46" in the chart.
        entity.setOrderRate(Objects.equals(followCount, "0") ? "0%" : (long)(((double) count/(Long.parseLong(followCount)))*100) + "%");

        //角标
        //全部就诊评价查询
        PatientEvaluationDTO dto2 = new PatientEvaluationDTO();
        dto2.setAppCode(this.appCode);
        dto2.setPageNum(1);
        dto2.setPageSize(1);
        dto2.setServCode("53110");
        String json6 = JSON.toJSONString(dto2);
        String result6 = HttpRequest.post(this.doctorBasedataIP + "/patient/evaluation/listEvaluation")
                .contentType("application/json")
                .header("Accept", "application/json")
                .body(json6).execute().body();
        log.info("result6: {}", result6);
        JSONObject jsonObject6 = JSON.parseObject(result6);
        JSONObject dataObj6 = jsonObject6.getJSONObject("data");
        Long totalNum = dataObj6.getLong("totalNum");
        Long goodNum = dataObj6.getLong("goodNum");

        dto2.setServCode("zxmz");
        String json7 = JSON.toJSONString(dto2);
        String result7 = HttpRequest.post(this.doctorBasedataIP + "/patient/evaluation/listEvaluation")
                .contentType("application/json")
                .header("Accept", "application/json")
                .body(json7).execute().body();
        log.info("result7: {}", result7);
        JSONObject jsonObject7 = JSON.parseObject(result7);
        JSONObject dataObj7 = jsonObject7.getJSONObject("data");
        Long totalNum1 = dataObj7.getLong("totalNum");
        Long goodNum1 = dataObj7.getLong("goodNum");

        log.info("totalNum: {}",totalNum);
        log.info("goodNum: {}",goodNum);

        log.info("totalNum1: {}",totalNum1);
        log.info("goodNum1: {}",goodNum1);

        // Overall favourable rate rounded with Math.round; 0/0 again gives NaN, which Math.round
        // turns into 0.
        double favorableRate = ((double) (goodNum + goodNum1)/(totalNum + totalNum1))*100;
        entity.setFavorableRate(Math.round(favorableRate) + "%");

        // The complaint rate is a fixed "0%", matching getPatientComplaint.
        entity.setComplaintRate("0%");

        return entity;
    }

    @Override
    public UserVisitDTO getUserVisit() {

        UserVisitDTO entity = new UserVisitDTO();
        //获取昨日的时间
        DateTime dateTime = DateUtil.offsetDay(new Date(), -1);
        String lastDayStr = DateUtil.format(dateTime, "yyyy-MM-dd");
        //一周前的时间
        dateTime = DateUtil.offsetDay(new Date(), -7);
        String lastWeekStr = DateUtil.format(dateTime, "yyyy-MM-dd");

        dateTime = DateUtil.offsetDay(new Date(), -8);
        String lastWeekStr1 = DateUtil.format(dateTime, "yyyy-MM-dd");
        //两周前的时间
        dateTime = DateUtil.offsetDay(new Date(), -14);
        String lastTwoWeekStr = DateUtil.format(dateTime, "yyyy-MM-dd");
        //地址接口
        String visitorsUrl = this.dev + "app/operation/log/getappuv?appCode=" + this.appCode + "&endTime=" + lastDayStr + "&startTime=" + lastWeekStr;
        //请求接口返回数据
        String visitorsResult = HttpUtil.get(visitorsUrl, CharsetUtil.CHARSET_UTF_8);
        //转obj对象
        JSONObject visitorsJsonObject = JSON.parseObject(visitorsResult);
        //解析数据
        String visitorsData = visitorsJsonObject.get("data").toString();
        String visitorsCount = JSON.parseObject(visitorsData).get("data").toString();
        log.info("visitorsCount: {}",visitorsCount);
        //地址接口
        String visitorsUrl1 = this.dev + "app/operation/log/getappuv?appCode=" + this.appCode + "&endTime=" + lastWeekStr1 + "&startTime=" + lastTwoWeekStr;
        //请求接口返回数据
        String visitorsResult1 = HttpUtil.get(visitorsUrl1, CharsetUtil.CHARSET_UTF_8);
        //转obj对象
        JSONObject visitorsJsonObject1 = JSON.parseObject(visitorsResult1);
        //解析数据
        String visitorsData1 = visitorsJsonObject1.get("data").toString();
        String visitorsCount1 = JSON.parseObject(visitorsData1).get("data").toString();
        log.info("visitorsCount1: {}",visitorsCount1);
        //结构数据
        entity.setCount(Long.parseLong(visitorsCount));
        //计算环比
        double huanbi = Objects.equals(visitorsCount1, "0") ? 0 : ((Double.parseDouble(visitorsCount) - Double.parseDouble(visitorsCount1))/Double.parseDouble(visitorsCount1))*100;
        log.info("huanbi: {}",huanbi);
        if(huanbi < 0){
            entity.setRate(Math.round(huanbi) + "%");
            entity.setAnalysisText("数据表示近7日增长不理想，建议加大宣传力度。");
        }else if(huanbi > 0){
            entity.setRate(Math.round(huanbi) + "%");
            entity.setAnalysisText("数据表示近7日增长理想，建议继续保持。");
        }else {
            entity.setRate(Math.round(huanbi) + "%");
            if(0 == Long.parseLong(visitorsCount)){
                entity.setAnalysisText("数据表示结果非常不理想，建议从宣传推广、开放科室/药品、特色服务等多方面进行优化。");
            }else {
                entity.setAnalysisText("数据表示近7日波动不大，稳定增加。");
            }
        }
        return entity;
    }

    @Override
    public PatientCardBindingDTO getPatientCardBinding() {

        PatientCardBindingDTO entity = new PatientCardBindingDTO();
        //获取今天的时间
        DateTime dateTime = DateUtil.offsetDay(new Date(), 0);
        String todayStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";
        //一周前的时间
        dateTime = DateUtil.offsetDay(new Date(), -7);
        String lastWeekStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";
        //两周前的时间
        dateTime = DateUtil.offsetDay(new Date(), -14);
        String lastTwoWeekStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";

        long lastCarCount = this.userCenterMapper.selectCountCar(todayStr, lastWeekStr);
        log.info("lastCarCount: {}",lastCarCount);
        long lastCarTwoCount = this.userCenterMapper.selectCountCar(lastWeekStr, lastTwoWeekStr);
        log.info("lastCarTwoCount: {}",lastCarTwoCount);

        entity.setCount(lastCarCount);
        // Math.round rounds half up, so -12.5 becomes "-12%" and 12.5 becomes "13%".
        double huanbi = lastCarTwoCount == 0 ? 0 : (((double) lastCarCount - lastCarTwoCount)/lastCarTwoCount)*100;
        if(huanbi < 0){
            entity.setRate(Math.round(huanbi) + "%");
            entity.setAnalysisText("数据表示近7日增长不理想，建议多推广特色服务。");
        }else if(huanbi > 0){
            entity.setRate(Math.round(huanbi) + "%");
            entity.setAnalysisText("数据表示近7日增长理想，建议继续保持。");
        }else {
            entity.setRate(Math.round(huanbi) + "%");
            if(0 == lastCarCount){
                entity.setAnalysisText("数据表示结果非常不理想，建议从宣传推广、开放特色服务等多方面进行优化。");
            }else {
                entity.setAnalysisText("数据表示近7日波动不大，稳定增加。");
            }
        }
        return entity;
    }

    @Override
    public PatientOrderDTO getPatientOrder() {

        PatientOrderDTO entity = new PatientOrderDTO();
        //获取今天的时间
        DateTime dateTime = DateUtil.offsetDay(new Date(), 0);
        String todayStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";
        //一周前的时间
        dateTime = DateUtil.offsetDay(new Date(), -7);
        String lastWeekStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";
        //两周前的时间
        dateTime = DateUtil.offsetDay(new Date(), -14);
        String lastTwoWeekStr = DateUtil.format(dateTime, "yyyy-MM-dd") + " 00:00:00";

        long weekFollowCount = this.onlineOutpatientMapper.getFollowUserCount(lastWeekStr, todayStr);
        log.info("weekFollowCount: {}",weekFollowCount);
        long lastWeekFollowCount = this.onlineOutpatientMapper.getFollowUserCount(lastTwoWeekStr, lastWeekStr);
        log.info("lastWeekFollowCount: {}",lastWeekFollowCount);

        long weekConsultCount = this.onlineOutpatientMapper.getZxUserCount(lastWeekStr, todayStr);
        log.info("weekConsultCount: {}",weekConsultCount);
        long lastWeekConsultCount = this.onlineOutpatientMapper.getZxUserCount(lastTwoWeekStr, lastWeekStr);
        log.info("lastWeekConsultCount: {}",lastWeekConsultCount);

        entity.setCount(weekFollowCount + weekConsultCount);
        // A zero total for the earlier week forces the change to 0 instead of dividing by zero.
        double huanbi = lastWeekFollowCount + lastWeekConsultCount == 0 ? 0 : (((double) (weekFollowCount + weekConsultCount) - (lastWeekFollowCount + lastWeekConsultCount))/(lastWeekFollowCount + lastWeekConsultCount))*100;
        if(huanbi < 0){
            entity.setRate(Math.round(huanbi) + "%");
            entity.setAnalysisText("数据表示近7日增长不理想，建议开放更多科室与医生，为患者提供更多选择。");
        }else if(huanbi > 0){
            entity.setRate(Math.round(huanbi) + "%");
            entity.setAnalysisText("数据表示近7日增长理想，建议继续保持。");
        }else {
            entity.setRate(Math.round(huanbi) + "%");
            // The very-unsatisfactory text appears only when both current-week counts are zero.
            if(0 == weekFollowCount + weekConsultCount){
                entity.setAnalysisText("数据表示结果非常不理想，建议从宣传推广、开放科室/药品等多方面进行优化。");
            }else {
                entity.setAnalysisText("数据表示近7日波动不大，稳定增加。");
            }
        }
        return entity;
    }

    @Override
    public PatientComplaintDTO getPatientComplaint() {

        PatientComplaintDTO entity = new PatientComplaintDTO();

        entity.setCount(0L);
        entity.setRate("0%");
        entity.setAnalysisText("");
        return entity;
    }
}

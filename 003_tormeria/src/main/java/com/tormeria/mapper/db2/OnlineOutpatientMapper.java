package com.tormeria.mapper.db2;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.tormeria.dto.ComTimeDTO;
import com.tormeria.vo.OrderCountForMangVo;
import com.tormeria.vo.OrderListForCountReqVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * All queries route to db2. Callers shown here pass day arguments as yyyy-MM-dd and month
 * arguments as yyyy-MM.
 */
@Mapper
@DS("db2")
public interface OnlineOutpatientMapper {

    /**
     * 线上问诊当天注册数
     * @return
     */
    Long getOnline(@Param("format") String format);

    /**
     * 线上问诊月收入总和
     * @param month
     * @return
     */
    Double getVisit(@Param("month") String month);


    /**
     * 线上问诊累计注册数（条），其中现场无患者信息
     * @return
     */
    long getConsultCount(@Param("appCode") String appCode);

    /**
     * 线上复诊累计注册数（条），其中现场无患者信息
     * @return
     */
    long getFollowupCount(@Param("appCode") String appCode);

    /**
     * 上月线上问诊总订单量
     * @param lastMonStr
     * @return
     */
    Long getLastTotalOrderCount(@Param("appCode") String appCode,@Param("lastMonStr") String lastMonStr);

    /**
     * These three take only the month string, with no appCode argument, so the SQL cannot filter
     * them by app code.
     */
    Long getFinishOrderCount(@Param("lastMonStr") String lastMonStr);
    Long getRefundOrderCount(@Param("lastMonStr") String lastMonStr);
    Long getUnFinishOrderCount(@Param("lastMonStr") String lastMonStr);

    Long getReceiveCount(@Param("appCode") String appCode,String startTime,String endTime);

    /**
     * 上月 云门诊 视频转诊 订单量
     * @param appCode
     * @return
     */
    Long getLastTotalOrderCountTra(@Param("appCode")String appCode,String startTime,String endTime);

    /**
     * The request object is the single unannotated parameter, so the SQL reads its properties
     * directly by property name.
     */
    List<OrderCountForMangVo> selectOrderDocCount(OrderListForCountReqVo orderListForCountReqVo);

    /**
     * 问诊已接诊服务评价星级总和
     * @param startTime
     * @param endTime
     * @return
     */
    Long getConsultingStarCount(String startTime,String endTime);

    /**
     * 复诊已接诊服务评价星级总和
     * @param startTime
     * @param endTime
     * @return
     */
    Long getFollowStarCount(String startTime,String endTime);


    /**
     * 问诊接诊数
     * @param startTime
     * @param endTime
     * @return
     */
    Long getConsultingCount(String startTime,String endTime);

    /**
     * 复诊接诊数
     * @param startTime
     * @param endTime
     * @return
     */
    Long getFollowCount(String startTime,String endTime);

    /**
     * 累计
     * 复诊购药患者人数
     * @param startTime
     * @param endTime
     * @return
     */
    Long getFollowUserCount(String startTime,String endTime);

    /**
     * 累计
     * 咨询购药患者人数
     * @param startTime
     * @param endTime
     * @return
     */
    Long getZxUserCount(String startTime,String endTime);

    /**
     * 复诊患开单人数
     * @param startTime
     * @param endTime
     * @return
     */
    Long getFollowAllCount(String startTime,String endTime);

    /**
     * 复诊已取单人数
     * @param startTime
     * @param endTime
     * @return
     */
    Long getFollowAllCommitCount(String startTime,String endTime);

    /**
     * 复诊平均接诊时长
     * @param startTime
     * @param endTime
     * @return
     */
    List<ComTimeDTO> getComTime(String startTime,String endTime);
}

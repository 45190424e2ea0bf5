package com.tormeria.mapper.db3;

import com.baomidou.dynamic.datasource.annotation.DS;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Routes to db3. getCountDrug has a same-named counterpart on the db5 mapper, and which database
 * answers depends on which mapper is injected.
 */
@Mapper
@DS("db3")
public interface PrescriptionCirculationMapper {

    /**
     * 处方流转当天注册数
     * @return
     */
    Long getCirculation(@Param("format") String format);

    /**
     * 处方流转月收入总和
     * @param month
     * @return
     */
    Double getDrugs(@Param("month") String month);


    /**
     * 处方流转累计注册数量
     * @return
     */
    long getPrescribeCount();

    /**
     * 慢病流转订单量-商城订单支付总量
     * @param startTime
     * @param endText
     * @return
     */
    Long getPaymentCount(String startTime,String endText);

    /**
     * 上月 健康商城 视频转诊 订单量
     * @param startTime
     * @param endTime
     * @return
     */
    Long getCirculationTra(String startTime,String endTime);

    /**
     * 处方外流用药人数-复诊/慢病患者线上问诊开单后并在外健康购药，则统计1一次
     * @param appCode
     * @return
     */
    Long getCountDrug(@Param("appCode") String appCode);
}

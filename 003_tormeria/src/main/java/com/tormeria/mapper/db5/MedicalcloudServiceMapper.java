/*
 * MyBatis mapper routed to the db5 data source, with one count query filtered by the app code.
 */
package com.tormeria.mapper.db5;

import com.baomidou.dynamic.datasource.annotation.DS;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
@DS("db5")
public interface MedicalcloudServiceMapper {

    /**
     * 处方外流用药人数-复诊/慢病患者线上问诊开单后并在外健康购药，则统计1一次
     * @param appCode
     * @return
     */
    Long getCountDrug(@Param("appCode") String appCode);
}

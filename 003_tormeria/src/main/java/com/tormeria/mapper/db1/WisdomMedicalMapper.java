/*
 * MyBatis mapper routed to the db1 data source by the dynamic-datasource annotation. It gives
 * registrations for one date string, monthly registration income for a hospital code and month,
 * and an overall registration count.
 */
package com.tormeria.mapper.db1;

import com.baomidou.dynamic.datasource.annotation.DS;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
@DS("db1")
public interface WisdomMedicalMapper {

    /**
     * 智慧就医当天注册数
     * @return
     */
    Long getMedical(@Param("format") String format);


    /**
     * 智慧就医月挂号收入总和
     * @param hospitalCode
     * @param month
     * @return
     */
    Double getRegister(@Param("hospitalCode")String hospitalCode,@Param("month")String month);


    /**
     * 智慧就医累计注册数量
     * @return
     */
    long getRegisterCount();


}

/*
 * MyBatis mapper on the db1 data source, with its SQL kept outside this interface. It counts and
 * reads patient users created before a given day or within a day window, and pages the
 * before-today read by offset and batch size.
 */
package com.tormeria.mapper.db1;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.tormeria.entity.UcPatientUserEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
@DS("db1")
public interface NanChangMapper {
    Long selectBeforeTodayDataCount(String todayStr);

    List<UcPatientUserEntity> selectBeforeTodayData(String todayStr, Long offset, Long batchSize);

    Long selectYesterdayDataCount(String yesterdayStr, String todayStr);

    Long selectYesterdayUpdateDataCount(String yesterdayStr, String todayStr);

    List<UcPatientUserEntity> selectYesterdayUpdateData(String yesterdayStr, String todayStr);
}

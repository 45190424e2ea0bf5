/*
 * Copies patient-user rows read from the db2 database into the ClickHouse table
 * byh_data_integrate.ly_uc_patient_user and logs each run as a task record in ClickHouse.
 * startScheduledTask prepares one ClickHouse data source, looks up the record named by LYT and
 * runs firstTask only when none is returned. firstTask counts rows through the mapper with today's
 * date string, fetches them in pages of query.batchSize and hands each page to
 * addLuoYangPatientUser for a JDBC batch insert. Totals, the success flag and start and end times
 * collect in a ScheduledTaskRecordEntity, which is written last through
 * ClickHouseConnectUtils.addTaskRecord.
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.clickhouse.ClickHouseConnectUtils;
import com.tormeria.entity.ScheduledTaskRecordEntity;
import com.tormeria.entity.UcPatientUserEntity;
import com.tormeria.mapper.db2.LuoYangMapper;
import com.tormeria.service.LuoYangService;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import ru.yandex.clickhouse.ClickHouseConnection;
import ru.yandex.clickhouse.ClickHouseDataSource;

@Service
public class LuoYangServiceImpl implements LuoYangService {
    private static final Logger log = LoggerFactory.getLogger(LuoYangServiceImpl.class);

    @Autowired
    private LuoYangMapper luoYangMapper;

    @Autowired
    private ClickHouseConnectUtils clickHouseConnectUtils;

    /**
     * Page size for mapper reads. A count at or below it is fetched in one query, and its text is
     * stored as the record's taskBatch.
     */
    @Value("${query.batchSize}")
    private Integer batchSize;

    /**
     * Task name used both for the lookup in startScheduledTask and for every record this class
     * writes.
     */
    public static final String LYT = "lyt_task";
    /**
     * Pattern for turning the dob, create_time and update_time dates into strings before they are
     * bound.
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void startScheduledTask() {
        // One data source is built per call and passed to the task-record lookup and to every
        // write below.
        ClickHouseDataSource clickHouseDataSource = clickHouseConnectUtils.prepareDataSource();
        ScheduledTaskRecordEntity entity = clickHouseConnectUtils.queryTaskRecord(clickHouseDataSource, LYT);
        log.info("startScheduledTask entity: {}", JSON.toJSONString(entity));
        // Only a null result from queryTaskRecord leads to firstTask; otherwise this method does
        // nothing more after logging.
        if (Objects.isNull(entity)) {
            firstTask(clickHouseDataSource);
        }
    }

    /**
     * 初次任务
     * @param clickHouseDataSource 数据源
     */
    private void firstTask(ClickHouseDataSource clickHouseDataSource) {
        // Fields shared by every outcome are filled first; taskTotal, isRunSuccess and
        // successTotal are set only when count is above zero.
        ScheduledTaskRecordEntity entity = new ScheduledTaskRecordEntity();
        entity.setTaskName(LYT);
        entity.setIsEnable("1");
        entity.setDbName("ih_user_center");
        entity.setTableName("uc_patient_user");
        entity.setTaskStartTime(DateUtil.now());
        entity.setTaskBatch(String.valueOf(batchSize));
        entity.setCreateTime(DateUtil.date().toString());
        entity.setUpdateTime(DateUtil.date().toString());

        // Offsetting by zero days keeps the current time, and the yyyy-MM-dd format drops the time
        // part, leaving just today's date for the mapper.
        DateTime dateTime = DateUtil.offsetDay(new Date(), 0);
        String todayStr = DateUtil.format(dateTime, "yyyy-MM-dd");
        log.info("ly_uc_patient_user firstTask todayStr: {}", todayStr);

        Long count = luoYangMapper.selectBeforeTodayDataCount(todayStr);
        log.info("ly_uc_patient_user firstTask count: {}", count);
        int successCount = 0;
        // With a zero count no rows are read, but the record below is still written with its end
        // time set.
        if (count > 0) {
            entity.setTaskTotal(String.valueOf(count));
            try {
                // Small case: with batchSize 1000 and count 640, one query at offset 0 asks for
                // 640 rows.
                if (count <= batchSize) {
                    log.info("ly_uc_patient_user firstTask once write");
                    List<UcPatientUserEntity> list = luoYangMapper.selectBeforeTodayData(todayStr, 0L, count);
                    addLuoYangPatientUser(clickHouseDataSource, list);
                    successCount = list.size();
                    entity.setIsRunSuccess("1");
                } else {
                    log.info("ly_uc_patient_user firstTask batch write");
                    // Integer division plus one gives the page count: count 2500 with batchSize
                    // 1000 gives 2500 / 1000 + 1 = 3 pages.
                    long pages = count / batchSize + 1;
                    for (long currPage = 1; currPage <= pages; currPage++) {
                        // Offset is (currPage - 1) * batchSize, so pages 1 to 3 read from 0, 1000
                        // and 2000. The cast turns the Integer into a long so that it boxes to the
                        // Long the mapper takes.
                        List<UcPatientUserEntity> list = luoYangMapper.selectBeforeTodayData(todayStr, (currPage - 1) * batchSize, (long) batchSize);
                        addLuoYangPatientUser(clickHouseDataSource, list);
                        // successCount grows only after a page's insert returns, so on failure it
                        // counts just the rows of pages written before the exception.
                        successCount += list.size();
                    }
                    entity.setIsRunSuccess("1");
                }
            } catch (Exception e) {
                log.error("ly_uc_patient_user firstTask: ", e.getMessage());
                log.error("exception: ", e);
                entity.setIsRunSuccess("2");
            } finally {
                // successCount is stored on both the success and the failure path.
                entity.setSuccessTotal(String.valueOf(successCount));
            }
        }
        entity.setTaskEndTime(DateUtil.now());
        log.info("ly_uc_patient_user firstTask ScheduledTaskRecordEntity: {}", JSON.toJSONString(entity));
        // Written on every path, including a zero count or a caught exception.
        clickHouseConnectUtils.addTaskRecord(clickHouseDataSource, entity);
    }

    /**
     * 每日任务
     * @param clickHouseDataSource 数据源
     */
    private void dailyTask(ClickHouseDataSource clickHouseDataSource) {
        ScheduledTaskRecordEntity entity = new ScheduledTaskRecordEntity();
        entity.setTaskName(LYT);
        entity.setIsEnable("1");
        entity.setDbName("ih_user_center");
        entity.setTableName("uc_patient_user");
        entity.setTaskStartTime(DateUtil.now());
        entity.setTaskBatch(String.valueOf(batchSize));
        entity.setCreateTime(DateUtil.date().toString());
        entity.setUpdateTime(DateUtil.date().toString());

        // As in firstTask, both dates are the current time shifted by 0 and -1 days and cut to
        // yyyy-MM-dd, giving today's and the previous day's date strings.
        DateTime dateTime = DateUtil.offsetDay(new Date(), 0);
        String todayStr = DateUtil.format(dateTime, "yyyy-MM-dd");
        dateTime = DateUtil.offsetDay(new Date(), -1);
        String yesterdayStr = DateUtil.format(dateTime, "yyyy-MM-dd");
        log.info("ly_uc_patient_user todayStr: {}, yesterdayStr: {}", todayStr, yesterdayStr);
        // Counts come back as Long, and unboxing in the comparisons below needs the mapper to
        // return a non-null value.
        Long count = luoYangMapper.selectYesterdayDataCount(yesterdayStr, todayStr);
        log.info("ly_uc_patient_user dailyTask count: {}", count);
        int successCount = 0;
        if (count > 0) {
            entity.setTaskTotal(String.valueOf(count));
            try {
                if (count <= batchSize) {
                    log.info("ly_uc_patient_user dailyTask once write");
                    entity.setIsRunSuccess("1");
                } else {
                    log.info("ly_uc_patient_user dailyTask batch write");
                    long pages = count / batchSize + 1;
                    for (long currPage = 1; currPage <= pages; currPage++) {
                        Long offset = (currPage - 1) * batchSize;
                        Long limit = currPage * batchSize;
                    }
                    entity.setIsRunSuccess("1");
                }
            } catch (Exception e) {
                log.error("ly_uc_patient_user dailyTask: ", e.getMessage());
                log.error("exception: ", e);
            } finally {
                entity.setSuccessTotal(String.valueOf(successCount));
                entity.setIsRunSuccess("2");
            }
        }
        // 查询在这一天更新的数据
        Long updateCount = luoYangMapper.selectYesterdayUpdateDataCount(yesterdayStr, todayStr);
        log.info("ly_uc_patient_user dailyTask updateCount: {}", updateCount);
        if (updateCount > 0) {
            entity.setTaskTotal(String.valueOf(count));
            entity.setSuccessTotal(String.valueOf(successCount));
            entity.setIsRunSuccess("2");
        }

        entity.setTaskEndTime(DateUtil.now());
        log.info("ly_uc_patient_user dailyTask ScheduledTaskRecordEntity: {}", JSON.toJSONString(entity));
        // Like firstTask, the record is written whatever the counts were.
        clickHouseConnectUtils.addTaskRecord(clickHouseDataSource, entity);
    }

    /**
     * Inserts one page of rows through a single prepared statement: each entity is bound and
     * queued with addBatch, then executeBatch sends the queue. Any SQLException becomes a
     * RuntimeException so that firstTask's catch records the failure.
     */
    private void addLuoYangPatientUser(ClickHouseDataSource clickHouseDataSource, List<UcPatientUserEntity> list) {
        // Placeholder order matches the column list, so setObject index n binds the nth column;
        // adding a column means changing both the list and every later index.
        String writeRecordSql = "INSERT INTO byh_data_integrate.ly_uc_patient_user (id, user_id, nickname, personalized_signature, head_portrait, contact_mobile, register_mobile, email, name, gender, cred_no, cred_type, dob, nation, realname_id, referral_user_id, user_status, realname_status, referral_user_code, referral_code, create_time, update_time) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        ClickHouseConnection connection = null;
        PreparedStatement ps = null;
        try {
            connection = clickHouseDataSource.getConnection();
            ps = connection.prepareStatement(writeRecordSql);
            for (UcPatientUserEntity userEntity : list) {
                ps.setObject(1, userEntity.getId());
                ps.setObject(2, userEntity.getUserId());
                ps.setObject(3, userEntity.getNickname());
                ps.setObject(4, userEntity.getPersonalizedSignature());
                ps.setObject(5, userEntity.getHeadPortrait());
                ps.setObject(6, userEntity.getContactMobile());
                ps.setObject(7, userEntity.getRegisterMobile());
                ps.setObject(8, userEntity.getEmail());
                ps.setObject(9, userEntity.getName());
                ps.setObject(10, userEntity.getGender());
                ps.setObject(11, userEntity.getCredNo());
                ps.setObject(12, userEntity.getCredType());
                // Date fields are bound as strings formatted with YYYY_MM_DD_HH_MM_SS rather than
                // as Date objects.
                ps.setObject(13, DateUtil.format(userEntity.getDob(), YYYY_MM_DD_HH_MM_SS));
                ps.setObject(14, userEntity.getNation());
                ps.setObject(15, userEntity.getRealnameId());
                ps.setObject(16, userEntity.getReferralUserId());
                ps.setObject(17, userEntity.getUserStatus());
                ps.setObject(18, userEntity.getRealnameStatus());
                ps.setObject(19, userEntity.getReferralUserCode());
                ps.setObject(20, userEntity.getReferralCode());
                ps.setObject(21, DateUtil.format(userEntity.getCreateTime(), YYYY_MM_DD_HH_MM_SS));
                ps.setObject(22, DateUtil.format(userEntity.getUpdateTime(), YYYY_MM_DD_HH_MM_SS));
                ps.addBatch();
            }
            // The whole page goes out in one executeBatch call after the loop rather than as one
            // statement per row.
            ps.executeBatch();
            ps.clearBatch();
        } catch (SQLException e) {
            log.error("ly_uc_patient_user addLuoYangPatientUser: ", e.getMessage());
            log.error("exception: ", e);
            // The cause is logged just above because the thrown exception carries only a fixed
            // message.
            throw new RuntimeException("ly_uc_patient_user addLuoYangPatientUser exception");
        } finally {
            // Statement and connection are closed in separate try blocks, so a failure closing the
            // statement still lets the connection close. Errors on close are logged, not thrown.
            try {
                if (ps != null) {
                    ps.close();
                }
            } catch (SQLException e) {
                log.error("ly_uc_patient_user addLuoYangPatientUser: ", e.getMessage());
                log.error("exception: ", e);
            }
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error("ly_uc_patient_user addLuoYangPatientUser: ", e.getMessage());
                log.error("exception: ", e);
            }
        }
    }

    /**
     * Rewrites existing rows matched by id, one statement per entity, with the same error handling
     * and closing as the insert.
     */
    private void updateLuoYangPatientUser(ClickHouseDataSource clickHouseDataSource,
                                           List<UcPatientUserEntity> ucPatientUserEntities) {
        // This is the ClickHouse ALTER TABLE ... UPDATE form. The id belongs to the WHERE clause,
        // so it is bound last at index 22, and every other column sits one index lower than in the
        // insert.
        String writeRecordSql = "ALTER TABLE byh_data_integrate.ly_uc_patient_user UPDATE " +
                "user_id=?, nickname=?, personalized_signature=?, head_portrait=?, " +
                "contact_mobile=?, register_mobile=?, email=?, name=?, gender=?, cred_no=?, " +
                "cred_type=?, dob=?, nation=?, realname_id=?, referral_user_id=?, " +
                "user_status=?, realname_status=?, referral_user_code=?, referral_code=?, " +
                "create_time=?, update_time=? WHERE id = ?";
        ClickHouseConnection connection = null;
        PreparedStatement ps = null;
        try {
            connection = clickHouseDataSource.getConnection();
            ps = connection.prepareStatement(writeRecordSql);
            for (UcPatientUserEntity userEntity : ucPatientUserEntities) {
                ps.setObject(1, userEntity.getUserId());
                ps.setObject(2, userEntity.getNickname());
                ps.setObject(3, userEntity.getPersonalizedSignature());
                ps.setObject(4, userEntity.getHeadPortrait());
                ps.setObject(5, userEntity.getContactMobile());
                ps.setObject(6, userEntity.getRegisterMobile());
                ps.setObject(7, userEntity.getEmail());
                ps.setObject(8, userEntity.getName());
                ps.setObject(9, userEntity.getGender());
                ps.setObject(10, userEntity.getCredNo());
                ps.setObject(11, userEntity.getCredType());
                ps.setObject(12, DateUtil.format(userEntity.getDob(), YYYY_MM_DD_HH_MM_SS));
                ps.setObject(13, userEntity.getNation());
                ps.setObject(14, userEntity.getRealnameId());
                ps.setObject(15, userEntity.getReferralUserId());
                ps.setObject(16, userEntity.getUserStatus());
                ps.setObject(17, userEntity.getRealnameStatus());
                ps.setObject(18, userEntity.getReferralUserCode());
                ps.setObject(19, userEntity.getReferralCode());
                ps.setObject(20, DateUtil.format(userEntity.getCreateTime(), YYYY_MM_DD_HH_MM_SS));
                ps.setObject(21, DateUtil.format(userEntity.getUpdateTime(), YYYY_MM_DD_HH_MM_SS));
                ps.setObject(22, userEntity.getId());
                // executeUpdate runs once per entity instead of batching, so n entities issue n
                // statements.
                ps.executeUpdate();
            }
        } catch (SQLException e) {
            log.error("ly_uc_patient_user updateLuoYangPatientUser: ", e.getMessage());
            log.error("exception: ", e);
            throw new RuntimeException("ly_uc_patient_user updateLuoYangPatientUser exception");
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
            } catch (SQLException e) {
                log.error("ly_uc_patient_user updateLuoYangPatientUser: ", e.getMessage());
                log.error("exception: ", e);
            }
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error("ly_uc_patient_user updateLuoYangPatientUser: ", e.getMessage());
                log.error("exception: ", e);
            }
        }
    }
}

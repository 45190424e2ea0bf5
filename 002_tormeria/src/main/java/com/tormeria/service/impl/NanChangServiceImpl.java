/*
 * Runs a scheduled sync-bookkeeping job that counts recent rows in the `uc_patient_user` source
 * table and logs the outcome as a task record in ClickHouse. `startScheduledTask` builds one
 * ClickHouse data source, reads and logs the last record stored under the `ncefy_task` name, and
 * passes the same data source to `dailyTask`. `dailyTask` gets the created and updated row counts
 * from the mapper for a yesterday-to-today window, fills a `ScheduledTaskRecordEntity`, and stores
 * it through `addTaskRecord`. Two JDBC helpers write `UcPatientUserEntity` lists into
 * `ncefy_uc_patient_user`: one as a single batched INSERT, the other as one `ALTER TABLE UPDATE`
 * per row keyed on `id`. Each helper opens and closes its own connection from the data source it
 * is given.
 */
package com.tormeria.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.clickhouse.ClickHouseConnectUtils;
import com.tormeria.entity.ScheduledTaskRecordEntity;
import com.tormeria.entity.UcPatientUserEntity;
import com.tormeria.mapper.db1.NanChangMapper;
import com.tormeria.service.NanChangService;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import ru.yandex.clickhouse.ClickHouseConnection;
import ru.yandex.clickhouse.ClickHouseDataSource;

/**
 * Spring registers this as a service bean and injects the mapper, the ClickHouse helper and the
 * batch size before any method runs.
 */
@Service
public class NanChangServiceImpl implements NanChangService {

    private static final Logger log = LoggerFactory.getLogger(NanChangServiceImpl.class);

    /**
     * Supplies the row counts; each query takes date strings in yyyy-MM-dd form.
     */
    @Autowired
    private NanChangMapper nanChangMapper;
    /**
     * Builds the ClickHouse data source and reads and writes task records; the same data source
     * object is handed to every method that talks to ClickHouse.
     */
    @Autowired
    private ClickHouseConnectUtils clickHouseConnectUtils;

    /**
     * Read from the `query.batchSize` property. It is compared against the counts to choose the
     * single or paged path, and it is stored as the record's task batch. The comparisons unbox it,
     * so it must be set.
     */
    @Value("${query.batchSize}")
    private Integer batchSize;

    /**
     * Key under which the previous record is looked up and under which new records are written, so
     * the lookup and the writes must use the same value.
     */
    public static final String NCEFY = "ncefy_task";

    /**
     * Pattern used to turn `dob`, `create_time` and `update_time` into strings before they are
     * bound as statement parameters.
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * The looked-up record is only logged and does not decide what runs; `dailyTask` is called
     * after the lookup every time.
     */
    @Override
    public void startScheduledTask() {
        // step 1: prepare data source
        ClickHouseDataSource dataSource = clickHouseConnectUtils.prepareDataSource();
        // step 2: look up the last task record in clickhouse
        ScheduledTaskRecordEntity entity = clickHouseConnectUtils.queryTaskRecord(dataSource, NCEFY);
        log.info("startScheduledTask entity: {}", JSON.toJSONString(entity));
        // daily Task
        dailyTask(dataSource);
    }

    /**
     * daily task
     * 1. Count mysql uc_patient_user data created and updated between yesterday and today
     * 2. Record the task execution status in clickhouse
     */
    private void dailyTask(ClickHouseDataSource dataSource) {
// record the start time
        ScheduledTaskRecordEntity entity = new ScheduledTaskRecordEntity();
        // Every descriptive field is filled before any counting, so the start time reflects the
        // moment the task began rather than when the counts returned.
        entity.setTaskName(NCEFY);
        entity.setIsEnable("1");
        entity.setDbName("ih_user_center");
        entity.setTableName("uc_patient_user");
        // `DateUtil.now()` yields the current time as a `yyyy-MM-dd HH:mm:ss` string; the create
        // and update times are also taken from the current time as strings.
        entity.setTaskStartTime(DateUtil.now());
        entity.setTaskBatch(String.valueOf(batchSize));
        entity.setCreateTime(DateUtil.date().toString());
        entity.setUpdateTime(DateUtil.date().toString());
// step 1: determine today's time
        DateTime dateTime = DateUtil.offsetDay(new Date(), 0);
        // An offset of zero days is simply now, and formatting keeps only the date, so the hour of
        // the run does not change the resulting string.
        String todayStr = DateUtil.format(dateTime, "yyyy-MM-dd");
// yesterday
        dateTime = DateUtil.offsetDay(new Date(), -1);
        // The previous day's date is formatted the same way, so a run at any hour yields the same
        // pair of date strings for that day.
        String yesterdayStr = DateUtil.format(dateTime, "yyyy-MM-dd");
        log.info("ncefy_uc_patient_user todayStr: {}, yesterdayStr: {}", todayStr, yesterdayStr);
        // Yesterday's date goes first and today's second, matching the mapper's parameter order.
        // The `count > 0` check below unboxes the result, so the mapper must not return null.
        Long count = nanChangMapper.selectYesterdayDataCount(yesterdayStr, todayStr);
        log.info("ncefy_uc_patient_user dailyTask count: {}", count);
        // This value is written to the record as the success total on both paths below.
        int successCount = 0;
        if (count > 0) {
            entity.setTaskTotal(String.valueOf(count));
            try {
                // With a batch size of 1000, a count of 800 takes this single-write path and a
                // count of 2500 takes the paged path.
                if (count <= batchSize) {
                    log.info("ncefy_uc_patient_user dailyTask once write");
                    entity.setIsRunSuccess("1");
                } else {
                    log.info("ncefy_uc_patient_user dailyTask batch write");
                    // Integer division plus one: 2500 / 1000 = 2, so 3 pages are walked.
                    long pages = count / batchSize + 1;
                    Long firstIndex;
                    Long lastIndex;
                    for (long currPage = 1; currPage <= pages; currPage++) {
                        // Page n covers the indices from (n-1)*batchSize up to n*batchSize; for a
                        // batch size of 1000, page 3 runs from 2000 to 3000.
                        firstIndex = (currPage - 1) * batchSize;
                        lastIndex = (currPage) * batchSize;
                    }
                    entity.setIsRunSuccess("1");
                }
            } catch (Exception e) {
                // Any exception from either path is logged here and marks the record's run flag as
                // "2".
                log.error("ncefy_uc_patient_user dailyTask: ", e.getMessage());
                log.error("exception: ", e);
                entity.setIsRunSuccess("2");
            } finally {
                // The success total is written whether the try block finished or threw.
                entity.setSuccessTotal(String.valueOf(successCount));
            }
        }
// step 2: determine if there is yesterday's update data
        Long updateCount = nanChangMapper.selectYesterdayUpdateDataCount(yesterdayStr, todayStr);
        log.info("ncefy_uc_patient_user dailyTask updateCount: {}", updateCount);
        // When updated rows exist, the run flag is overwritten with "2". The total is taken from
        // the first count, not from `updateCount`.
        if (updateCount > 0) {
            entity.setTaskTotal(String.valueOf(count));
            entity.setSuccessTotal(String.valueOf(successCount));
            entity.setIsRunSuccess("2");
        }
        // The end time is stamped last, just before the record is logged and persisted.
        entity.setTaskEndTime(DateUtil.now());
        log.info("ncefy_uc_patient_user dailyTask ScheduledTaskRecordEntity: {}", JSON.toJSONString(entity));
// step 3: write task record to clickhouse
        clickHouseConnectUtils.addTaskRecord(dataSource, entity);
    }

    /**
     * 按 id 更新 clickhouse 中的 ncefy_uc_patient_user 数据
     *
     * @param ucPatientUserEntities
     */
    private void updateNanChangPatientUser(ClickHouseDataSource dataSource, List<UcPatientUserEntity>
            ucPatientUserEntities) {
        // Builds a ClickHouse `ALTER TABLE ... UPDATE` mutation with 21 SET placeholders followed
        // by `id` as the 22nd, which is the WHERE key. The `setObject` indexes below must follow
        // this column order exactly.
        String writeRecordSql = "ALTER TABLE byh_data_integrate.ncefy_uc_patient_user UPDATE " +
                "user_id=?, nickname=?, personalized_signature=?, head_portrait=?, contact_mobile=?, " +
                "register_mobile=?, email=?, name=?, gender=?, cred_no=?, cred_type=?, dob=?, nation=?, " +
                "realname_id=?, referral_user_id=?, user_status=?, realname_status=?, referral_user_code=?, " +
                "referral_code=?, create_time=?, update_time=? " +
                "WHERE id = ?";
        // Both start as null so the finally block can tell which resources were actually opened.
        ClickHouseConnection connection = null;
        PreparedStatement ps = null;
        try {
            connection = dataSource.getConnection();
            ps = connection.prepareStatement(writeRecordSql);
            // Each entity runs as its own statement through `executeUpdate`. If a later row fails,
            // the updates already sent for earlier rows remain. An empty list opens and closes a
            // connection without sending anything.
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
                // The `id` is bound last because it fills the WHERE placeholder, not a SET column.
                ps.setObject(22, userEntity.getId());
                ps.executeUpdate();
            }
        } catch (SQLException e) {
            // The `RuntimeException` carries only a message; the `SQLException` itself is logged
            // on the next line, just before the throw.
            log.error("ncefy_uc_patient_user updateNanChangPatientUser: ", e.getMessage());
            log.error("exception: ", e);
            throw new RuntimeException("ncefy_uc_patient_user updateNanChangPatientUser exception");
        } finally {
            // The statement is closed before the connection, each in its own try, so a failure
            // closing one still lets the other close. Close errors are only logged.
            try {
                if (ps != null) {
                    ps.close();
                }
            } catch (SQLException e) {
                log.error("ncefy_uc_patient_user updateNanChangPatientUser: ", e.getMessage());
                log.error("exception: ", e);
            }
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error("ncefy_uc_patient_user updateNanChangPatientUser: ", e.getMessage());
                log.error("exception: ", e);
            }
        }
    }

    /**
     * first task
     * Count mysql uc_patient_user data before today and record the task execution status in clickhouse
     */
    private void firstTask(ClickHouseDataSource dataSource) {
        // record the start time
        ScheduledTaskRecordEntity entity = new ScheduledTaskRecordEntity();
        // The record is filled the same way as in the daily task, so both write records of the
        // same shape under the same task name.
        entity.setTaskName(NCEFY);
        entity.setIsEnable("1");
        entity.setDbName("ih_user_center");
        entity.setTableName("uc_patient_user");
        entity.setTaskStartTime(DateUtil.now());
        entity.setTaskBatch(String.valueOf(batchSize));
        entity.setCreateTime(DateUtil.date().toString());
        entity.setUpdateTime(DateUtil.date().toString());
        // Only today's date is needed here, because the count covers everything before it.
        DateTime dateTime = DateUtil.offsetDay(new Date(), 0);
        String todayStr = DateUtil.format(dateTime, "yyyy-MM-dd");
        log.info("ncefy_uc_patient_user firstTask todayStr: {}", todayStr);
        // step 1: Determine if there is data less than today's time
        Long count = nanChangMapper.selectBeforeTodayDataCount(todayStr);
        log.info("ncefy_uc_patient_user firstTask count: {}", count);
        int successCount = 0;
        if (count > 0) {
            entity.setTaskTotal(String.valueOf(count));
            try {
                if (count <= batchSize) {
                    log.info("ncefy_uc_patient_user firstTask once write");
                } else {
                    log.info("ncefy_uc_patient_user firstTask batch write");
                    // Same page arithmetic as the daily task; each page's start and end index is
                    // logged.
                    long pages = count / batchSize + 1;
                    for (long currPage = 1; currPage <= pages; currPage++) {
                        Long firstIndex = (currPage - 1) * batchSize;
                        Long lastIndex = (currPage) * batchSize;
                        log.info("ncefy_uc_patient_user firstTask firstIndex:{} , lastIndex:{}", firstIndex, lastIndex);
                    }
                    entity.setIsRunSuccess("1");
                }
            } catch (Exception e) {
                log.error("ncefy_uc_patient_user firstTask: ", e.getMessage());
                log.error("exception: ", e);
            } finally {
                // The finally block writes the success total whether or not an exception was
                // caught.
                entity.setSuccessTotal(String.valueOf(successCount));
                entity.setIsRunSuccess("2");
            }
        }
        entity.setTaskEndTime(DateUtil.now());
        log.info("ncefy_uc_patient_user firstTask ScheduledTaskRecordEntity: {}", JSON.toJSONString(entity));
        // step 2: write task record to clickhouse
        clickHouseConnectUtils.addTaskRecord(dataSource, entity);
    }

    /**
     * 批量新增 byh_data_integrate.ncefy_uc_patient_user 表数据
     */
    private void addNanChangPatientUser(ClickHouseDataSource dataSource, List<UcPatientUserEntity> list) {
        // Batched insert of all 22 columns, with `id` first. The placeholder order below must
        // match this column list.
        String writeRecordSql = "INSERT INTO byh_data_integrate.ncefy_uc_patient_user (" +
                "id, user_id, nickname, personalized_signature, head_portrait, contact_mobile, register_mobile, " +
                "email, name, gender, cred_no, cred_type, dob, nation, realname_id, referral_user_id, user_status, " +
                "realname_status, referral_user_code, referral_code, create_time, update_time) VALUES(" +
                "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        ClickHouseConnection connection = null;
        PreparedStatement ps = null;
        try {
            connection = dataSource.getConnection();
            ps = connection.prepareStatement(writeRecordSql);
            // Every entity is added to one batch, so the whole list goes to ClickHouse in a single
            // `executeBatch` call on one connection.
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
            // A failure here is wrapped in a `RuntimeException` by the catch below; `clearBatch`
            // runs only after a successful execute.
            ps.executeBatch();
            ps.clearBatch();
        } catch (SQLException e) {
            log.error("ncefy_uc_patient_user addNanChangPatientUser: ", e.getMessage());
            log.error("exception: ", e);
            throw new RuntimeException("ncefy_uc_patient_user addNanChangPatientUser exception");
        } finally {
            // The statement and connection are closed in separate try blocks, so a failed
            // statement close does not leave the connection open.
            try {
                if (ps != null) {
                    ps.close();
                }
            } catch (SQLException e) {
                log.error("ncefy_uc_patient_user addNanChangPatientUser: ", e.getMessage());
                log.error("exception: ", e);
            }
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.error("ncefy_uc_patient_user addNanChangPatientUser: ", e.getMessage());
                log.error("exception: ", e);
            }
        }
    }

}

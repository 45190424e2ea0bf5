/*
 * Reads and writes task-run records in the ClickHouse table
 * byh_data_integrate.scheduled_task_record over plain JDBC. A caller first builds a data source
 * with prepareDataSource, then passes it to queryTaskRecord to fetch a task's latest run or to
 * addTaskRecord to insert a new one. Each of those calls opens and closes its own connection. On
 * SQLException both methods log the error and throw a RuntimeException that carries only a fixed
 * message, so the SQL details appear only in the log.
 */
package com.tormeria.clickhouse;

import com.tormeria.entity.ScheduledTaskRecordEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import ru.yandex.clickhouse.ClickHouseDataSource;
import ru.yandex.clickhouse.settings.ClickHouseProperties;

/**
 * clickhouse 连接与任务记录(byh_data_integrate.scheduled_task_record)
 */
@Component
public class ClickHouseConnectUtils {
    private static final Logger log = LoggerFactory.getLogger(ClickHouseConnectUtils.class);

    /**
     * One column list is shared by the SELECT and the INSERT, and its order fixes JDBC positions 1
     * to 12 in both methods. Adding or moving a column therefore also means changing the getString
     * and setString indexes and the count of twelve placeholders.
     */
    private static final String COLUMNS = "task_name, is_enable, db_name, table_name, task_start_time, task_end_time, "
            + "task_batch, task_total, success_total, is_run_success, create_time, update_time";

    @Value("${clickhouse.url}")
    private String url;

    @Value("${clickhouse.username}")
    private String username;

    @Value("${clickhouse.password}")
    private String password;

    /**
     * Builds a fresh data source on each call from the injected url, username and password, with
     * compression off. Nothing is cached, so every call returns a separate instance.
     */
    public ClickHouseDataSource prepareDataSource() {
        ClickHouseProperties properties = new ClickHouseProperties();
        properties.setUser(username);
        properties.setPassword(password);
        properties.setCompress(false);
        return new ClickHouseDataSource(url, properties);
    }

    /**
     * 查询任务最近一次的执行记录
     * @return 没有记录时为 null
     */
    public ScheduledTaskRecordEntity queryTaskRecord(ClickHouseDataSource dataSource, String taskName) {
        // Rows are ordered newest first by task_start_time and cut to one, so only the latest run
        // of the task is read. taskName is bound as a parameter rather than concatenated into the
        // SQL.
        String sql = "SELECT " + COLUMNS + " FROM byh_data_integrate.scheduled_task_record WHERE task_name = ? "
                + "ORDER BY task_start_time DESC LIMIT 1";
        try (Connection connection = dataSource.getConnection();
             PreparedStatement ps = connection.prepareStatement(sql)) {
            ps.setString(1, taskName);
            ResultSet rs = ps.executeQuery();
            // A task that has never run yields an empty result set and therefore null.
            if (!rs.next()) {
                return null;
            }
            // Columns are copied by position, all as strings, in COLUMNS order.
            ScheduledTaskRecordEntity entity = new ScheduledTaskRecordEntity();
            entity.setTaskName(rs.getString(1));
            entity.setIsEnable(rs.getString(2));
            entity.setDbName(rs.getString(3));
            entity.setTableName(rs.getString(4));
            entity.setTaskStartTime(rs.getString(5));
            entity.setTaskEndTime(rs.getString(6));
            entity.setTaskBatch(rs.getString(7));
            entity.setTaskTotal(rs.getString(8));
            entity.setSuccessTotal(rs.getString(9));
            entity.setIsRunSuccess(rs.getString(10));
            entity.setCreateTime(rs.getString(11));
            entity.setUpdateTime(rs.getString(12));
            return entity;
        } catch (SQLException e) {
            log.error("queryTaskRecord exception: ", e);
            throw new RuntimeException("scheduled_task_record queryTaskRecord exception");
        }
    }

    public void addTaskRecord(ClickHouseDataSource dataSource, ScheduledTaskRecordEntity entity) {
        String sql = "INSERT INTO byh_data_integrate.scheduled_task_record (" + COLUMNS + ") "
                + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        try (Connection connection = dataSource.getConnection();
             PreparedStatement ps = connection.prepareStatement(sql)) {
            // Each entity field is bound as a string at its COLUMNS position; a null field is
            // handed to setString unchanged.
            ps.setString(1, entity.getTaskName());
            ps.setString(2, entity.getIsEnable());
            ps.setString(3, entity.getDbName());
            ps.setString(4, entity.getTableName());
            ps.setString(5, entity.getTaskStartTime());
            ps.setString(6, entity.getTaskEndTime());
            ps.setString(7, entity.getTaskBatch());
            ps.setString(8, entity.getTaskTotal());
            ps.setString(9, entity.getSuccessTotal());
            ps.setString(10, entity.getIsRunSuccess());
            ps.setString(11, entity.getCreateTime());
            ps.setString(12, entity.getUpdateTime());
            ps.executeUpdate();
        } catch (SQLException e) {
            log.error("addTaskRecord exception: ", e);
            throw new RuntimeException("scheduled_task_record addTaskRecord exception");
        }
    }
}

/*
 * Lombok holder for one task-run record. Its twelve String fields follow the COLUMNS order that
 * ClickHouseConnectUtils reads and writes by position.
 */
package com.tormeria.entity;

import lombok.Data;

/**
 * clickhouse byh_data_integrate.scheduled_task_record 定时任务执行记录
 */
@Data
public class ScheduledTaskRecordEntity {
    private String taskName;
    private String isEnable;
    private String dbName;
    private String tableName;
    private String taskStartTime;
    private String taskEndTime;
    private String taskBatch;
    private String taskTotal;
    private String successTotal;
    private String isRunSuccess;
    private String createTime;
    private String updateTime;
}

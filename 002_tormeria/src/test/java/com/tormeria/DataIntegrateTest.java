/*
 * Runs the application with query.batchSize of 2 against MySQL and ClickHouse and checks the two
 * integrate jobs end to end. Before each test, both MySQL source tables and three ClickHouse
 * target tables are emptied, so each test sees only the rows it inserts. Users are added with
 * chosen create and update times, the job is triggered over HTTP, and the copied rows and the task
 * record are read back from ClickHouse as strings.
 */
package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import com.tormeria.clickhouse.ClickHouseConnectUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "query.batchSize=2")
class DataIntegrateTest {

    /**
     * Both dates are yyyy-MM-dd strings, fixed when the class loads, and used as the date part of
     * create and update times.
     */
    static final String TODAY = LocalDate.now().toString();
    static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    @Autowired
    TestRestTemplate rest;

    @Autowired
    DataSource dataSource;

    @Autowired
    ClickHouseConnectUtils clickHouse;

    JdbcTemplate mysql;

    @BeforeEach
    void clean() throws SQLException {
        mysql = new JdbcTemplate(dataSource);
        mysql.update("DELETE FROM ly_ih_user_center.uc_patient_user");
        mysql.update("DELETE FROM ncefy_ih_user_center.uc_patient_user");
        // The ClickHouse tables are truncated over their own connection, since the MySQL template
        // cannot reach them.
        for (String table : new String[] {"ly_uc_patient_user", "ncefy_uc_patient_user", "scheduled_task_record"}) {
            clickHouse("TRUNCATE TABLE byh_data_integrate." + table);
        }
    }

    List<List<String>> clickHouse(String sql) throws SQLException {
        List<List<String>> rows = new ArrayList<>();
        try (Connection connection = clickHouse.prepareDataSource().getConnection();
             Statement statement = connection.createStatement()) {
            // execute returns true only when the statement yields a result set; TRUNCATE yields
            // none and returns an empty list.
            if (statement.execute(sql)) {
                ResultSet rs = statement.getResultSet();
                while (rs.next()) {
                    List<String> row = new ArrayList<>();
                    // Every column is read as a string, so dates and numbers are compared in their
                    // ClickHouse text form, such as "1950-06-01 00:00:00".
                    for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                        row.add(rs.getString(i));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    void addUser(String db, long id, String createTime, String updateTime) {
        // The prefix picks the schema, so "ly" gives ly_ih_user_center; user_id is ten times id
        // and the birth date is fixed.
        mysql.update("INSERT INTO " + db + "_ih_user_center.uc_patient_user (id, user_id, name, dob, create_time, update_time) "
                + "VALUES (?, ?, ?, '1950-06-01', ?, ?)", id, id * 10, "user" + id, createTime, updateTime);
    }

    @Test
    void luoyangCopiesTheUsersCreatedBeforeTodayOnce() throws SQLException {
        for (long id = 1; id <= 5; id++) {
            // Ids 1 to 5 become months 01 to 05 of the create time; user 6 is created just after
            // midnight today, so it must not be copied.
            addUser("ly", id, "2026-0" + id + "-01 08:00:00", null);
        }
        addUser("ly", 6, TODAY + " 00:00:01", null);

        assertThat(rest.getForObject("/integrate/lyt/test", Map.class)).containsEntry("code", "1");
        assertThat(clickHouse("SELECT id, user_id, name, dob, create_time FROM byh_data_integrate.ly_uc_patient_user ORDER BY id"))
                .hasSize(5).startsWith(List.of("1", "10", "user1", "1950-06-01 00:00:00", "2026-01-01 08:00:00"));
        // A single task row records five found, five copied and success flag 1.
        assertThat(clickHouse("SELECT task_name, task_total, success_total, is_run_success FROM byh_data_integrate.scheduled_task_record"))
                .containsExactly(List.of("lyt_task", "5", "5", "1"));

        // A user created before today but added after the first run is not copied, and the second
        // run writes no second task record.
        addUser("ly", 7, "2025-01-01 08:00:00", null);
        rest.getForObject("/integrate/lyt/test", Map.class);
        assertThat(clickHouse("SELECT count() FROM byh_data_integrate.ly_uc_patient_user")).containsExactly(List.of("5"));
        assertThat(clickHouse("SELECT count() FROM byh_data_integrate.scheduled_task_record")).containsExactly(List.of("1"));
    }

    @Test
    void nanchangRecordsYesterdaysNewUsers() throws SQLException {
        // Users 1 and 2 fall at the start and end of yesterday, user 3 was only updated yesterday
        // and user 4 was created today, so two users count as yesterday's.
        addUser("ncefy", 1, YESTERDAY + " 00:00:00", null);
        addUser("ncefy", 2, YESTERDAY + " 23:59:59", null);
        addUser("ncefy", 3, "2025-01-01 08:00:00", YESTERDAY + " 12:00:00");
        addUser("ncefy", 4, TODAY + " 00:00:00", null);

        assertThat(rest.getForObject("/integrate/ncefy/test", Map.class)).containsEntry("code", "1");
        assertThat(clickHouse("SELECT task_name, task_total, task_batch FROM byh_data_integrate.scheduled_task_record"))
                .containsExactly(List.of("ncefy_task", "2", "2"));
    }

    @Test
    void errorsAnswerInTheEnvelope() {
        Map<String, Object> res = rest.postForObject("/integrate/lyt/test", null, Map.class);
        // A POST to the GET-only endpoint still answers inside the envelope, with code "0" and the
        // method-not-supported message.
        assertThat(res).containsEntry("code", "0").containsEntry("msg", "Request method 'POST' not supported");
    }
}

package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/** the indicators of an app without visitors */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "hospital.appCode=none")
class AppWithoutVisitorsTest {

    @DynamicPropertySource
    static void platformServices(DynamicPropertyRegistry registry) throws Exception {
        DataServerTest.platformServices(registry);
    }

    @Autowired
    TestRestTemplate rest;

    @Autowired
    DataSource dataSource;

    @Test
    @SuppressWarnings("unchecked")
    void registrationAndFollowUpRatesAreZero() {
        JdbcTemplate db = new JdbcTemplate(dataSource);
        db.update("DELETE FROM byh_user_center.uc_user");
        db.update("DELETE FROM byh_user_center.uc_patient_card");
        db.update("DELETE FROM byh_online_outpatient.inquiry_order");
        db.update("INSERT INTO byh_user_center.uc_user (id, app_code, create_time) VALUES (1, 'none', ?)", DataServerTest.daysAgo(3));
        db.update("INSERT INTO byh_online_outpatient.inquiry_order (x_id, x_create_time, app_code, patient_id, serv_type, status) "
                + "VALUES ('o1', ?, 'none', 'p1', 3, 6)", DataServerTest.daysAgo(2));
        Map<String, Object> indicators = (Map<String, Object>) rest.getForObject("/mobile/patient/getCoreIndicators", Map.class).get("data");
        assertThat(indicators.get("chartData")).isEqualTo(List.of(List.of("0", "0", "0", "0", "0"), List.of("0", "0", "0", "0", "0")));
    }
}

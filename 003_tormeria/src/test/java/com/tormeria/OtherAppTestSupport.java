/*
 * Base for tests that start the application under an app code other than byh. It registers the
 * same stub servers as DataServerTest by calling its platformServices, and supplies a seeding
 * helper and a request helper. Each subclass brings its own @SpringBootTest with the app code and
 * passes that code to oneUserAndOrder.
 */
package com.tormeria;

import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/** a program configured for another app than DataServerTest's, against the same stand-ins */
abstract class OtherAppTestSupport {

    @DynamicPropertySource
    static void platformServices(DynamicPropertyRegistry registry) throws Exception {
        // Each call starts a new set of stubs, one set for each application context built with
        // this class.
        DataServerTest.platformServices(registry);
    }

    @Autowired
    TestRestTemplate rest;

    @Autowired
    DataSource dataSource;

    /** one user registered three days ago, without a card, and one follow-up order two days ago */
    void oneUserAndOrder(String appCode) {
        JdbcTemplate db = new JdbcTemplate(dataSource);
        // Only the three tables this method writes are emptied, so other tables keep whatever
        // earlier tests left.
        db.update("DELETE FROM byh_user_center.uc_user");
        db.update("DELETE FROM byh_user_center.uc_patient_card");
        db.update("DELETE FROM byh_online_outpatient.inquiry_order");
        db.update("INSERT INTO byh_user_center.uc_user (id, app_code, create_time) VALUES (1, ?, ?)", appCode, DataServerTest.daysAgo(3));
        db.update("INSERT INTO byh_online_outpatient.inquiry_order (x_id, x_create_time, app_code, patient_id, serv_type, status) "
                + "VALUES ('o1', ?, ?, 'p1', 3, 6)", DataServerTest.daysAgo(2), appCode);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> data(String path) {
        // Unlike DataServerTest.get, this sends no appCode header and does not check the envelope
        // code; a missing data field gives null.
        return (Map<String, Object>) rest.getForObject(path, Map.class).get("data");
    }
}

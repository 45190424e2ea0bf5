/*
 * Shared base for the referral tests, with HTTP helpers that call jobs under one prefix and unwrap
 * successful answers. It also builds a valid order request and gives direct access to the referral
 * tables. Before each test the order and picture tables are emptied and the delay queue purged,
 * and the queue is purged again after each test.
 */
package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import com.tormeria.service.referral.server.config.RabbitMqConfig;
import com.tormeria.service.referral.server.util.DigitalUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Calls the referral server's jobs as its clients do, on a clean referral database.
 */
abstract class ReferralTestSupport {

    static final String API = "/api/v1/referral/";

    @Autowired
    TestRestTemplate rest;

    @Autowired
    DataSource dataSource;

    @Autowired
    RabbitAdmin rabbitAdmin;

    JdbcTemplate db;

    @BeforeEach
    void clean() {
        // Built per test from the injected DataSource; row and the tests use it to read and reset
        // tables.
        db = new JdbcTemplate(dataSource);
        db.update("DELETE FROM referral_order");
        db.update("DELETE FROM referral_picture_info");
        purgeDelayedOrders();
    }

    /** the orders' delayed messages wait in one queue: none is left behind for another test or a later run */
    @AfterEach
    void purgeDelayedOrders() {
        rabbitAdmin.purgeQueue(RabbitMqConfig.DELAYED_ORDER_WAIT_QUEUE, false);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> post(String job, Object body) {
        return rest.postForObject(API + job, body, Map.class);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> get(String job) {
        return rest.getForObject(API + job, Map.class);
    }

    /**
     * Success is code "1" as a string; failed jobs answer code "0" with a msg, so tests expecting
     * failure read the map directly.
     */
    static Object data(Map<String, Object> response) {
        assertThat(response).containsEntry("code", "1");
        return response.get("data");
    }

    /** an order from doctor doc1 of hospital H1 to doctor receiveDoctor of H2, with a doctor's advice picture */
    static Map<String, Object> order(String patientId, String receiveDoctor) {
        // Split over two Map.of calls because Map.of takes at most 10 pairs, and the first holds
        // exactly 10. Both levels are HashMaps so tests can add, replace or remove entries.
        Map<String, Object> order = new HashMap<>(Map.of("launchHospitalId", "H1", "launchHospitalName", "县医院",
                "launchDoctorId", "doc1", "launchDoctorName", "张医生", "receiveHospitalId", "H2", "receiveHospitalName", "市医院",
                "receiveDoctorId", receiveDoctor, "receiveDoctorName", receiveDoctor + "医生", "referralType", 1, "patientId", patientId));
        order.putAll(Map.of("patientName", "患者" + patientId, "patientGender", 1, "patientAge", 40, "patientIdCard", "110101198001011234",
                "patientPhone", "13800001111", "referralProject", 1, "feeType", 1, "appCode", "byh", "lauchUserId", "u1"));
        return new HashMap<>(Map.of("referralOrderReqVo", order,
                "doctorAdviceVo", Map.of("urls", List.of("http://img/a.png", "http://img/b.png"), "description", "医嘱")));
    }

    /** creates the order and answers its encrypted id */
    long create(Map<String, Object> order) {
        // Cast through Number because the JSON reader answers Integer or Long depending on size.
        return ((Number) data(post("createReferralOrder", order))).longValue();
    }

    /**
     * Decrypts the id the jobs answer to reach the stored primary key, then reads the whole row as
     * a map from column name to value.
     */
    Map<String, Object> row(long encryptedId) {
        return db.queryForMap("SELECT * FROM referral_order WHERE id = ?", DigitalUtil.decrypt(String.valueOf(encryptedId)));
    }
}

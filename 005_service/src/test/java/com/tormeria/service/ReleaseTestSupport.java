/*
 * Base for the release service's integration tests: before each test it empties every table in
 * TABLES over JDBC, and its helpers send HTTP requests through the injected TestRestTemplate,
 * require the reply's code to be "1" and return its data. Call signIn before any call that needs
 * the Token header, because call adds the header only once token is non-empty.
 */
package com.tormeria.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Calls the release service's jobs as its users do, with the Token header once signed in, on clean tables.
 */
abstract class ReleaseTestSupport {

    /**
     * Each test starts from an empty database only for these tables; any table left out keeps rows
     * from earlier tests.
     */
    static final String[] TABLES = {"login", "account", "configuration_file", "configuration_sealing_plate", "deployment_situation",
        "initialize_info", "job_server_ip", "node_configuration", "organ_info", "platform_info", "platform_outreach", "version_history", "dependency_management_info"};

    @Autowired
    TestRestTemplate rest;

    @Autowired
    DataSource dataSource;

    JdbcTemplate db;

    /**
     * Stays empty until signIn. JUnit's default is a new instance per test, so each test starts
     * with no Token header.
     */
    String token = "";

    @BeforeEach
    void clean() {
        // Built here rather than at the field, because dataSource is injected only after
        // construction.
        db = new JdbcTemplate(dataSource);
        for (String table : TABLES) {
            db.update("DELETE FROM " + table);
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> call(HttpMethod method, String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        if (!token.isEmpty()) {
            headers.set("Token", token);
        }
        // The reply body is read as a raw Map; an empty body gives null, and data() then fails on
        // it.
        return rest.exchange(path, method, new HttpEntity<>(body, headers), Map.class).getBody();
    }

    Object data(Map<String, Object> response) {
        // Matches the string "1" exactly, so a numeric 1 in the JSON would fail the test.
        assertThat(response).containsEntry("code", "1");
        return response.get("data");
    }

    Object get(String path) {
        return data(call(HttpMethod.GET, path, null));
    }

    Object post(String path, Object body) {
        return data(call(HttpMethod.POST, path, body));
    }

    /** registers ops and sends the viewId that its login answers as the Token */
    @SuppressWarnings("unchecked")
    void signIn() {
        post("/api/registered", Map.of("userName", "ops", "password", "secret"));
        // The login reply's data must be a map whose viewId is a string, or the casts throw
        // ClassCastException.
        token = (String) ((Map<String, Object>) post("/api/login", Map.of("userName", "ops", "password", "secret"))).get("viewId");
    }

}

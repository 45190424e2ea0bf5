package com.tormeria.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's doctor basedata service: the departments of each organ, from the data file's
 * "dept organCode deptName" lines, and the patients' evaluations, from its
 * "evaluation appCode servCode yyyy-MM-dd HH:mm:ss good|bad" lines, counted for the app, service and days asked.
 */
public class DoctorBasedataStub {

    private final List<String[]> departments;

    private final List<String[]> evaluations;

    private HttpServer server;

    public DoctorBasedataStub(List<String[]> data) {
        departments = Stubs.records(data, "dept");
        evaluations = Stubs.records(data, "evaluation");
    }

    public DoctorBasedataStub start(int port) throws IOException {
        server = Stubs.server(port);
        server.createContext("/department/listAllOrganDept", exchange -> {
            Object organCode = Stubs.body(exchange).get("organCode");
            Stubs.success(exchange, departments.stream().filter(d -> d[0].equals(organCode))
                    .map(d -> Map.of("organId", d[0], "deptName", d[1])).collect(Collectors.toList()));
        });
        server.createContext("/patient/evaluation/listEvaluation", exchange -> {
            Map<String, Object> query = Stubs.body(exchange);
            LocalDateTime from = query.get("startTime") == null ? LocalDateTime.MIN
                    : LocalDate.parse((String) query.get("startTime")).atStartOfDay();
            LocalDateTime to = query.get("endTime") == null ? LocalDateTime.MAX
                    : LocalDate.parse((String) query.get("endTime")).plusDays(1).atStartOfDay();
            List<String[]> asked = evaluations.stream().filter(e -> e[0].equals(query.get("appCode"))
                    && e[1].equals(query.get("servCode")) && !Stubs.time(e, 2).isBefore(from)
                    && Stubs.time(e, 2).isBefore(to)).collect(Collectors.toList());
            Stubs.success(exchange, Map.of("totalNum", asked.size(),
                    "goodNum", asked.stream().filter(e -> e[4].equals("good")).count()));
        });
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}

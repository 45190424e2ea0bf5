package com.tormeria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's statistics service (the apps' operation logs).
 * It counts the data file's "visit appCode yyyy-MM-dd HH:mm:ss userId page" lines for the app code and the window
 * that each request names: page views, and visitors (distinct users).
 */
public class StatisticsStub {

    record Visit(String appCode, LocalDateTime time, String userId, String page) {
    }

    private final List<Visit> visits = new ArrayList<>();

    private HttpServer server;

    public StatisticsStub(List<String[]> data) {
        for (String[] visit : Stubs.records(data, "visit")) {
            visits.add(new Visit(visit[0], Stubs.time(visit, 1), visit[3], visit[4]));
        }
    }

    public StatisticsStub start(int port) throws IOException {
        server = Stubs.server(port);
        String log = "/api/v1/data/operation/log/";
        server.createContext(log + "getFlowProfile", exchange -> {
            String appCode = Stubs.query(exchange).get("appCode");
            Stubs.success(exchange, Map.of("pageViewCount", pageViews(appCode, LocalDateTime.MIN, LocalDateTime.MAX),
                    "independentVisitCount", visitors(appCode, LocalDateTime.MIN, LocalDateTime.MAX, null)));
        });
        server.createContext(log + "getHotData", this::hotData);
        server.createContext(log + "getHomePageMonth", exchange -> Stubs.success(exchange, Map.of("count",
                visitors(Stubs.query(exchange).get("appCode"), LocalDateTime.now().minusMonths(1), LocalDateTime.now(), null))));
        server.createContext(log + "getHomePageTwoMonth", exchange -> Stubs.success(exchange, Map.of("count",
                visitors(Stubs.query(exchange).get("appCode"), LocalDateTime.now().minusMonths(2), LocalDateTime.now().minusMonths(1), null))));
        server.createContext(log + "getFollowUp", exchange -> dayWindow(exchange, "count", "followUp"));
        server.createContext("/app/operation/log/getappuv", exchange -> dayWindow(exchange, "data", null));
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** page views and visitors of each of the last seven days, today last */
    private void hotData(HttpExchange exchange) throws IOException {
        String appCode = Stubs.query(exchange).get("appCode");
        List<Long> pageViewCounts = new ArrayList<>();
        List<Long> independentVisitCounts = new ArrayList<>();
        for (int daysAgo = 6; daysAgo >= 0; daysAgo--) {
            LocalDateTime day = LocalDate.now().minusDays(daysAgo).atStartOfDay();
            pageViewCounts.add(pageViews(appCode, day, day.plusDays(1)));
            independentVisitCounts.add(visitors(appCode, day, day.plusDays(1), null));
        }
        Stubs.success(exchange, Map.of("pageViewCounts", pageViewCounts, "independentVisitCounts", independentVisitCounts));
    }

    /** visitors from the day startTime to the day endTime, both included */
    private void dayWindow(HttpExchange exchange, String name, String page) throws IOException {
        Map<String, String> query = Stubs.query(exchange);
        LocalDateTime from = LocalDate.parse(query.get("startTime")).atStartOfDay();
        LocalDateTime to = LocalDate.parse(query.get("endTime")).plusDays(1).atStartOfDay();
        Stubs.success(exchange, Map.of(name, visitors(query.get("appCode"), from, to, page)));
    }

    private long pageViews(String appCode, LocalDateTime from, LocalDateTime to) {
        return visits.stream().filter(v -> v.appCode.equals(appCode) && !v.time.isBefore(from) && v.time.isBefore(to)).count();
    }

    private long visitors(String appCode, LocalDateTime from, LocalDateTime to, String page) {
        return visits.stream().filter(v -> v.appCode.equals(appCode) && !v.time.isBefore(from) && v.time.isBefore(to)
                && (page == null || page.equals(v.page))).map(Visit::userId).distinct().count();
    }
}

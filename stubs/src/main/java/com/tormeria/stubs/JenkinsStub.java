/*
 * Holds jobs, views and build results in memory. Builds wait in per-job queues that
 * finishQueuedBuilds drains on each request and on each jobs() call.
 */
package com.tormeria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for Jenkins (a server that commands other machines): it keeps views, jobs with their config.xml,
 * and builds. A build is queued for a quiet period (default one second), then finishes at once with the result
 * SUCCESS, or FAILURE when its branch parameter names a "fail" branch. It answers the calls jenkins-client makes:
 * job, view and build JSON, createItem, createView, config.xml, build, buildWithParameters, doDelete, the crumb issuer.
 * Jobs that exist beforehand (the middleware and automated-test jobs) come from the data file's "jenkinsjob name" lines.
 */
public class JenkinsStub {

    /** a job: its config.xml, its views and its builds (number to result, in order) */
    public static class Job {
        public String config;
        public final Set<String> views = new LinkedHashSet<>();
        public final Map<Integer, String> builds = new LinkedHashMap<>();
        public final Map<Integer, String> parameters = new LinkedHashMap<>();
        final List<long[]> queued = new ArrayList<>();
        final List<String> queuedBranches = new ArrayList<>();
    }

    private final Map<String, Job> jobs = new ConcurrentHashMap<>();

    private final Set<String> views = ConcurrentHashMap.newKeySet();

    private final long quietPeriodMillis;

    private HttpServer server;

    private String root;

    public JenkinsStub(long quietPeriodMillis, List<String[]> data) {
        this.quietPeriodMillis = quietPeriodMillis;
        for (String[] job : Stubs.records(data, "jenkinsjob")) {
            jobs.put(job[0], new Job());
            jobs.get(job[0]).config = "<project/>";
        }
    }

    public JenkinsStub start(int port) throws IOException {
        server = Stubs.server(port);
        root = "http://127.0.0.1:" + port() + "/";
        server.createContext("/", this::route);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Map<String, Job> jobs() {
        finishQueuedBuilds();
        return jobs;
    }

    public Set<String> views() {
        return views;
    }

    private synchronized void finishQueuedBuilds() {
        long now = System.currentTimeMillis();
        for (Job job : jobs.values()) {
            while (!job.queued.isEmpty() && job.queued.get(0)[0] <= now) {
                job.queued.remove(0);
                String branch = job.queuedBranches.remove(0);
                int number = job.builds.size() + 1;
                // The result comes only from the branch parameter, since no job configuration is
                // ever run, unlike Jenkins.
                job.builds.put(number, branch.contains("fail") ? "FAILURE" : "SUCCESS");
                job.parameters.put(number, branch);
            }
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        finishQueuedBuilds();
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String view = null;
        while (path.startsWith("/view/")) {
            String rest = path.substring("/view/".length());
            int slash = rest.indexOf('/');
            view = slash < 0 ? rest : rest.substring(0, slash);
            path = slash < 0 ? "/" : rest.substring(slash);
        }
        if (path.endsWith("/api/json")) {
            path = path.substring(0, path.length() - "/api/json".length());
        }
        Map<String, String> query = Stubs.query(exchange);
        boolean post = "POST".equals(exchange.getRequestMethod());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (path.startsWith("/crumbIssuer")) {
            json(exchange, Map.of("crumb", "stand-in-crumb", "crumbRequestField", "Jenkins-Crumb"));
        } else if (post && path.equals("/createItem")) {
            Job job = new Job();
            job.config = body;
            if (view != null) {
                views.add(view);
                job.views.add(view);
            }
            // An existing name is silently replaced, whereas Jenkins refuses createItem for a name
            // already in use.
            jobs.put(query.get("name"), job);
            Stubs.reply(exchange, 200, "text/plain", "");
        } else if (post && path.equals("/createView")) {
            views.add(query.get("name"));
            Stubs.reply(exchange, 200, "text/plain", "");
        } else if (path.startsWith("/job/")) {
            job(exchange, path.substring("/job/".length()).split("/"), post, body, query);
        } else if (path.equals("/") || path.isEmpty()) {
            if (view != null && !views.contains(view)) {
                Stubs.reply(exchange, 404, "text/plain", "no view " + view);
                return;
            }
            List<Map<String, Object>> listed = new ArrayList<>();
            final String inView = view;
            jobs.forEach((name, job) -> {
                if (inView == null || job.views.contains(inView)) {
                    listed.add(Map.of("name", name, "url", root + "job/" + name + "/"));
                }
            });
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("name", view == null ? "all" : view);
            answer.put("url", view == null ? root : root + "view/" + view + "/");
            answer.put("jobs", listed);
            answer.put("views", views.stream().map(v -> Map.of("name", v, "url", root + "view/" + v + "/")).toArray());
            json(exchange, answer);
        } else {
            Stubs.reply(exchange, 404, "text/plain", "no such path " + path);
        }
    }

    private void job(HttpExchange exchange, String[] parts, boolean post, String body, Map<String, String> query) throws IOException {
        String name = parts[0];
        Job job = jobs.get(name);
        String action = parts.length > 1 ? parts[1] : "";
        if (job == null) {
            Stubs.reply(exchange, 404, "text/plain", "no job " + name);
        } else if (action.equals("config.xml")) {
            if (post) {
                job.config = body;
            }
            Stubs.reply(exchange, 200, "application/xml", post ? "" : job.config);
        } else if (post && (action.equals("build") || action.equals("buildWithParameters"))) {
            synchronized (this) {
                job.queued.add(new long[] {System.currentTimeMillis() + quietPeriodMillis});
                job.queuedBranches.add(query.getOrDefault("branch", ""));
            }
            // Queue item numbers are counted per job, so two jobs can return the same Location,
            // while Jenkins numbers queue items across the whole server.
            exchange.getResponseHeaders().set("Location", root + "queue/item/" + (job.builds.size() + job.queued.size()) + "/");
            Stubs.reply(exchange, 201, "text/plain", "");
        } else if (post && action.equals("doDelete")) {
            jobs.remove(name);
            Stubs.reply(exchange, 200, "text/plain", "");
        } else if (action.matches("\\d+")) {
            int number = Integer.parseInt(action);
            if (!job.builds.containsKey(number)) {
                Stubs.reply(exchange, 404, "text/plain", "no build " + number);
                return;
            }
            // duration, estimatedDuration and the empty actions list are fixed values, and
            // timestamp is the time of the request, not of the build.
            json(exchange, Map.of("number", number, "url", root + "job/" + name + "/" + number + "/", "result", job.builds.get(number),
                    "building", false, "duration", 1000, "estimatedDuration", 1000, "timestamp", System.currentTimeMillis(),
                    "displayName", "#" + number, "fullDisplayName", name + " #" + number, "actions", List.of()));
        } else {
            List<Map<String, Object>> builds = new ArrayList<>();
            job.builds.keySet().forEach(n -> builds.add(0, build(name, n)));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("name", name);
            answer.put("displayName", name);
            answer.put("fullName", name);
            answer.put("url", root + "job/" + name + "/");
            answer.put("buildable", true);
            answer.put("inQueue", !job.queued.isEmpty());
            answer.put("builds", builds);
            answer.put("lastBuild", builds.isEmpty() ? null : builds.get(0));
            answer.put("nextBuildNumber", job.builds.size() + job.queued.size() + 1);
            json(exchange, answer);
        }
    }

    private Map<String, Object> build(String name, int number) {
        return Map.of("number", number, "url", root + "job/" + name + "/" + number + "/");
    }

    private static void json(HttpExchange exchange, Object answer) throws IOException {
        Stubs.reply(exchange, 200, "application/json;charset=UTF-8", Stubs.JSON.writeValueAsString(answer));
    }
}

/*
 * Keeps projects, commits and created files in memory and answers GitLab v4 paths from them, with
 * routes matched by hand in route.
 */
package com.tormeria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Stand-in for GitLab's REST API v4 as 005 (release management) calls it: the projects of a group, the branches of a
 * project, the commits of a branch (newest first) and one commit with its stats, and the creation of a repository file,
 * which commits it to its branch (an existing file answers 400). Projects are named by id or by their url-encoded path.
 * Data file lines: "gitproject groupId projectId path description" and
 * "gitcommit projectId branch sha yyyy-MM-dd HH:mm:ss(UTC) author total title...".
 */
public class GitLabStub {

    private static final DateTimeFormatter CREATED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /** a commit: its project, branch, id, time (UTC), author, total lines changed and title */
    public static class Commit {
        public String projectId;
        public String branch;
        public String id;
        public LocalDateTime createdAt;
        public String author;
        public int total;
        public String title;

        Map<String, Object> json() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            json.put("title", title);
            json.put("author_name", author);
            json.put("created_at", createdAt.format(CREATED_AT));
            return json;
        }
    }

    private final List<String[]> projects;

    public final List<Commit> commits = new ArrayList<>();

    /** project id to (file path to content) */
    public final Map<String, Map<String, String>> files = new ConcurrentHashMap<>();

    private HttpServer server;

    public GitLabStub(List<String[]> data) {
        projects = Stubs.records(data, "gitproject");
        for (String[] c : Stubs.records(data, "gitcommit")) {
            Commit commit = new Commit();
            commit.projectId = c[0];
            commit.branch = c[1];
            commit.id = c[2];
            commit.createdAt = Stubs.time(c, 3);
            commit.author = c[5];
            commit.total = Integer.parseInt(c[6]);
            commit.title = String.join(" ", Arrays.asList(c).subList(7, c.length));
            commits.add(commit);
        }
    }

    public GitLabStub start(int port) throws IOException {
        server = Stubs.server(port);
        server.createContext("/api/v4/", this::route);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private List<Commit> commits(String projectId) {
        synchronized (commits) {
            return commits.stream().filter(c -> c.projectId.equals(projectId)).collect(Collectors.toList());
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().substring("/api/v4/".length()).split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        }
        if (path[0].equals("groups") && path.length == 3 && path[2].equals("projects")) {
            // Every project of the group comes back in one response and paging parameters are
            // ignored, unlike GitLab, which pages these lists.
            json(exchange, 200, projects.stream().filter(p -> p[0].equals(path[1])).map(p -> Map.of("id", Integer.valueOf(p[1]),
                    "path_with_namespace", p[2], "name", p[2].substring(p[2].lastIndexOf('/') + 1), "description", p[3])).collect(Collectors.toList()));
            return;
        }
        Optional<String[]> project = projects.stream().filter(p -> p[1].equals(path[1]) || p[2].equals(path[1])).findFirst();
        if (!path[0].equals("projects") || project.isEmpty() || path.length < 4) {
            json(exchange, 404, Map.of("message", "404 Not Found"));
            return;
        }
        String projectId = project.get()[1];
        if (path[3].equals("branches")) {
            json(exchange, 200, commits(projectId).stream().map(c -> c.branch).distinct().map(b -> Map.of("name", b)).collect(Collectors.toList()));
        } else if (path[3].equals("commits") && path.length == 4) {
            // With no ref_name this stub filters on a null branch and returns an empty list,
            // whereas GitLab lists the default branch's commits.
            String ref = Stubs.query(exchange).get("ref_name");
            json(exchange, 200, commits(projectId).stream().filter(c -> c.branch.equals(ref)).sorted(Comparator.comparing((Commit c) -> c.createdAt).reversed())
                    .map(Commit::json).collect(Collectors.toList()));
        } else if (path[3].equals("commits")) {
            Optional<Commit> commit = commits(projectId).stream().filter(c -> c.id.equals(path[4])).findFirst();
            if (commit.isEmpty()) {
                json(exchange, 404, Map.of("message", "404 Commit Not Found"));
                return;
            }
            Map<String, Object> json = commit.get().json();
            // Every changed line counts as an addition here, and the commit JSON has only a few
            // fields, while GitLab reports real deletions and many more fields.
            json.put("stats", Map.of("additions", commit.get().total, "deletions", 0, "total", commit.get().total));
            json(exchange, 200, json);
        } else if (path[3].equals("files") && exchange.getRequestMethod().equals("POST")) {
            String filePath = String.join("/", Arrays.asList(path).subList(4, path.length));
            Map<String, Object> body = Stubs.body(exchange);
            Map<String, String> projectFiles = files.computeIfAbsent(projectId, p -> new ConcurrentHashMap<>());
            if (projectFiles.putIfAbsent(filePath, String.valueOf(body.get("content"))) != null) {
                json(exchange, 400, Map.of("message", "A file with this name already exists"));
                return;
            }
            Commit commit = new Commit();
            commit.projectId = projectId;
            commit.branch = String.valueOf(body.get("branch"));
            commit.id = UUID.randomUUID().toString().replace("-", "");
            commit.createdAt = LocalDateTime.now(ZoneOffset.UTC);
            commit.author = "release";
            commit.total = String.valueOf(body.get("content")).split("\n").length;
            commit.title = String.valueOf(body.get("commit_message"));
            synchronized (commits) {
                commits.add(commit);
            }
            System.out.println("gitlab: " + project.get()[2] + " " + commit.branch + " + " + filePath);
            json(exchange, 201, Map.of("file_path", filePath, "branch", commit.branch));
        } else {
            json(exchange, 404, Map.of("message", "404 Not Found"));
        }
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        Stubs.reply(exchange, status, "application/json", Stubs.JSON.writeValueAsString(body));
    }
}

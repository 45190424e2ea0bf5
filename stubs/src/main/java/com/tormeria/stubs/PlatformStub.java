package com.tormeria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the hospital cloud platform that 005 (release management) initialises, reached at {scheme}://{domain}.
 * Its gateways are the first path segment ("cloud", or a platform's app code): each keeps a whitelist in memory
 * (gateway/api/v1/getAllByStatus, add, delete) and lets through only the paths on it; saveAppInfo adds a gateway application.
 * Behind them: the platforms (hospital_info select_list, activation, sms_config), the organs (select_list, detail,
 * associated, open_service), and the permissions of each app code (activation, associated, roles, the accounts with
 * their roles and organs, account/save). Data file lines: "hospital id appCode name status" (1 activated, 2 not),
 * "organ appCode organId organName", "role appCode id roleName" and "white gateway path" (the standing whitelist).
 * Every change is printed, and failures answer the BaseResponse envelope with errCode "2".
 */
public class PlatformStub {

    /** gateway to whitelist (id to path) */
    public final Map<String, Map<Long, String>> whitelists = new ConcurrentHashMap<>();

    /** hospital id to {id, hospitalCode, hospitalName, status} */
    public final Map<Integer, Map<String, Object>> hospitals = new ConcurrentHashMap<>();

    /** organ id to {organId, organName, organAddress, appCode (associated), opened} */
    public final Map<String, Map<String, Object>> organs = new ConcurrentHashMap<>();

    /** app codes whose permissions were activated, associated, and that have SMS verification */
    public final Set<String> activated = ConcurrentHashMap.newKeySet();

    public final Set<String> associated = ConcurrentHashMap.newKeySet();

    public final Set<String> sms = ConcurrentHashMap.newKeySet();

    /** account (user id or account number) to {password, roleIds, organs} */
    public final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();

    public final List<Map<String, Object>> applications = new ArrayList<>();

    private final List<String[]> roles;

    private final AtomicLong ids = new AtomicLong();

    private HttpServer server;

    public PlatformStub(List<String[]> data) {
        for (String[] h : Stubs.records(data, "hospital")) {
            hospitals.put(Integer.valueOf(h[0]), new HashMap<>(Map.of("id", Integer.valueOf(h[0]), "hospitalCode", h[1], "hospitalName", h[2],
                    "status", Integer.valueOf(h[3]))));
        }
        for (String[] o : Stubs.records(data, "organ")) {
            organs.put(o[1], new HashMap<>(Map.of("organId", o[1], "organName", o[2], "organAddress", "", "opened", false)));
        }
        for (String[] w : Stubs.records(data, "white")) {
            whitelist(w[0]).put(ids.incrementAndGet(), w[1]);
        }
        roles = Stubs.records(data, "role");
    }

    public PlatformStub start(int port) throws IOException {
        server = Stubs.server(port);
        server.createContext("/", this::route);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Map<Long, String> whitelist(String gateway) {
        return whitelists.computeIfAbsent(gateway, g -> new ConcurrentHashMap<>());
    }

    private void changed(String what) {
        System.out.println("platform: " + what);
    }

    private void fail(HttpExchange exchange, String msg) throws IOException {
        Stubs.reply(exchange, 200, "application/json;charset=UTF-8", Stubs.JSON.writeValueAsString(Map.of("code", "0", "msg", msg, "errCode", "2")));
    }

    @SuppressWarnings("unchecked")
    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String gateway = path.split("/")[1];
        String rest = path.substring(gateway.length() + 1);
        Map<String, String> query = Stubs.query(exchange);
        if (rest.startsWith("/gateway/api/v1/")) {
            gateway(exchange, gateway, rest.substring("/gateway/api/v1/".length()), query);
            return;
        }
        if (!whitelist(gateway).containsValue(path) && !whitelist(gateway).containsValue(rest)) {
            Stubs.reply(exchange, 401, "application/json;charset=UTF-8", "{\"code\":\"0\",\"msg\":\"not on the whitelist of " + gateway + "\",\"errCode\":\"2\"}");
            return;
        }
        if (path.equals("/cloud/doctorbasedata/hospital_info/select_list")) {
            Map<String, Object> body = Stubs.body(exchange);
            String search = String.valueOf(body.get("hospitalIdOrName"));
            List<String> states = (List<String>) body.get("statusArr");
            page(exchange, hospitals.values().stream().filter(h -> states.contains(String.valueOf(h.get("status"))))
                    .filter(h -> String.valueOf(h.get("id")).equals(search) || String.valueOf(h.get("hospitalCode")).contains(search)
                            || String.valueOf(h.get("hospitalName")).contains(search)).collect(Collectors.toList()));
        } else if (path.equals("/cloud/doctorbasedata/hospital_info/activation")) {
            Map<String, Object> hospital = hospitals.get(Integer.valueOf(String.valueOf(Stubs.body(exchange).get("id"))));
            if (hospital == null) {
                fail(exchange, "平台不存在");
                return;
            }
            hospital.put("status", 1);
            changed("hospital " + hospital.get("hospitalCode") + " activated");
            Stubs.success(exchange, null);
        } else if (path.equals("/cloud/doctorbasedata/hospital_info/sms_config")) {
            String appCode = String.valueOf(Stubs.body(exchange).get("appCode"));
            if (hospitals.values().stream().noneMatch(h -> h.get("hospitalCode").equals(appCode))) {
                fail(exchange, "平台不存在");
                return;
            }
            sms.add(appCode);
            changed("SMS verification on for " + appCode);
            Stubs.success(exchange, null);
        } else if (path.equals("/cloud/doctorbasedata/organ/select_list")) {
            String search = String.valueOf(Stubs.body(exchange).get("organIdOrName"));
            page(exchange, organs.values().stream().filter(o -> o.get("organId").equals(search) || String.valueOf(o.get("organName")).contains(search))
                    .collect(Collectors.toList()));
        } else if (path.equals("/cloud/doctorbasedata/organ/detail")) {
            Map<String, Object> organ = organs.get(query.get("organId"));
            if (organ == null) {
                fail(exchange, "机构不存在");
                return;
            }
            Stubs.success(exchange, organ);
        } else if (path.equals("/cloud/doctorbasedata/organ/associated") || path.equals("/cloud/doctorbasedata/organ/open_service")) {
            Map<String, Object> body = Stubs.body(exchange);
            Map<String, Object> organ = organs.get(String.valueOf(body.get("organId")));
            if (organ == null) {
                fail(exchange, "机构不存在");
                return;
            }
            organ.put(path.endsWith("associated") ? "appCode" : "opened", path.endsWith("associated") ? body.get("appCode") : true);
            changed("organ " + organ.get("organId") + (path.endsWith("associated") ? " associated with " + body.get("appCode") : " services opened"));
            Stubs.success(exchange, null);
        } else if (path.equals("/cloud/permissions/api/v1/account/save")) {
            Map<String, Object> body = Stubs.body(exchange);
            if (accounts.containsKey(String.valueOf(body.get("accountNo")))) {
                fail(exchange, "账号已存在");
                return;
            }
            account(String.valueOf(body.get("accountNo"))).put("password", body.get("password"));
            changed("account " + body.get("accountNo") + " created");
            Stubs.success(exchange, null);
        } else {
            permissions(exchange, gateway, rest, query);
        }
    }

    /** the gateway's own API: its whitelist and its applications */
    private void gateway(HttpExchange exchange, String gateway, String call, Map<String, String> query) throws IOException {
        Map<Long, String> whitelist = whitelist(gateway);
        if (call.equals("getAllByStatus")) {
            Stubs.success(exchange, whitelist.entrySet().stream().map(e -> Map.of("id", e.getKey(), "name", e.getValue())).collect(Collectors.toList()));
            return;
        }
        if (call.equals("add")) {
            whitelist.put(ids.incrementAndGet(), query.get("name"));
            changed("whitelist of " + gateway + " + " + query.get("name"));
        } else if (call.equals("delete")) {
            changed("whitelist of " + gateway + " - " + whitelist.remove(Long.valueOf(query.get("id"))));
        } else if (call.equals("saveAppInfo")) {
            Map<String, Object> application = Stubs.body(exchange);
            synchronized (applications) {
                applications.add(application);
            }
            changed("gateway application " + application.get("applicationName") + " added");
        } else {
            Stubs.reply(exchange, 404, "text/plain", "no such gateway call: " + call);
            return;
        }
        Stubs.success(exchange, null);
    }

    /** the permissions of an app code */
    @SuppressWarnings("unchecked")
    private void permissions(HttpExchange exchange, String appCode, String rest, Map<String, String> query) throws IOException {
        if (rest.equals("/permissions/api/v1/activation") || rest.equals("/permissions/api/v1/associated")) {
            (rest.endsWith("activation") ? activated : associated).add(query.get("appCode"));
            changed("permissions of " + query.get("appCode") + (rest.endsWith("activation") ? " activated" : " associated"));
            Stubs.success(exchange, null);
        } else if (rest.equals("/permissions/api/v1/role/findall")) {
            String code = form(exchange).get("appCode");
            Stubs.success(exchange, roles.stream().filter(r -> r[0].equals(code))
                    .map(r -> Map.of("id", Integer.valueOf(r[1]), "roleName", r[2])).collect(Collectors.toList()));
        } else if (rest.equals("/permissions/api/v1/role/savebyroleids")) {
            Map<String, String> form = form(exchange);
            ((List<String>) account(form.get("userId")).get("roleIds")).add(form.get("roleIds"));
            changed("account " + form.get("userId") + " given role " + form.get("roleIds"));
            Stubs.success(exchange, null);
        } else if (rest.equals("/permissions/api/v1/organ/save")) {
            List<Map<String, Object>> list;
            try (InputStream in = exchange.getRequestBody()) {
                list = Stubs.JSON.readValue(in, List.class);
            }
            for (Map<String, Object> organ : list) {
                ((List<Object>) account(String.valueOf(organ.get("userId"))).get("organs")).add(organ.get("organId"));
                changed("account " + organ.get("userId") + " given organ " + organ.get("organId"));
            }
            Stubs.success(exchange, null);
        } else {
            Stubs.reply(exchange, 404, "text/plain", "no such platform path: " + exchange.getRequestURI().getPath());
        }
    }

    private Map<String, Object> account(String id) {
        return accounts.computeIfAbsent(id, a -> new ConcurrentHashMap<>(Map.of("roleIds", new ArrayList<>(), "organs", new ArrayList<>())));
    }

    private void page(HttpExchange exchange, List<Map<String, Object>> content) throws IOException {
        Stubs.success(exchange, Map.of("hospitalPage", Map.of("content", content, "totalElements", content.size())));
    }

    /** a form body, url-encoded or multipart */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            return Stubs.pairs(body);
        }
        Map<String, String> form = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : body.split(boundary)) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name >= 0 && value >= 0) {
                form.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(value + 4).trim());
            }
        }
        return form;
    }
}

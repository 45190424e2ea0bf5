package com.tormeria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's cloud gateway ({rootUrl}): the administrators' data scope, the organisations of an app,
 * the departments of an organisation and the doctors of a department, from the data file's lines
 * "scope appCode userId hospitalIds|-1", "organ appCode organId organName",
 * "department organId firstStandDeptId firstStandDeptName deptId deptName" and "doctor deptId doctorCode doctorName status".
 */
public class CloudGatewayStub {

    private final List<String[]> scopes;

    private final List<String[]> organs;

    private final List<String[]> departments;

    private final List<String[]> doctors;

    private HttpServer server;

    public CloudGatewayStub(List<String[]> data) {
        scopes = Stubs.records(data, "scope");
        organs = Stubs.records(data, "organ");
        departments = Stubs.records(data, "department");
        doctors = Stubs.records(data, "doctor");
    }

    public CloudGatewayStub start(int port) throws IOException {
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

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = Stubs.query(exchange);
        if (path.endsWith("/permissions/api/v1/dataScope/getPermissionsByKey")) {
            String appCode = path.split("/")[1];
            Stubs.success(exchange, scopes.stream().filter(s -> s[0].equals(appCode) && ("SXZZ_" + s[1]).equals(query.get("key")))
                    .map(s -> s[2]).findFirst().orElse(null));
        } else if (path.endsWith("/cloud/doctorbasedata/organization/getAreaOrganization")) {
            Stubs.success(exchange, organs.stream().filter(o -> o[0].equals(query.get("appCode")))
                    .map(o -> Map.of("organId", o[1], "organName", o[2])).collect(Collectors.toList()));
        } else if (path.endsWith("/basedata/department/department/listOrganDept")) {
            Object organId = Stubs.body(exchange).get("organId");
            Map<String, Map<String, Object>> firstDepts = new LinkedHashMap<>();
            for (String[] d : departments) {
                if (d[0].equals(organId)) {
                    firstDepts.computeIfAbsent(d[1], id -> new LinkedHashMap<>(Map.of("firstStandDeptId", d[1],
                            "firstStandDeptName", d[2], "departmentEntities", new ArrayList<>())));
                    ((List<Object>) firstDepts.get(d[1]).get("departmentEntities")).add(Map.of("xId", d[3], "deptName", d[4], "organId", d[0]));
                }
            }
            Stubs.success(exchange, new ArrayList<>(firstDepts.values()));
        } else if (path.endsWith("/cloud/doctorbasedata/organization/list/doctor")) {
            String deptId = String.valueOf(Stubs.body(exchange).get("id"));
            Stubs.success(exchange, doctors.stream().filter(d -> d[0].equals(deptId)).map(d -> Map.of("deptId", d[0],
                    "doctorCode", d[1], "doctorName", d[2], "status", d[3])).collect(Collectors.toList()));
        } else {
            Stubs.reply(exchange, 404, "text/plain", "no such gateway path: " + path);
        }
    }
}

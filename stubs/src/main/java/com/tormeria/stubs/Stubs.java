package com.tormeria.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts every stand-in on its fixed 127.0.0.1 port; each stand-in's first comment says what it stands in for.
 * Usage: java -jar stubs/target/stubs-1.0.0-exec.jar [data-file]
 * The data file holds one record a line, its first word naming the kind (see each stand-in); other lines are ignored.
 */
public final class Stubs {

    public static final int WPACS_PORT = 18001;

    public static final int STATISTICS_PORT = 18002;

    public static final int DOCTOR_BASEDATA_PORT = 18003;

    public static final int DOCTOR_USERCENTER_PORT = 18004;

    public static final int CLOUD_GATEWAY_PORT = 18005;

    public static final int REMOTE_CONSULTATION_PORT = 18006;

    public static final int USER_CENTER_PORT = 18007;

    public static final int PUSH_PORT = 18008;

    public static final int JENKINS_PORT = 18009;

    public static final int PLATFORM_PORT = 18010;

    public static final int GITLAB_PORT = 18011;

    static final ObjectMapper JSON = new ObjectMapper();

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Stubs() {
    }

    public static void main(String[] args) throws IOException {
        List<String[]> data = new ArrayList<>();
        if (args.length > 0) {
            for (String line : Files.readAllLines(Paths.get(args[0]))) {
                if (!line.isBlank()) {
                    data.add(line.trim().split("\\s+"));
                }
            }
        }
        new WpacsStub(WpacsStub.studies(data)).start(WPACS_PORT);
        new StatisticsStub(data).start(STATISTICS_PORT);
        new DoctorBasedataStub(data).start(DOCTOR_BASEDATA_PORT);
        new DoctorUsercenterStub(data).start(DOCTOR_USERCENTER_PORT);
        new CloudGatewayStub(data).start(CLOUD_GATEWAY_PORT);
        new RemoteConsultationStub(data).start(REMOTE_CONSULTATION_PORT);
        new UserCenterStub(data).start(USER_CENTER_PORT);
        new PushStub().start(PUSH_PORT);
        new JenkinsStub(1000, data).start(JENKINS_PORT);
        new PlatformStub(data).start(PLATFORM_PORT);
        new GitLabStub(data).start(GITLAB_PORT);
        System.out.println("stand-ins started on 127.0.0.1: WPACS :" + WPACS_PORT + ", statistics :" + STATISTICS_PORT
                + ", doctor-basedata :" + DOCTOR_BASEDATA_PORT + ", doctor-usercenter :" + DOCTOR_USERCENTER_PORT
                + ", cloud gateway :" + CLOUD_GATEWAY_PORT + ", remote consultation :" + REMOTE_CONSULTATION_PORT
                + ", user centre :" + USER_CENTER_PORT + ", pushes :" + PUSH_PORT + ", Jenkins :" + JENKINS_PORT
                + ", hospital platform :" + PLATFORM_PORT + ", GitLab :" + GITLAB_PORT);
    }

    /** the records of one kind, without their first word */
    static List<String[]> records(List<String[]> data, String kind) {
        List<String[]> records = new ArrayList<>();
        for (String[] fields : data) {
            if (fields[0].equals(kind)) {
                String[] record = new String[fields.length - 1];
                System.arraycopy(fields, 1, record, 0, record.length);
                records.add(record);
            }
        }
        return records;
    }

    /** a "yyyy-MM-dd HH:mm:ss" time written as two words of a record */
    static LocalDateTime time(String[] record, int index) {
        return LocalDateTime.parse(record[index] + " " + record[index + 1], TIME);
    }

    static HttpServer server(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.start();
        return server;
    }

    static Map<String, String> query(HttpExchange exchange) {
        return pairs(exchange.getRequestURI().getRawQuery());
    }

    /** the name=value pairs of a query string or url-encoded form, decoded */
    static Map<String, String> pairs(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static Map<String, Object> body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> body = JSON.readValue(in, Map.class);
            return body;
        }
    }

    /** answers data in the platform's BaseResponse envelope */
    static void success(HttpExchange exchange, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", "1");
        envelope.put("msg", "成功");
        envelope.put("errCode", "0");
        envelope.put("data", data);
        reply(exchange, 200, "application/json;charset=UTF-8", JSON.writeValueAsString(envelope));
    }

    static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

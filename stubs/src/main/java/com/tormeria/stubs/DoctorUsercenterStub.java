package com.tormeria.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's doctor user-centre service: the doctors' cloud accounts of each hospital, from the
 * data file's "account hospitalCode yyyy-MM-dd HH:mm:ss deviceType loginType" lines.
 */
public class DoctorUsercenterStub {

    private final List<String[]> accounts;

    private HttpServer server;

    public DoctorUsercenterStub(List<String[]> data) {
        accounts = Stubs.records(data, "account");
    }

    public DoctorUsercenterStub start(int port) throws IOException {
        server = Stubs.server(port);
        server.createContext("/cloudaccount/getAccountConAndLoginTime", exchange -> {
            String hospitalCode = Stubs.query(exchange).get("hospitalCode");
            Stubs.success(exchange, accounts.stream().filter(a -> a[0].equals(hospitalCode))
                    .map(a -> Map.of("createTime", a[1] + " " + a[2], "deviceType", a[3], "loginType", Integer.valueOf(a[4])))
                    .collect(Collectors.toList()));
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

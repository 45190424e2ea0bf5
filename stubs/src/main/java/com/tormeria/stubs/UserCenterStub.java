package com.tormeria.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's user centre: a user's device, from the data file's "device userId deviceType deviceNumber"
 * lines, and an app's push client codes, from its "clientcode appCode deviceType userType clientCode" lines.
 */
public class UserCenterStub {

    private final List<String[]> devices;

    private final List<String[]> clientCodes;

    private HttpServer server;

    public UserCenterStub(List<String[]> data) {
        devices = Stubs.records(data, "device");
        clientCodes = Stubs.records(data, "clientcode");
    }

    public UserCenterStub start(int port) throws IOException {
        server = Stubs.server(port);
        server.createContext("/usercenter/device/info", exchange -> {
            Object userId = Stubs.body(exchange).get("userId");
            Stubs.success(exchange, devices.stream().filter(d -> d[0].equals(userId))
                    .map(d -> Map.of("deviceType", d[1], "deviceNumber", d[2])).findFirst().orElse(null));
        });
        server.createContext("/usercenter/configuration/detail", exchange -> {
            Object appCode = Stubs.body(exchange).get("appCode");
            List<Map<String, String>> codes = clientCodes.stream().filter(c -> c[0].equals(appCode))
                    .map(c -> Map.of("deviceType", c[1], "userType", c[2], "clientCode", c[3])).collect(Collectors.toList());
            Stubs.success(exchange, Map.of("clientCode", Stubs.JSON.writeValueAsString(codes)));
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

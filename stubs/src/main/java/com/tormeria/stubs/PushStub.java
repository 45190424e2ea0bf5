package com.tormeria.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Umeng (Android and iOS) and GoEasy push services: it keeps each message pushed to it,
 * with its channel, and answers them all at GET /pushes.
 */
public class PushStub {

    private final List<Map<String, Object>> pushes = new CopyOnWriteArrayList<>();

    private HttpServer server;

    public PushStub start(int port) throws IOException {
        server = Stubs.server(port);
        for (String channel : new String[] {"umeng/android", "umeng/ios", "goeasy"}) {
            server.createContext("/" + channel + "/pushMsgWithUserId", exchange -> {
                pushes.add(Map.of("channel", channel, "message", Stubs.body(exchange)));
                Stubs.success(exchange, null);
            });
        }
        server.createContext("/pushes", exchange -> Stubs.success(exchange, pushes));
        return this;
    }

    public List<Map<String, Object>> pushes() {
        return pushes;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}

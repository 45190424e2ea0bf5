package com.tormeria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the WPACS web PACS (wpacs.cn web service, a host program that cannot be had here).
 * ShareKey and AuthorizeKey issue a 32-character key valid until e = now + expired (seconds);
 * DeleteDcm removes a study from the studies it holds and answers how many image files went with it.
 * The studies come from the data file's "study stuuid imageCount" lines, or are given by the caller.
 */
public class WpacsStub {

    private static final String XML = "text/xml; charset=utf-8";

    /** stuuid -> number of image files held */
    private final Map<String, Integer> studies;

    private HttpServer server;

    public WpacsStub(Map<String, Integer> studies) {
        this.studies = new ConcurrentHashMap<>(studies);
    }

    static Map<String, Integer> studies(List<String[]> data) {
        Map<String, Integer> studies = new HashMap<>();
        for (String[] study : Stubs.records(data, "study")) {
            studies.put(study[0], Integer.valueOf(study[1]));
        }
        return studies;
    }

    public WpacsStub start(int port) throws IOException {
        server = Stubs.server(port);
        server.createContext("/webpacs/wpswsd.asmx/ShareKey", this::issueKey);
        server.createContext("/webpacs/wpswsd.asmx/AuthorizeKey", this::issueKey);
        server.createContext("/webpacs/wpswsd.asmx/DeleteDcm", this::deleteDcm);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void issueKey(HttpExchange exchange) throws IOException {
        Map<String, String> params = Stubs.query(exchange);
        long expired;
        try {
            expired = Long.parseLong(params.getOrDefault("expired", ""));
        } catch (NumberFormatException e) {
            Stubs.reply(exchange, 500, XML, "expired must be a number of seconds");
            return;
        }
        long e = System.currentTimeMillis() / 1000 + expired;
        String key = UUID.randomUUID().toString().replace("-", "");
        Stubs.reply(exchange, 200, XML, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<string xmlns=\"http://wpacs.cn/\">e=" + e + "&amp;key=" + key + "</string>");
    }

    private void deleteDcm(HttpExchange exchange) throws IOException {
        Integer removed = studies.remove(Stubs.query(exchange).getOrDefault("stuuid", ""));
        Stubs.reply(exchange, 200, XML, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<int xmlns=\"http://wpacs.cn/\">" + (removed == null ? 0 : removed) + "</int>");
    }
}

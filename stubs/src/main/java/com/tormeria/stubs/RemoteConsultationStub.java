package com.tormeria.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's remote-consultation service: which of the patients asked about had a remote
 * consultation, from the data file's "consultation appCode patientId orderId orderViewId" lines.
 */
public class RemoteConsultationStub {

    private final List<String[]> consultations;

    private HttpServer server;

    public RemoteConsultationStub(List<String[]> data) {
        consultations = Stubs.records(data, "consultation");
    }

    public RemoteConsultationStub start(int port) throws IOException {
        server = Stubs.server(port);
        server.createContext("/remoteConsultation/transfer/getTransferMark", exchange -> {
            List<Map<String, String>> asked;
            try (InputStream in = exchange.getRequestBody()) {
                asked = Stubs.JSON.readValue(in, new TypeReference<List<Map<String, String>>>() { });
            }
            Stubs.success(exchange, consultations.stream().filter(c -> asked.stream().anyMatch(a -> c[0].equals(a.get("appCode"))
                    && c[1].equals(a.get("patientId")))).map(c -> Map.of("appCode", c[0], "patientId", c[1], "orderId", c[2],
                    "orderViewId", c[3])).collect(Collectors.toList()));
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

/*
 * Sends blocking HTTP requests through one shared java.net.http client and returns each response
 * body decoded as UTF-8 text.
 */
package com.tormeria.service.referral.server.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * http 请求工具
 */
public class HttpKit {

    /**
     * This client is shared by every call, including those from HttpUtils, so connections can be
     * reused.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    /**
     * POST json，返回响应体
     */
    public static String jsonPost(String url, String json) throws IOException {
        return send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(json, StandardCharsets.UTF_8)).build());
    }

    /**
     * GET url?queryParam，返回响应体
     */
    public static String sendGet(String url, String queryParam) throws IOException {
        // queryParam is appended after a question mark exactly as given, so it must already be
        // URL-encoded. Illegal characters make URI.create throw IllegalArgumentException.
        return send(HttpRequest.newBuilder(URI.create(url + "?" + queryParam)).GET().build());
    }

    static String send(HttpRequest request) throws IOException {
        try {
            // The status code is not inspected, so an error response's body is returned the same
            // way as a success.
            return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (InterruptedException e) {
            // Restoring the interrupt flag before wrapping lets callers further up still see that
            // the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}

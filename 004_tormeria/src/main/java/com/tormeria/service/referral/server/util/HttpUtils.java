/*
 * Sends a GET to a complete URL through HttpKit's shared client and returns the body.
 */
package com.tormeria.service.referral.server.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpRequest;

/**
 * http GET 工具
 */
public class HttpUtils {

    public static String get(String url) throws IOException {
        return HttpKit.send(HttpRequest.newBuilder(URI.create(url)).GET().build());
    }
}

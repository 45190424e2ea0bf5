/*
 * Builds a Jenkins API client for a given server URL, logging in as the fixed USERNAME with the
 * supplied password.
 */
package com.tormeria.service.constant;

import com.offbytwo.jenkins.JenkinsServer;

import java.net.URI;

/**
 * jenkins 连接
 */
public class JenkinsConnect {

    public static final String USERNAME = "admin";

    public static JenkinsServer connection(String jenkinsUrl, String password) {
        return new JenkinsServer(URI.create(jenkinsUrl), USERNAME, password);
    }
}

/*
 * Starts the Spring Boot application for the release service and enables scheduling, so its timed
 * tasks run alongside the web endpoints.
 */
package com.tormeria.service;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;

@EnableScheduling
@SpringBootApplication
public class ServiceReleaseApplication {
    public static void main(String[] args) {
        SpringApplication.run(ServiceReleaseApplication.class, args);
    }
}

/*
 * Starts the referral service as a Spring Boot application that registers with service discovery
 * and turns on RabbitMQ listener annotations.
 */
package com.tormeria;

import org.springframework.amqp.rabbit.annotation.EnableRabbit;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

@EnableDiscoveryClient
@SpringBootApplication
@EnableRabbit
public class ServiceReferralServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServiceReferralServerApplication.class, args);
    }

}

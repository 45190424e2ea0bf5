/*
 * Starts the Spring Boot application.
 */
package com.tormeria;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Mapper interfaces in com.tormeria.dao become injectable beans.
 */
@SpringBootApplication
@MapperScan(basePackages = "com.tormeria.dao")
public class ServiceWpacsServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServiceWpacsServerApplication.class, args);
    }

}

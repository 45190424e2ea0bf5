/*
 * Starts the Spring Boot service, registers it with Eureka for discovery, enables @Scheduled and
 * @Async processing, and registers the MyBatis mapper interfaces found in com.tormeria.mapper.
 */
package com.tormeria;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

@EnableEurekaClient
@EnableDiscoveryClient
@EnableScheduling
@EnableAsync
@MapperScan("com.tormeria.mapper")
@SpringBootApplication(exclude = {DataSourceAutoConfiguration.class,
        DataSourceTransactionManagerAutoConfiguration.class
})
public class ByhDataServerApplication {
    public static void main(String[] args) {
        SpringApplication.run(ByhDataServerApplication.class, args);
    }
}

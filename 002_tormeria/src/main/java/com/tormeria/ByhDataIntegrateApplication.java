/*
 * Boots the Spring application and registers the MyBatis mapper interfaces in com.tormeria.mapper
 * as injectable beans.
 */
package com.tormeria;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@MapperScan("com.tormeria.mapper")
@SpringBootApplication
public class ByhDataIntegrateApplication {
    public static void main(String[] args) {
        SpringApplication.run(ByhDataIntegrateApplication.class, args);
    }
}

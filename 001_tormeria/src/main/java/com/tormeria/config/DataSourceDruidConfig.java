/*
 * Holds the two Druid idle-eviction times, bound from spring.datasource.druid through
 * Lombok-generated setters.
 */
package com.tormeria.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "spring.datasource.druid")
@Data
public class DataSourceDruidConfig {


    private Long minEvictableIdleTimeMillis;

    private Long maxEvictableIdleTimeMillis;


}

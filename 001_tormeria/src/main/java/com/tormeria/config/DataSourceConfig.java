/*
 * Builds the application's DruidDataSource, copying the two idle-eviction times from the injected
 * DataSourceDruidConfig; Spring then binds the remaining spring.datasource.druid properties onto
 * the returned pool.
 */
package com.tormeria.config;

import com.alibaba.druid.pool.DruidDataSource;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DataSourceConfig {

    @Autowired
    private DataSourceDruidConfig dataSourceDruidConfig;


    @Bean(name = "dataSource")
    @ConfigurationProperties(prefix = "spring.datasource.druid")
    public DataSource getDataSource() {
        DruidDataSource dataSource = new DruidDataSource();
        // Both eviction properties must be present, because the Long getters are unboxed here and
        // a null would throw NullPointerException during startup.
        dataSource.setMinEvictableIdleTimeMillis(dataSourceDruidConfig.getMinEvictableIdleTimeMillis());
        dataSource.setMaxEvictableIdleTimeMillis(dataSourceDruidConfig.getMaxEvictableIdleTimeMillis());
        return dataSource;
    }


    @Bean
    public DataSourceDruidConfig getDruidConfig(){
        return new DataSourceDruidConfig();
    }




}

/*
 * Registers one PageHelper PageInterceptor bean with its dialect set explicitly.
 */
package com.tormeria.service.referral.server.config;

import com.github.pagehelper.PageInterceptor;

import java.util.Properties;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description PageHelper 分页插件，由 mybatis-plus 的自动配置加入 SqlSessionFactory
 */
@Configuration
public class PageHelperConfig {

    @Bean
    public PageInterceptor pageInterceptor() {
        PageInterceptor pageInterceptor = new PageInterceptor();
        Properties properties = new Properties();
        // With the dialect fixed, PageHelper does not detect it from the JDBC URL and always
        // generates MySQL paging SQL. A different database needs a different value here.
        properties.setProperty("helperDialect", "mysql");
        pageInterceptor.setProperties(properties);
        return pageInterceptor;
    }
}

/*
 * Sets up MyBatis-Plus for the referral service: it scans the mapper package so mapper interfaces
 * become beans, and it registers a pagination interceptor so paged queries get limits applied.
 */
package com.tormeria.service.referral.server.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description mybatis配置类
 */
@Configuration
@MapperScan("com.tormeria.service.referral.server.mapper")
public class MybatisPlusConfig {
    /**
     * mybatis-plus分页插件
     */
    @Bean
    public PaginationInterceptor paginationInterceptor() {
        // No settings are applied, so the plugin's own defaults decide how pages are built.
        PaginationInterceptor paginationInterceptor = new PaginationInterceptor();
        return paginationInterceptor;
    }
}

/*
 * Runs the login interceptor in front of every request path except login, registration and the
 * error pages.
 */
package com.tormeria.service.config;

import com.tormeria.service.Interceptor.LoginUserInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 除登录、注册与 /error/** 外，接口都需要登录(Token 头)
 */
@Configuration
public class InterceptorConfiguration implements WebMvcConfigurer {

    @Autowired
    private LoginUserInterceptor loginUserInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(loginUserInterceptor).addPathPatterns("/**")
                .excludePathPatterns("/api/login", "/api/registered", "/error/**");
    }
}

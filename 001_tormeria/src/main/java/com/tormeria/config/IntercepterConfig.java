/*
 * Hooks BaseIntercepter into Spring MVC request handling.
 */
package com.tormeria.config;

import com.tormeria.intercepter.BaseIntercepter;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class IntercepterConfig implements WebMvcConfigurer {


    public void addInterceptors(InterceptorRegistry registry) {
        // The exclusion has no wildcard, so only the exact /swagger path skips the interceptor,
        // and every other path goes through it.
        registry.addInterceptor(new BaseIntercepter()).addPathPatterns("/**").excludePathPatterns("/swagger");
    }


}

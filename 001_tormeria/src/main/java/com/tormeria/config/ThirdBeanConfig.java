/*
 * Exposes one default RestTemplate bean so other beans can inject it for HTTP calls.
 */
package com.tormeria.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class ThirdBeanConfig {



    @Bean
    public RestTemplate createRestTemplate(){
        return new RestTemplate();
    }




}

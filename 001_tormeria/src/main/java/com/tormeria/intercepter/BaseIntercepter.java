/*
 * Spring MVC interceptor that logs each request URI before the handler runs. preHandle always
 * returns true, so this class never stops a request from reaching its handler.
 */
package com.tormeria.intercepter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.HandlerInterceptor;

public class BaseIntercepter implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(BaseIntercepter.class);

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        String uri = request.getRequestURI();
        log.info("=========请求的uri:"+uri);
        return true;
    }
}

/*
 * Spring MVC interceptor that checks, before a handler runs, whether the caller is logged in.
 * preHandle reads the Token header, resolves it to a user id through LoginMapper in getUserId, and
 * then calls checkAuth. If both pass, the request continues. Otherwise it is forwarded to
 * /error/login. postHandle and afterCompletion do nothing.
 */
package com.tormeria.service.Interceptor;

import com.tormeria.service.entity.LoginEntity;
import com.tormeria.service.mapper.LoginMapper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 *  登录拦截器
 **/
@Component
public class LoginUserInterceptor extends HandlerInterceptorAdapter {

    private static final Logger log = LoggerFactory.getLogger(LoginUserInterceptor.class);

    @Autowired
    private LoginMapper loginMapper;


    /**
     * 拦截未登录用户重定向URI
     */
    private static final String FAIl_LOGIN_URI = "/error/login";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        log.info("request请求地址path[{}] uri[{}]", request.getServletPath(), request.getRequestURI());

        String userId = this.getUserId(request.getHeader("Token"));
        // A missing header and an unknown token both give a null userId. That takes the else
        // branch, and checkAuth is not called.
        if(userId != null && checkAuth(userId,request.getRequestURI())) {
             return true;
        } else {
            // The forward lets AuthController build the unauthorised body within the same request.
            // Returning false stops the original handler from running.
            request.getRequestDispatcher(FAIl_LOGIN_URI).forward(request, response);
            return false;
        }
    }

    /**
     * Returns the matching login's numeric id as a string, or null when the token is null or no
     * login matches.
     */
    private String getUserId(String userToken) {
        // the token itself is not written to the log
        log.info("获取token==>{}", null == userToken ? "null" : "***");
        if(null == userToken) {
            return null;
        }
        // The token is matched against the login's view id, not its numeric id.
        LoginEntity login = loginMapper.getByViewId(userToken);
        return null == login ? null : String.valueOf(login.getId());
    }

    private boolean checkAuth(String userId,String requestURI) {
        return true;
    }


    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

    }
}

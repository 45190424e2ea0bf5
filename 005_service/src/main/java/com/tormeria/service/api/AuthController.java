/*
 * Target of the login interceptor's forward. /error/login logs the failure and, because of
 * @ResponseBody, returns a BaseResponse error serialised as the body instead of rendering a view.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/error")
public class AuthController extends BaseResponse {
    private static final Logger log = LoggerFactory.getLogger(AuthController.class);


    @RequestMapping("/login")
    @ResponseBody
    public BaseResponse loginError (HttpServletRequest request){
        log.error("账号不存在,或错误");
        return BaseResponse.error("接口访问未授权");
    }

}

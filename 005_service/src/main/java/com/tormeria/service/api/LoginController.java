/*
 * Login and registration endpoints under /api. Each binds a LoginVo JSON body and delegates to
 * LoginService, returning its BaseResponse as is.
 */
package com.tormeria.service.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.service.LoginService;
import com.tormeria.service.vo.login.LoginDto;
import com.tormeria.service.vo.login.LoginVo;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class LoginController {
    private static final Logger log = LoggerFactory.getLogger(LoginController.class);

    @Autowired
    private LoginService loginService;

    @ApiOperation(value = "登录")
    @RequestMapping(value = "/login", method = RequestMethod.POST)
    public BaseResponse<LoginDto> login(@RequestBody LoginVo loginVo, HttpServletResponse response){
        // The raw HttpServletResponse is handed to the service, so login can write to the HTTP
        // response itself as well as return a LoginDto body.
        return loginService.login(loginVo, response);
    }

    @ApiOperation(value = "注册")
    @RequestMapping(value = "/registered", method = RequestMethod.POST)
    public BaseResponse<String> registered(@RequestBody LoginVo loginVo){
        // Registration uses the same LoginVo body as login but gets no response object, and
        // returns only a string result.
        return loginService.registered(loginVo);
    }
}

/*
 * Login and registration contract; login receives the servlet response along with the credentials,
 * so an implementation can write to the HTTP response as well as returning a LoginDto.
 */
package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.vo.login.LoginDto;
import com.tormeria.service.vo.login.LoginVo;

import javax.servlet.http.HttpServletResponse;

public interface LoginService {

    /**
     * 登录功能
     *
     * @param loginVo
     * @param resp
     * @return
     */
    BaseResponse<LoginDto> login(LoginVo loginVo, HttpServletResponse resp);


    /**
     * 注册
     * @param loginVo
     * @return
     */
    BaseResponse<String> registered(LoginVo loginVo);

}

/*
 * Logs users in and registers them against the login table, storing and comparing passwords only
 * as hex MD5 digests. A successful login rotates the user's viewId, saves it, and returns it both
 * in the Token response header and in the LoginDto.
 */
package com.tormeria.service.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.service.entity.LoginEntity;
import com.tormeria.service.mapper.LoginMapper;
import com.tormeria.service.service.LoginService;
import com.tormeria.service.vo.login.LoginDto;
import com.tormeria.service.vo.login.LoginVo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

@Service
public class LoginServiceImpl implements LoginService {
    private static final Logger log = LoggerFactory.getLogger(LoginServiceImpl.class);

    @Autowired
    private LoginMapper loginMapper;

    /**
     * 用户名与MD5密码匹配时发放新的viewId，请求时放在Token头中
     */
    @Override
    public BaseResponse<LoginDto> login(LoginVo loginVo, HttpServletResponse resp) {
        // The password is hashed before the query, so the mapper compares digest with digest.
        LoginEntity login = loginMapper.getByLoginNameAndPassword(loginVo.getUserName(), md5(loginVo.getPassword()));
        if (login == null) {
            log.info("登录失败：{}", loginVo.getUserName());
            return BaseResponse.error("用户名或密码错误");
        }
        // A random UUID with its dashes removed gives a 32-character hex token. Saving it replaces
        // any earlier viewId, so only the latest login's token stays stored.
        login.setViewId(UUID.randomUUID().toString().replace("-", ""));
        loginMapper.update(login);
        resp.setHeader("Token", login.getViewId());
        LoginDto loginDto = new LoginDto();
        loginDto.setUserName(login.getUserName());
        loginDto.setViewId(login.getViewId());
        return BaseResponse.success(loginDto);
    }

    @Override
    public BaseResponse<String> registered(LoginVo loginVo) {
        // Registration sets no viewId, so a new user has none until the first login.
        if (loginMapper.getByLoginName(loginVo.getUserName()) != null) {
            return BaseResponse.error("用户名已存在");
        }
        LoginEntity login = new LoginEntity();
        login.setUserName(loginVo.getUserName());
        login.setPassword(md5(loginVo.getPassword()));
        loginMapper.insert(login);
        return BaseResponse.success();
    }

    private static String md5(String password) {
        // String.valueOf turns a null password into the text "null", so it is hashed instead of
        // throwing.
        return DigestUtils.md5DigestAsHex(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
    }
}

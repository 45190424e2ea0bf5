/*
 * Login or registration request body, with accessors generated by Lombok @Data.
 */
package com.tormeria.service.vo.login;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 登录/注册请求
 */
@Data
public class LoginVo {

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("密码")
    private String password;
}

/*
 * Login result returned to the client; Lombok @Data generates its accessors.
 */
package com.tormeria.service.vo.login;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 登录结果
 */
@Data
public class LoginDto {

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("登录凭证，请求时放在Token头中")
    private String viewId;
}

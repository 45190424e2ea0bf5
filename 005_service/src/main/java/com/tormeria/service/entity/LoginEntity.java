/*
 * A login user row. password holds the hex MD5 digest made by LoginServiceImpl.md5, and each
 * successful login replaces viewId with a fresh random UUID.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 登录用户(login)
 */
@Data
public class LoginEntity {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("密码(MD5)")
    private String password;

    @ApiModelProperty("登录凭证")
    private String viewId;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

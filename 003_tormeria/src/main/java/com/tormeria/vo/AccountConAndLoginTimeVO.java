/*
 * Holds an account creation time, a device type and a numeric login type.
 */
package com.tormeria.vo;

import lombok.Data;

/**
 * 医生账号创建时间与登录方式
 */
@Data
public class AccountConAndLoginTimeVO {
    private String createTime;
    private String deviceType;
    private Integer loginType;
}

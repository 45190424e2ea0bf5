/*
 * One whitelist row: a phone number and a name, both strings.
 */
package com.tormeria.entity;

import lombok.Data;

/**
 * 白名单(mobile_screen)：手机号与姓名
 */
@Data
public class MobileScreenEntity {
    private String phone;
    private String name;
}

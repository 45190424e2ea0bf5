/*
 * Holds a single static helper that masks identifiers.
 */
package com.tormeria.service.referral.server.util;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 证件号、手机号脱敏：保留前3位和后4位，中间以*代替
     */
    public static String idEncrypt(String id) {
        // Null and strings of seven or fewer characters come back unmasked. For example,
        // ABCDEFGHIJK becomes ABC****HIJK, and an eight-character value gets one star.
        if (id == null || id.length() <= 7) {
            return id;
        }
        StringBuilder masked = new StringBuilder(id.substring(0, 3));
        for (int i = 3; i < id.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(id.substring(id.length() - 4)).toString();
    }
}

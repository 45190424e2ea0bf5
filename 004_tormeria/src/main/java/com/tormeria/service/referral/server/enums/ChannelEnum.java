/*
 * Defines the client channels, each with a string code and a display label, and resolves a code
 * back to its label by scanning the constants.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道类型枚举
 */
public enum ChannelEnum {
    /**
     * The stored code need not equal the constant name. USER_APPLETS stores "WECHAT", so callers
     * must match on getValue, not name().
     */
    USER_APPLETS("WECHAT", "用户端小程序"),
    USER_IOS("IOS", "用户端IOS"),
    USER_ANDROID("ANDROID", "用户端Android"),
    MANAGER("MANAGER", "管理端"),
    DOCTOR_IOS("DOCTOR_IOS", "医生端IOS"),
    DOCTOR_ANDROID("DOCTOR_ANDROID", "医生端Android"),;

    private String value;

    private String display;

    ChannelEnum(String value, String display) {
        this.value = value;
        this.display = display;

    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * Calls equals on each constant's non-null code, so a null or unknown argument returns null
     * instead of throwing; for example, "IOS" yields the USER_IOS label.
     */
    public static String getDisplay(String value) {
        for (ChannelEnum c : ChannelEnum.values()) {
            if (c.value.equals(value)) {
                return c.display;
            }
        }
        return null;
    }

    /**
     * Filled once when the class loads, with one entry per constant keyed by its distinct code.
     */
    private static Map<String, ChannelEnum> valueMap = new HashMap<>();

    static {
        for (ChannelEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

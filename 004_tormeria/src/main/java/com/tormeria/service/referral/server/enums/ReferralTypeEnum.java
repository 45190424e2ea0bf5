/*
 * Marks a referral as upward (1) or downward (2) with a display label, and maps each code to its
 * constant when the enum loads.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 转诊单类型枚举
 */
public enum ReferralTypeEnum {
    UP_REFERRAL(1,"上转"),
    DOWN_REFERRAL(2,"下转");

    private Integer value;

    private String display;

    ReferralTypeEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, ReferralTypeEnum> valueMap = new HashMap<>();

    static {
        for (ReferralTypeEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

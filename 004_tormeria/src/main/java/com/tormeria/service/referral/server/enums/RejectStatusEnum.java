/*
 * Records whether a hospital, department or doctor has refused, with 0 for normal and 1 for
 * rejected. The codes start at 0, not 1, and are indexed by code at class load.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 医院/科室/医生拒绝状态
 */
public enum RejectStatusEnum {

    NORMAL(0,"正常"),
    REJECT(1,"拒绝");

    private Integer value;

    private String display;

    RejectStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, RejectStatusEnum> valueMap = new HashMap<>();

    static {
        for (RejectStatusEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

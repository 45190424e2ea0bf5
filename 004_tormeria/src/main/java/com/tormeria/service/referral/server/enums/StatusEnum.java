/*
 * A two-state flag with 0 for DELETE and 1 for NORMAL, each with a display label. A static block
 * maps both codes to their constants when the class loads.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 转诊单状态/医生排班状态/排班状态
 */
public enum StatusEnum {

    DELETE(0,"删除"),
    NORMAL(1,"正常");

    private Integer value;

    private String display;

    StatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, StatusEnum> valueMap = new HashMap<>();

    static {
        for (StatusEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

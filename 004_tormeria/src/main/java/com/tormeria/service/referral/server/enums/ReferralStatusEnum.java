/*
 * Holds the eight referral order states as codes 1 to 8 with display labels, and indexes the
 * constants by code in a static block. The codes are plain identifiers: nothing in the enum
 * defines an order or permitted moves between states.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 转诊单状态枚举
 */
public enum  ReferralStatusEnum {

    TO_BE_SIGNED(1,"待签署"),
    TO_BE_CHECK(2,"待审核"),
    TO_BE_ADMISSION(3,"待接诊"),
    TO_BE_DISTRIBUTION(4,"待分配"),
    ALREADY_ADMISSION(5,"已接诊"),
    ALREADY_CANCEL(6,"取消"),
    ALREADY_REJECT(7,"已经拒绝"),
    CHECK_NOT_PASS(8,"审批不通过");

    private Integer value;

    private String display;

    ReferralStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, ReferralStatusEnum> valueMap = new HashMap<>();

    static {
        for (ReferralStatusEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

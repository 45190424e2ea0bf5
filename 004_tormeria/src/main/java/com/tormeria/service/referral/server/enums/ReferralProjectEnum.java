/*
 * Codes the referral project type as 1 for inpatient, 2 for outpatient and 3 for examination, with
 * display labels. A static block puts each code into a map keyed to its constant.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 转诊项目类型枚举
 */
public enum ReferralProjectEnum {
    HOSPITALIZATION(1,"住院"),
    OUTPATIENT(2,"门诊"),
    INSPATIENT(3,"检查");

    private Integer value;

    private String display;

    ReferralProjectEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, ReferralProjectEnum> valueMap = new HashMap<>();

    static {
        for (ReferralProjectEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

/*
 * Lists the six kinds of referral material as codes 1 to 6 with labels. The numbering matches the
 * picture categories that the picture-detail endpoint describes, and a static block maps each code
 * to its constant.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 资料项目名称 枚举
 **/

public enum ItemTypeCodeEnum {
    DOCTOR_ADVICE(1, "医嘱信息"),
    CASE_INFORMATION(2, "病例资料"),
    ASSAY_DATA(3, "化验资料"),
    OPERATIVE_RECORD(4, "手术记录"),
    RECOVERY_PLAN(5, "康复计划"),
    IMAGE_DATA(6, "影像资料");

    private Integer value;

    private String display;

    ItemTypeCodeEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, ItemTypeCodeEnum> valueMap = new HashMap<>();

    static {
        for (ItemTypeCodeEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

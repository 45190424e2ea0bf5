/*
 * Gives the two ways a patient signature is captured, electronic as 1 and image as 2. Each has a
 * label, and both constants are indexed by code when the class loads.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 患者我愿意签名类型
 */
public enum PatientSignatureTypeEnum {
    ELECTRON_SIGN(1,"电子签名"),
    IMAGE_SIGN(2,"图片签名");

    private Integer value;

    private String display;

    PatientSignatureTypeEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, PatientSignatureTypeEnum> valueMap = new HashMap<>();

    static {
        for (PatientSignatureTypeEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

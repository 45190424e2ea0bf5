/*
 * Maps patient gender to integer codes, 1 for MALE and 2 for FEMAlE, each with a display label,
 * and indexes the constants by code when the enum loads.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

public enum PatientGenderEnum {
    MALE(1,"男"),
    FEMAlE(2,"女");

    private Integer value;

    private String display;

    PatientGenderEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, PatientGenderEnum> valueMap = new HashMap<>();

    static {
        for (PatientGenderEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

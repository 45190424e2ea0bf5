/*
 * Lists the fee categories as integer codes 1 to 5 with display labels. A static block maps each
 * code to its constant when the enum loads.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 费用类型
 */
public enum FeeTypeEnum {
    MEDICALINSURANCE(1,"医疗保险"),
    PUBLICMEDICAL(2,"公费医疗"),
    NCMS(3,"新农合"),
    SELFPAY(4,"自费"),
    OTHER(5,"其他");

    private Integer value;

    private String display;

    /**
     * The int argument is boxed into the Integer field, so getValue never returns null for any
     * constant.
     */
    FeeTypeEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, FeeTypeEnum> valueMap = new HashMap<>();

    static {
        for (FeeTypeEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

/*
 * Shows whether a doctor has done a remote consultation, with 1 for not done and 2 for done. Each
 * code has a label and is indexed to its constant in a static block.
 */
package com.tormeria.service.referral.server.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 医生会诊状态
 */
public enum RemoteConsultationEnum {

    NOTDONE(1,"没做过会诊"),
    TDONE(2,"做过会诊");

    private Integer value;

    private String display;

    RemoteConsultationEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, RemoteConsultationEnum> valueMap = new HashMap<>();

    static {
        for (RemoteConsultationEnum status : values()) {
            valueMap.put(status.value, status);
        }
    }
}

/*
 * Maps each integer code from 0 to 7 to a relative platform API path.
 */
package com.tormeria.service.constant.enums;

/**
 * 医院云平台的接口路径(网关白名单与初始化)
 */
public enum ActivationEnum {
    /**
     * Codes must stay unique, because getDomainValue returns the first match.
     */
    SAVE_BY_ROLE_IDS(0, "/permissions/api/v1/role/savebyroleids"),
    ACTIVATION(1, "/permissions/api/v1/activation"),
    ASSOCIATED(2, "/permissions/api/v1/associated"),
    FIND_ALL(3, "/permissions/api/v1/role/findall"),
    SAVE(4, "/permissions/api/v1/organ/save"),
    PLATFORM_ACTIVATION(5, "/cloud/doctorbasedata/hospital_info/activation"),
    ORGAN_DETAIL(6, "/cloud/doctorbasedata/organ/detail"),
    ORGAN_ASSOCIATED(7, "/cloud/doctorbasedata/organ/associated");

    private final Integer value;

    private final String domainValue;

    ActivationEnum(Integer value, String domainValue) {
        this.value = value;
        this.domainValue = domainValue;
    }

    /**
     * Scans the constants in order, comparing codes with equals. An unknown code or null returns
     * null; for example, 5 gives the hospital_info activation path.
     */
    public static String getDomainValue(Integer value) {
        for (ActivationEnum e : values()) {
            if (e.value.equals(value)) {
                return e.domainValue;
            }
        }
        return null;
    }
}

/*
 * Translates a front-end deployment name such as "nodeTest" into its environment code, here 2. The
 * match is exact and case-sensitive, and an unknown or null name gives null.
 */
package com.tormeria.service.constant.enums;

/**
 * 前端部署环境与所属环境
 */
public enum DomainNameEnum {
    CLOUD_TEST("cloudTest", 1),
    NODE_TEST("nodeTest", 2),
    CLOUD_PRO("cloudPro", 3),
    NODE_PRO("nodePro", 4);

    private final String vueType;

    private final Integer value;

    DomainNameEnum(String vueType, Integer value) {
        this.vueType = vueType;
        this.value = value;
    }

    /**
     * Each constant's value lines up with the codes used by DomainEnum and NodeEnum.
     */
    public static Integer domainNameValueEnum(String vueType) {
        for (DomainNameEnum e : values()) {
            if (e.vueType.equals(vueType)) {
                return e.value;
            }
        }
        return null;
    }
}

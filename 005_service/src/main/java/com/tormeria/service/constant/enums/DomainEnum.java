/*
 * Maps the environment codes 1 to 4 to their platform domain. getDomainValue accepts only a code
 * that matches a constant and then asks PlatformConfiguration for that code's domain; any other
 * code, null included, gives null.
 */
package com.tormeria.service.constant.enums;

import com.tormeria.service.config.PlatformConfiguration;

/**
 * 所属环境的医院云平台域名(platform.domains)
 */
public enum DomainEnum {
    CLOUD_TEST(1),
    NODE_TEST(2),
    CLOUD_PRO(3),
    NODE_PRO(4);

    private final Integer type;

    DomainEnum(Integer type) {
        this.type = type;
    }

    public static String getDomainValue(Integer type) {
        for (DomainEnum e : values()) {
            if (e.type.equals(type)) {
                return PlatformConfiguration.domain(type);
            }
        }
        return null;
    }
}

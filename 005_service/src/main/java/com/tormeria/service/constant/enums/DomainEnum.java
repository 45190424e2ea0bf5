package com.tormeria.service.constant.enums;

/**
 * 所属环境的医院云平台域名
 */
public enum DomainEnum {
    CLOUD_TEST(1, "cloud-test.byh.example"),
    NODE_TEST(2, "node-test.byh.example"),
    CLOUD_PRO(3, "cloud.byh.example"),
    NODE_PRO(4, "node.byh.example");

    private final Integer type;

    private final String domainValue;

    DomainEnum(Integer type, String domainValue) {
        this.type = type;
        this.domainValue = domainValue;
    }

    public static String getDomainValue(Integer type) {
        for (DomainEnum e : values()) {
            if (e.type.equals(type)) {
                return e.domainValue;
            }
        }
        return null;
    }
}

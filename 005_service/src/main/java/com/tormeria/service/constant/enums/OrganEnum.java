/*
 * Names each environment code 1 to 4 in Chinese. It also builds that environment's hospital-list
 * query URL by passing DomainEnum.getDomainValue into PlatformConfiguration.url.
 */
package com.tormeria.service.constant.enums;

import com.tormeria.service.config.PlatformConfiguration;

/**
 * 所属环境：名称与医院查询地址
 */
public enum OrganEnum {
    CLOUD_TEST(1, "云端测试"),
    NODE_TEST(2, "节点测试"),
    CLOUD_PRO(3, "云端生产"),
    NODE_PRO(4, "节点生产");

    public static final String ORGAN_SELECT_LIST = "/cloud/doctorbasedata/organ/select_list";

    private final Integer type;

    private final String name;

    OrganEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String organCodeEnum(Integer belongs) {
        for (OrganEnum e : values()) {
            if (e.type.equals(belongs)) {
                return e.name;
            }
        }
        return null;
    }

    /**
     * 所属环境的医院查询地址
     */
    public static String getOrganDesc(Integer type) {
        // For a code outside 1 to 4 the domain lookup gives null, and PlatformConfiguration.url
        // then decides the prefix put before ORGAN_SELECT_LIST.
        return PlatformConfiguration.url(DomainEnum.getDomainValue(type)) + ORGAN_SELECT_LIST;
    }
}

/*
 * Holds per-environment node settings. Each code 1 to 4 gives a Jenkins view suffix and a config
 * profile name, both found through the private of helper. getExtraHosts builds the container
 * --add-host options for a node.
 */
package com.tormeria.service.constant.enums;

/**
 * 节点所属环境：jenkins 视图后缀与配置文件环境
 */
public enum NodeEnum {
    CLOUD_TEST(1, "-cloudtest", "test"),
    NODE_TEST(2, "-nodetest", "test"),
    CLOUD_PRO(3, "-cloudpro", "pro"),
    NODE_PRO(4, "-nodepro", "pro");

    private final Integer belongs;

    private final String code;

    private final String desc;

    NodeEnum(Integer belongs, String code, String desc) {
        this.belongs = belongs;
        this.code = code;
        this.desc = desc;
    }

    private static NodeEnum of(Integer belongs) {
        for (NodeEnum e : values()) {
            if (e.belongs.equals(belongs)) {
                return e;
            }
        }
        return null;
    }

    public static String getNodeCode(Integer belongs) {
        NodeEnum e = of(belongs);
        // An unknown belongs gives an empty suffix, so callers can append it without a null check.
        // getNodeDesc gives null in the same case.
        return e == null ? "" : e.code;
    }

    public static String getNodeDesc(Integer belongs) {
        NodeEnum e = of(belongs);
        return e == null ? null : e.desc;
    }

    /**
     * 容器的 hosts：注册中心、配置中心与消息队列，未给出的都指向部署IP
     */
    public static String getExtraHosts(String serverIp, String eurekaIp, String configIp, String mqIp) {
        return "--add-host=byh-eureka-server:" + (eurekaIp == null ? serverIp : eurekaIp)
                + " --add-host=byh-config-service:" + (configIp == null ? serverIp : configIp)
                + " --add-host=byh-rabbitmq:" + (mqIp == null ? serverIp : mqIp);
    }
}

/*
 * Binds platform.* settings into static fields so that static code can read them without
 * injection. Spring calls the instance setters during binding, and the static getters return
 * whatever those setters stored. Until binding runs, scheme is https, the gateway values are null
 * and the domain map is empty.
 */
package com.tormeria.service.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 医院云平台的访问设置(platform.*)：协议、网关凭据与各所属环境的域名，供静态的 PreparationUtils 与枚举读取
 */
@Configuration
@ConfigurationProperties(prefix = "platform")
public class PlatformConfiguration {

    private static String scheme = "https";

    private static String gatewayId;

    private static String gatewayToken;

    /**
     * There is no setter for domains, so binding fills this static map in place through
     * getDomains.
     */
    private static final Map<Integer, String> DOMAINS = new HashMap<>();

    /**
     * 域名加上协议，如 "https://" + 域名
     */
    public static String url(String domainName) {
        return scheme + "://" + domainName;
    }

    public static String domain(Integer type) {
        // Returns null for an environment code with no configured domain.
        return DOMAINS.get(type);
    }

    public static String getGatewayId() {
        return gatewayId;
    }

    public static String getGatewayToken() {
        return gatewayToken;
    }

    public void setScheme(String value) {
        scheme = value;
    }

    public void setGatewayId(String value) {
        gatewayId = value;
    }

    public void setGatewayToken(String value) {
        gatewayToken = value;
    }

    /**
     * 所属环境(1 云端测试 2 节点测试 3 云端生产 4 节点生产)的平台域名
     */
    public Map<Integer, String> getDomains() {
        return DOMAINS;
    }
}

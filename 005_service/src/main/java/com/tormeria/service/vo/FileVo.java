/*
 * Carries connection settings for Redis, MySQL and RabbitMQ plus a domain name; Lombok @Data
 * supplies the accessors, equals, hashCode and toString.
 */
package com.tormeria.service.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FileVo {

    /**
     * Ports are boxed Integer, so an unset port reads as null rather than zero.
     */
    @ApiModelProperty("redis端口1")
    private Integer redisPortOne;

    @ApiModelProperty("redis端口2")
    private Integer redisPortTwo;

    @ApiModelProperty("redis端口3")
    private Integer redisPortThree;

    @ApiModelProperty("MySQL密码")
    private String mySqlPassword;

    @ApiModelProperty("MySQL端口")
    private Integer mySqlPort;

    @ApiModelProperty("rabbitmq用户名")
    private String rabbitmqUsername;

    @ApiModelProperty("rabbitmq密码")
    private String rabbitmqPassword;

    @ApiModelProperty("域名")
    private String domainName;
}

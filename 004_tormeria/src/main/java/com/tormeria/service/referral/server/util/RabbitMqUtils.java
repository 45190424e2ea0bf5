/*
 * Sends a referral order id to a delayed exchange, so it is delivered only after a fixed 30-minute
 * timeout.
 */
package com.tormeria.service.referral.server.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

/**
 * @ClassName RabbitMqUtils
 * @Description 消息队列的工具类
 */
public class RabbitMqUtils {

    private final static Logger log = LoggerFactory.getLogger(RabbitMqUtils.class);

    // 过期时间
    public final static int ORDER_TIME_OUT_TIME = 1000 * 60 * 30;

    /**
     * 发送延时消息
     * @param rabbitTemplate: rabbitTemplate
     * @param referralOrderId: 发送到消息队列的转诊单id
     */
    public static void sendDelayedReferralOrder(RabbitTemplate rabbitTemplate, String referralOrderId) {
        rabbitTemplate.convertAndSend("referral_delayed_exchange",
                "referral_delay_order_routing_key",
                referralOrderId, message -> {
            // 设置延迟毫秒值
            message.getMessageProperties().setHeader("x-delay", ORDER_TIME_OUT_TIME);
            log.info("send message to rabbitmq: " + referralOrderId);
            log.info("rabbitmq return message is:{}", message);
            return message;
        });
    }
}

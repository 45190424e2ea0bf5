/*
 * Builds a delay pipeline for referral orders. A message sent to the direct exchange with the wait
 * routing key lands in the wait queue. There it expires after delayTtl milliseconds and is
 * dead-lettered into the delayed order queue. The TTL is stamped on each message at publish time
 * by a post-processor on the RabbitTemplate, not set as a queue argument.
 */
package com.tormeria.service.referral.server.config;

import com.tormeria.service.referral.server.util.RabbitMqUtils;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.QueueBuilder;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description 转诊单延时取消：交换机 referral_delayed_exchange 将消息投入等待队列，消息在其中过期
 * (每条消息携带 referral.delay-ttl，默认30分钟)后转入 referral.delayed.order 队列，由 DelayedRefferalOrderReceiver 处理
 */
@Configuration
public class RabbitMqConfig {

    public static final String DELAYED_ORDER_QUEUE = "referral.delayed.order";

    public static final String DELAYED_ORDER_WAIT_QUEUE = DELAYED_ORDER_QUEUE + ".wait";

    @Value("${referral.delay-ttl:" + RabbitMqUtils.ORDER_TIME_OUT_TIME + "}")
    private int delayTtl;

    @Bean
    public DirectExchange referralDelayedExchange() {
        return new DirectExchange("referral_delayed_exchange");
    }

    @Bean
    public Queue referralDelayWaitQueue() {
        // Dead-lettering to the default exchange, with the target queue's name as the routing key,
        // delivers expired messages directly to referral.delayed.order.
        return QueueBuilder.durable(DELAYED_ORDER_WAIT_QUEUE).deadLetterExchange("").deadLetterRoutingKey(DELAYED_ORDER_QUEUE).build();
    }

    @Bean
    public Binding referralDelayWaitBinding() {
        // Inside this @Configuration class, calling the bean methods returns the existing
        // singleton beans, not new instances.
        return BindingBuilder.bind(referralDelayWaitQueue()).to(referralDelayedExchange()).with("referral_delay_order_routing_key");
    }

    @Autowired
    public void referralDelayExpiration(RabbitTemplate rabbitTemplate) {
        // This post-processor runs for every message published through this RabbitTemplate, not
        // just referral orders, and gives each one this expiration in milliseconds.
        rabbitTemplate.addBeforePublishPostProcessors(message -> {
            message.getMessageProperties().setExpiration(String.valueOf(delayTtl));
            return message;
        });
    }

    @Bean
    public Queue referralDelayedOrderQueue() {
        return new Queue(DELAYED_ORDER_QUEUE);
    }
}

/*
 * Consumes text messages from the referral.delayed.order queue, each holding a referral order id.
 * It loads the order through ReferralOrderService.getById, does nothing when the order is missing,
 * and cancels the order only while it is still waiting to be signed. The cancellation sets
 * ALREADY_CANCEL and the update time, then saves through ReferralOrderService.update.
 */
package com.tormeria.service.referral.server.rabbitmq;

import com.tormeria.service.referral.common.model.ReferralOrderEntity;
import com.tormeria.service.referral.server.enums.ReferralStatusEnum;
import com.tormeria.service.referral.server.service.ReferralOrderService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DelayedRefferalOrderReceiver {

    private static final Logger log = LoggerFactory.getLogger(DelayedRefferalOrderReceiver.class);

    @Autowired
    private ReferralOrderService referralOrderService;



    /**
     * 消息监听，超时仍待签署的转诊单自动取消
     *
     * @param message 转诊单id
     */
    @RabbitListener(queues = "referral.delayed.order")
    @RabbitHandler
    public void process(String message) {
        log.info("Fetch referral info from rabbit mq： " + message);
        // Long.parseLong throws NumberFormatException for a message that is not a decimal number,
        // and the exception leaves this listener.
        ReferralOrderEntity referralOrderEntity = referralOrderService.getById(Long.parseLong(message));
        if(null == referralOrderEntity){
            log.info("Fetch referral info from rabbit mq:->查询转诊单为空");
            return;
        }
        // An order in any other status, for example one signed before the message arrived, keeps
        // that status.
        if(ReferralStatusEnum.TO_BE_SIGNED.getValue() == referralOrderEntity.getReferralStatus()){
            log.info("超时未签署自动取消 ->"+message);
            referralOrderEntity.setReferralStatus(ReferralStatusEnum.ALREADY_CANCEL.getValue());
            // The update time is set before saving, so the stored row shows when the automatic
            // cancel happened.
            referralOrderEntity.setUpdateTime(new Date());
            referralOrderService.update(referralOrderEntity);
            log.info("超时未签署自动取消 ->成功！");
        }
    }
}

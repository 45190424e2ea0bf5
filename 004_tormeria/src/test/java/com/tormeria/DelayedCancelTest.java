/*
 * Checks the delayed cancellation over RabbitMQ with the delay shortened to 1500 ms. An order
 * still unsigned when its message arrives goes to status 6, a signed one stays at 2, and each
 * message is handled only once.
 */
package com.tormeria;

import static org.assertj.core.api.Assertions.assertThat;

import com.tormeria.service.referral.server.config.RabbitMqConfig;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "referral.delay-ttl=1500")
class DelayedCancelTest extends ReferralTestSupport {

    @Test
    void anOrderStillUnsignedWhenItsDelayHasPassedIsCancelled() throws InterruptedException {
        long unsigned = create(order("p1", "doc2"));
        long signed = create(order("p2", "doc2"));
        data(post("patientSign", Map.of("id", signed, "signatorRelationship", 1, "patientSignatureType", 1,
                "patientSignatureUrl", "http://img/sign.png")));
        // Polls at most 100 times at 100 ms intervals, about 10 s, for the cancel to land.
        for (int i = 0; i < 100 && !row(unsigned).get("referral_status").equals(6); i++) {
            Thread.sleep(100);
        }
        assertThat(List.of(row(unsigned).get("referral_status"), row(signed).get("referral_status"))).isEqualTo(List.of(6, 2));

        // the message came once: set back to unsigned, the order stays so past another delay, and no queue holds more
        db.update("UPDATE referral_order SET referral_status = 1 WHERE referral_status = 6");
        // 3000 ms is twice the 1500 ms delay, so a repeated delivery would have cancelled the
        // reset order again.
        Thread.sleep(3000);
        assertThat(row(unsigned).get("referral_status")).isEqualTo(1);
        // Neither the consuming queue nor the waiting queue may keep a copy of the message.
        for (String queue : List.of(RabbitMqConfig.DELAYED_ORDER_QUEUE, RabbitMqConfig.DELAYED_ORDER_WAIT_QUEUE)) {
            assertThat(rabbitAdmin.getQueueInfo(queue).getMessageCount()).isZero();
        }
    }
}

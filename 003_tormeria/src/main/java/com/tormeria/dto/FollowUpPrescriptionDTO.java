/*
 * Carries booked and accepted order counts as Long, with the acceptance rate and average
 * acceptance time as display strings.
 */
package com.tormeria.dto;

import lombok.Data;

@Data
public class FollowUpPrescriptionDTO {

    /**
     * 预定订单数
     */
    private Long bookOrderCount;
    /**
     * 接单数
     */
    private Long receiveOrderCount;

    /**
     * 接单率
     */
    private String receiveRate;

    /**
     * 平均接单时长
     */
    private String averageReceiveTime;

}

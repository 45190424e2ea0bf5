/*
 * Checked exception that ReferralOrderService.createReferralOrder declares, built with or without
 * a message.
 */
package com.tormeria.service.referral.server.exception;

public class ReferralException extends Exception {
    public ReferralException() {
        super();
    }

    public ReferralException(String message) {
        super(message);
    }
}

/*
 * Checked exception that both DoctorService lookups declare, built with or without a message.
 */
package com.tormeria.service.referral.server.exception;

public class DoctorException extends Exception {
    public DoctorException() {
        super();
    }

    public DoctorException(String message) {
        super(message);
    }
}

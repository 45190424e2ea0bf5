/*
 * Checked exception that DepartmentService.listOrganDept declares, built with or without a
 * message.
 */
package com.tormeria.service.referral.server.exception;

public class DepartmentException extends Exception {
    public DepartmentException() {
        super();
    }

    public DepartmentException(String message) {
        super(message);
    }
}

/*
 * Checked exception, optionally with a message; callers must catch or declare it.
 */
package com.tormeria.service.exception;

public class LoginException extends Exception{
    public LoginException() {

    }

    public LoginException(String str) {
        super(str);

    }
}

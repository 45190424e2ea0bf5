/*
 * Holds an empty main method, so running this class starts and ends without doing anything.
 */
package com.tormeria.service.referral.server.exception;

public class Demo {
    public static void main(String[] args) {

    }
}

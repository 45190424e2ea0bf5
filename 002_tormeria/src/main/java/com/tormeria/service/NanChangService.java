/*
 * Declares one no-argument method that starts a scheduled task.
 */
package com.tormeria.service;

public interface NanChangService {
    void startScheduledTask();
}

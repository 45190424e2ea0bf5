/*
 * Single entry point for starting the scheduled task; LuoYangServiceImpl implements it.
 */
package com.tormeria.service;

public interface LuoYangService {
    void startScheduledTask();
}

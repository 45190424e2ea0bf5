/*
 * Generates 64-bit ids from a millisecond clock, a fixed worker id and a per-millisecond counter,
 * all under one lock.
 */
package com.tormeria.service.referral.server.util;

import org.springframework.stereotype.Component;

/**
 * 雪花算法 id：41位毫秒时间戳 + 10位机器号 + 12位序列号
 */
@Component
public class SnowflakeIdWorker {

    private static final long EPOCH = 1577836800000L;

    private final long workerId = 1L;

    private long lastTimestamp = -1L;

    private long sequence = 0L;

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        // If the clock moves backwards, the last timestamp is reused so ids keep rising.
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & 0xFFF;
            // After 4096 ids within one millisecond the counter wraps to 0, and the loop spins
            // until the clock moves past the last timestamp.
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // For example, 1000 ms after EPOCH with worker 1 and sequence 5 gives 1000<<22 | 1<<12 | 5
        // = 4194308101.
        return ((timestamp - EPOCH) << 22) | (workerId << 12) | sequence;
    }
}

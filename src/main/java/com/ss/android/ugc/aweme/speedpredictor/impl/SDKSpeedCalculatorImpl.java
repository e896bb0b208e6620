/*
 * Keeps the most recent valid download records in a deque capped at queueSize, and caches their
 * combined speed in lastSpeed after every change. A positive lastSpeed is answered; otherwise the
 * default initial speed is answered, which starts at -1. Every method that changes state holds the
 * object lock, and so does getSpeedInBitPerSec.
 */
package com.ss.android.ugc.aweme.speedpredictor.impl;

import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedRecord;

import java.util.ArrayDeque;

/**
 * Averages the speed of the last queue-size downloads (total bits over total time). Until a
 * measurement arrives it answers the default initial speed.
 */
public class SDKSpeedCalculatorImpl implements ISpeedCalculator {
    private static final int DEFAULT_QUEUE_SIZE = 10;

    private final ArrayDeque<SpeedRecord> records = new ArrayDeque<>();
    private int queueSize = DEFAULT_QUEUE_SIZE;
    private int defaultQueueSize = DEFAULT_QUEUE_SIZE;
    private double defaultInitialSpeed = -1;
    private double lastSpeed = -1;

    @Override
    public synchronized void init(ISpeedCalculatorConfig config) {
        // A null config or a non-positive queue size keeps the current sizes, yet the records and
        // the cached speed are reset either way.
        if (config != null && config.getQueueSize() > 0) {
            queueSize = config.getQueueSize();
            defaultQueueSize = queueSize;
        }
        records.clear();
        lastSpeed = -1;
    }

    @Override
    public synchronized void monitorVideoSpeed(SpeedRecord record) {
        // Records without positive time or bits are ignored and leave the cached speed as it was.
        if (record == null || record.timeInMs <= 0 || record.sizeInBits <= 0) {
            return;
        }
        records.addLast(record);
        // Evicts oldest first; with queueSize 10, the 11th record pushes out the first.
        while (records.size() > queueSize) {
            records.removeFirst();
        }
        lastSpeed = calculate();
    }

    private double calculate() {
        double bits = 0;
        long time = 0;
        for (SpeedRecord record : records) {
            bits += record.sizeInBits;
            time += record.timeInMs;
        }
        // Total bits over total time, not a mean of per-record speeds: 8,000,000 bits in 1000 ms
        // plus 4,000,000 bits in 3000 ms give 12,000,000 × 1000 / 4000 = 3,000,000 bit/s.
        return time <= 0 ? -1 : bits * 1000d / time;
    }

    @Override
    public synchronized double getSpeedInBitPerSec() {
        if (lastSpeed > 0) {
            return lastSpeed;
        }
        return defaultInitialSpeed;
    }

    @Override
    public int getSpeedInKBps() {
        double speed = getSpeedInBitPerSec();
        // Non-positive values such as -1 pass through unchanged; otherwise bits become KB, so
        // 3,000,000 / 8 / 1000 = 375.
        return speed <= 0 ? (int) speed : (int) (speed / 8 / 1000);
    }

    @Override
    public int getDefaultQueueSize() {
        return defaultQueueSize;
    }

    @Override
    public synchronized void setDefaultInitialSpeed(int speedInBitPerSec) {
        defaultInitialSpeed = speedInBitPerSec;
    }

    @Override
    public synchronized void setSpeedQueueSize(int size) {
        if (size <= 0) {
            return;
        }
        queueSize = size;
        // Shrinking drops the oldest records first; growing keeps every record and only allows
        // more to be held.
        while (records.size() > queueSize) {
            records.removeFirst();
        }
        lastSpeed = records.isEmpty() ? -1 : calculate();
    }

    @Override
    public synchronized void notifySpeedChange() {
        lastSpeed = records.isEmpty() ? -1 : calculate();
    }
}

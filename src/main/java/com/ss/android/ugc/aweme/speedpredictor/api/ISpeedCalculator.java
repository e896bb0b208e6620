package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Estimates the network speed from the download measurements it is given.
 */
public interface ISpeedCalculator {
    void init(ISpeedCalculatorConfig config);

    void monitorVideoSpeed(SpeedRecord record);

    double getSpeedInBitPerSec();

    int getSpeedInKBps();

    int getDefaultQueueSize();

    void setDefaultInitialSpeed(int speedInBitPerSec);

    void setSpeedQueueSize(int queueSize);

    void notifySpeedChange();
}

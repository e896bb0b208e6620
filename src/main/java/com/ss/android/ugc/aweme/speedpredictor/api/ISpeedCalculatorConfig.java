package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * How the network speed is estimated: the calculator type to look up and how many recent
 * measurements are averaged.
 */
public interface ISpeedCalculatorConfig {
    int TYPE_DEFAULT = 0;

    int getCalculatorType();

    int getQueueSize();
}

package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Builds the speed calculator of one calculator type.
 */
public interface ISpeedPredictorService {
    ISpeedCalculator build();
}

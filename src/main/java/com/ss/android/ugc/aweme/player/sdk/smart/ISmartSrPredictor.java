package com.ss.android.ugc.aweme.player.sdk.smart;

/**
 * Predicts whether a video may use super resolution. The result uses the strategy's codes;
 * 23 means the predictor gives no decision.
 */
public interface ISmartSrPredictor {

    int canUseSuperResolution(String awemeId);
}

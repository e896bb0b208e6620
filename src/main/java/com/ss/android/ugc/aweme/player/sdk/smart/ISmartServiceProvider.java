package com.ss.android.ugc.aweme.player.sdk.smart;

/**
 * The on-device "smart" services the player may ask: target loudness per video and the super
 * resolution predictor. Either may be null when the host has none.
 */
public interface ISmartServiceProvider {

    ISmartVolumeService getSmartVolumeService();

    ISmartSrPredictor getSmartSrPredictor();
}

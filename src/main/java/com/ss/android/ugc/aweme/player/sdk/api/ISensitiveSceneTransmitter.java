package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Tells the player SDK which privacy-sensitive scene the host is in; the engine gets the value.
 */
public interface ISensitiveSceneTransmitter {
    int getSensitiveScene();
}

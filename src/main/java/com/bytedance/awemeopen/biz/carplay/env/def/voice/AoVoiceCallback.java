/*
 * Receives the outcome of a voice action as an AoVoiceResult.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.voice;

public interface AoVoiceCallback {
    void callbackResult(AoVoiceResult status);
}

/*
 * Receives a VoiceCallback to handle one voice result.
 */
package com.bytedance.auto.lite.adaption.common;

import com.bytedance.auto.lite.adaption.framework.VoiceCallback;

public interface IVoiceResultHandler {

    void onResult(VoiceCallback voiceCallback);
}

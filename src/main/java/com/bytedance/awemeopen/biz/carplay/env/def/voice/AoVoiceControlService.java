/*
 * Declares registration of voice actions by key: a plain action with no arguments, an action that
 * gets a string and an AoVoiceCallback for reporting its result, and removal by key.
 */
package com.bytedance.awemeopen.biz.carplay.env.def.voice;

import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplayService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface AoVoiceControlService extends AoCarplayService {
    void registerVoiceAction(@AoVoiceControlConstants.VoiceKey String key, Function0<Unit> voiceAction);

    /**
     * The action receives a String and an AoVoiceCallback, and reports its outcome through
     * callbackResult.
     */
    void registerVoiceActionWithCallback(@AoVoiceControlConstants.VoiceKey String key, Function2<? super String, ? super AoVoiceCallback, Unit> voiceAction);

    void unregisterVoiceAction(@AoVoiceControlConstants.VoiceKey String key);
}

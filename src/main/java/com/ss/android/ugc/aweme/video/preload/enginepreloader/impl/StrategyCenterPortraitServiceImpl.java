package com.ss.android.ugc.aweme.video.preload.enginepreloader.impl;

import com.ss.android.ugc.aweme.player.sdk.api.IPortraitService;

import java.util.Map;

import org.json.JSONObject;

/**
 * The engine strategy center's view of the app's user portraits: each query is answered by the
 * app's portrait service, and with nothing (null) when the app gave no service.
 */
public class StrategyCenterPortraitServiceImpl {

    private final IPortraitService portraitService;

    public StrategyCenterPortraitServiceImpl(IPortraitService portraitService) {
        this.portraitService = portraitService;
    }

    public String getPortrait(String key) {
        return portraitService == null ? null : portraitService.getPortrait(key);
    }

    public Map<String, String> getGroupPortraits(String group) {
        return portraitService == null ? null : portraitService.getGroupPortraits(group);
    }

    public JSONObject getPortraits() {
        return portraitService == null ? null : portraitService.getPortraits();
    }
}

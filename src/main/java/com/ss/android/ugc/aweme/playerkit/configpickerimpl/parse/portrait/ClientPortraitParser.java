package com.ss.android.ugc.aweme.playerkit.configpickerimpl.parse.portrait;

import com.ss.android.ugc.aweme.playerkit.configpicker.Params;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the client portrait the caller put into the Params, as a copy.
 */
public class ClientPortraitParser {
    private Params params;

    public void update(Params params) {
        this.params = params;
    }

    public Map<String, String> parse() {
        Map<String, String> result = new HashMap<>();
        if (params != null && params.getClientPortrait() != null) {
            result.putAll(params.getClientPortrait());
        }
        return result;
    }
}

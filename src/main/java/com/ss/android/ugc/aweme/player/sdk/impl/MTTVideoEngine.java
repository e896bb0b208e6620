package com.ss.android.ugc.aweme.player.sdk.impl;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.impl.util.MBaseTTVideoEngine;

import java.util.Map;

/**
 * The engine one TTPlayer drives. It adds to the multi-listener engine what the player helpers
 * keep per engine.
 */
public class MTTVideoEngine extends MBaseTTVideoEngine {

    public MTTVideoEngine(Context context, int type) {
        super(context, type);
    }

    public MTTVideoEngine(Context context, int type, Map params) {
        super(context, type, params);
    }
}

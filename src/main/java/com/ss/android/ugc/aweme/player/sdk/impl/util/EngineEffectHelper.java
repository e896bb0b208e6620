package com.ss.android.ugc.aweme.player.sdk.impl.util;

import com.ss.ttvideoengine.TTVideoEngine;

/**
 * Whether a render effect runs on the engine's texture surface.
 */
public final class EngineEffectHelper {
    /** The texture-surface option that holds the effect switch. */
    private static final int OPTION_EFFECT_OPEN = 198;

    private EngineEffectHelper() {
    }

    public static boolean isEffectOpen(TTVideoEngine engine) {
        return engine != null && engine.getTextureSurface() != null
                && engine.getTextureSurface().getIntOption(OPTION_EFFECT_OPEN) == 1;
    }
}

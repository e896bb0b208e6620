package com.ss.android.ugc.aweme.simkit.impl.superresolution;

import com.ss.android.ugc.aweme.simkit.api.ISuperResolutionStrategy;

/**
 * The one super-resolution strategy of the process (V2, which also takes part in bitrate
 * selection), created on first use.
 */
public final class SuperResolutionStrategyHolder {
    private static volatile ISuperResolutionStrategy sInstance;

    private SuperResolutionStrategyHolder() {
    }

    public static ISuperResolutionStrategy getInstance() {
        if (sInstance == null) {
            synchronized (SuperResolutionStrategyHolder.class) {
                if (sInstance == null) {
                    sInstance = new SuperResolutionStrategyV2();
                }
            }
        }
        return sInstance;
    }
}

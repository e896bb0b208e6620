/*
 * Collects two flags, then builds an engine SimPlayer. Both flags go into a PlayerCreateConfig,
 * and the single-thread flag also chooses between TTAsyncSimPlayer and TTSimPlayer.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.video.SimplifyPlayerCreator;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.PlayerCreateConfig;
import com.ss.android.ugc.playerkit.model.PlayerConfig;

/**
 * Builds an engine SimPlayer. In single-thread mode its commands run one after another on its own
 * "SimThread" (TTAsyncSimPlayer); otherwise on the caller's thread.
 */
public class TTSimPlayerBuilder {

    private boolean singleThreadMode;
    private boolean superResolutionEnabled;

    public TTSimPlayerBuilder setSingleThreadMode(boolean singleThreadMode) {
        this.singleThreadMode = singleThreadMode;
        return this;
    }

    public TTSimPlayerBuilder setSuperResolutionEnabled(boolean superResolutionEnabled) {
        this.superResolutionEnabled = superResolutionEnabled;
        return this;
    }

    public ISimPlayer build() {
        // Both flags default to false, so a build with no setter calls gives a plain TTSimPlayer.
        PlayerCreateConfig config = new PlayerCreateConfig(singleThreadMode, superResolutionEnabled);
        if (singleThreadMode) {
            // Each build call creates a new TT engine player through SimplifyPlayerCreator and
            // passes false as the keep-state flag.
            return new TTAsyncSimPlayer(SimplifyPlayerCreator.INSTANCE.createInstanceV1(PlayerConfig.Type.TT), false, config);
        }
        return new TTSimPlayer(SimplifyPlayerCreator.INSTANCE.createInstanceV1(PlayerConfig.Type.TT), false, config);
    }
}

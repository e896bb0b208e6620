package com.ss.android.ugc.aweme.video.simplayer;

import android.os.Handler;

import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;

/**
 * Applies settings through the plain setter, but on the player's work handler, so they stay in
 * order with the player commands posted there.
 */
public class AsyncConfigSetter extends ConfigSetter {

    protected final ConfigSetter mDelegate;
    protected final Handler mWorkHandler;

    public AsyncConfigSetter(ISimplifyPlayer player, ConfigSetter delegate, Handler workHandler) {
        super(player);
        this.mDelegate = delegate;
        this.mWorkHandler = workHandler;
    }
}

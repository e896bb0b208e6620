/*
 * Wraps an engine ISimplifyPlayer as a SimPlayer and pairs it with one TTVideoInfoProvider, made
 * in each constructor from the same player, this SimPlayer and mKeepState; getVideoInfoProvider
 * returns that same instance on every call.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.PlayerCreateConfig;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayer;

/** The SimPlayer on the engine (TT) player; its info provider reads engine video models. */
public class TTSimPlayer extends SimPlayer {

    private final ISimPlayer.IVideoInfoProvider mVideoInfoProvider;

    public TTSimPlayer(ISimplifyPlayer player) {
        super(player);
        // Made after super(...) has run, so it sees mKeepState as the superclass constructor left
        // it.
        mVideoInfoProvider = new TTVideoInfoProvider(player, this, mKeepState);
    }

    public TTSimPlayer(ISimplifyPlayer player, boolean isKeepState, PlayerCreateConfig playerCreateConfig) {
        super(player, isKeepState, playerCreateConfig);
        mVideoInfoProvider = new TTVideoInfoProvider(player, this, mKeepState);
    }

    @Override
    public ISimPlayer.IVideoInfoProvider getVideoInfoProvider() {
        return mVideoInfoProvider;
    }
}

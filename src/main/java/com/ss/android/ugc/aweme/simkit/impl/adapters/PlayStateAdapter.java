/*
 * Answers the SimKit play state questions from the wrapped sim player state, and picks for each
 * question the answer that fits an absent player when none is wrapped.
 */
package com.ss.android.ugc.aweme.simkit.impl.adapters;

import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.simkit.api.IPlayer;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;

/**
 * The SimKit play state over the sim player's; with no sim player it reads as reset and stopped.
 */
public class PlayStateAdapter implements IPlayer.IPlayState {
    private final ISimPlayer.IPlayState mPlayState;

    public PlayStateAdapter(ISimPlayer.IPlayState playState) {
        this.mPlayState = playState;
    }

    @Override
    public int getState() {
        return mPlayState != null ? mPlayState.getState() : ISimplifyPlayer.STATE_RESET;
    }

    @Override
    public boolean isPlaying() {
        return mPlayState != null && mPlayState.isPlaying();
    }

    @Override
    public boolean isLoading() {
        return mPlayState != null && mPlayState.isLoading();
    }

    @Override
    public boolean isStopped() {
        // Unlike the other checks this uses ||, so a missing state counts as stopped, while
        // isPlaying and isLoading read false.
        return mPlayState == null || mPlayState.isStopped();
    }
}

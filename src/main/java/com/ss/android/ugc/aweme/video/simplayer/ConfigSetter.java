package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;

/** Applies settings to the player it was made for, on the caller's thread. */
public class ConfigSetter implements ISimPlayer.IConfigSetter {

    protected final ISimplifyPlayer mPlayer;

    public ConfigSetter(ISimplifyPlayer player) {
        this.mPlayer = player;
    }
}

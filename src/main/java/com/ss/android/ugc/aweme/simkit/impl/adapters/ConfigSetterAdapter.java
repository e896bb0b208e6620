/*
 * Forwards the SimKit mute, unmute and volume calls to the wrapped sim player config setter,
 * checking it for null on each call so that an adapter built without one ignores every call.
 */
package com.ss.android.ugc.aweme.simkit.impl.adapters;

import com.ss.android.ugc.aweme.simkit.api.IPlayer;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;

/**
 * The SimKit config setter over the sim player's; with no sim player (after release) it does
 * nothing.
 */
public class ConfigSetterAdapter implements IPlayer.IConfigSetter {
    private final ISimPlayer.IConfigSetter mConfigSetter;

    public ConfigSetterAdapter(ISimPlayer.IConfigSetter configSetter) {
        this.mConfigSetter = configSetter;
    }

    @Override
    public void mute() {
        if (mConfigSetter != null) {
            mConfigSetter.mute();
        }
    }

    @Override
    public void unmute() {
        if (mConfigSetter != null) {
            mConfigSetter.unmute();
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Both channel volumes pass through unchanged; no range check or clamping is done here.
        if (mConfigSetter != null) {
            mConfigSetter.setVolume(leftVolume, rightVolume);
        }
    }
}

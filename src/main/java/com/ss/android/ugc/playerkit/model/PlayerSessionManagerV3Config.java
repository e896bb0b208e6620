package com.ss.android.ugc.playerkit.model;

/**
 * Switches of the v3 play session manager.
 */
public class PlayerSessionManagerV3Config {
    private boolean disableSRRecycle;

    /** True keeps sessions that played with super resolution out of the recycle pool. */
    public boolean getDisableSRRecycle() {
        return disableSRRecycle;
    }
}

package com.ss.android.ugc.playerkit.radar;

/**
 * A component (the media loader, the player) failed to start.
 */
public class StartFailed extends Exception {
    public StartFailed(Throwable cause) {
        super(cause);
    }
}

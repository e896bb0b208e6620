package com.ss.android.ugc.playerkit.radar;

/**
 * An error the radar records without a more specific kind.
 */
public class UnknownError extends Exception {
    public UnknownError(String message) {
        super(message);
    }
}

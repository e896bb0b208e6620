package com.ss.android.ugc.aweme.bitrateselector.api;

/**
 * Raised (or recorded) when no bitrate fits the selection inputs; the code says which input was
 * missing or wrong.
 */
public class BitrateNotMatchException extends Exception {
    private final int code;

    public BitrateNotMatchException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

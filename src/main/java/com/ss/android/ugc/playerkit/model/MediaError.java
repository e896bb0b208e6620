package com.ss.android.ugc.playerkit.model;

/**
 * A play failure as listeners and reports see it: the engine error code, extra text and the
 * circumstances (dash, codec, surface change, url, session count).
 */
public class MediaError {
    public int errorCode;
    public int errorExtra;
    public String extraInfo;
    public boolean isDash;
    public int codecType;
    public boolean isSurfaceDiff;
    public boolean emptyUrl;
    public int sessionCnt;

    public MediaError() {
    }

    public MediaError(int errorCode, int errorExtra, String extraInfo) {
        this.errorCode = errorCode;
        this.errorExtra = errorExtra;
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return "MediaError{errorCode=" + errorCode + ", errorExtra=" + errorExtra + ", extraInfo=" + extraInfo + "}";
    }
}

package com.ss.android.ugc.playerkit.model;

/**
 * A barrage (danmaku) mask frame the engine reported: the code, sub code and the mask as JSON.
 */
public class BarrageMaskData {
    public final int code;
    public final int subCode;
    public final String json;

    public BarrageMaskData(int code, int subCode, String json) {
        this.code = code;
        this.subCode = subCode;
        this.json = json;
    }

    @Override
    public String toString() {
        return "BarrageMaskData{code=" + code + ", subCode=" + subCode + "}";
    }
}

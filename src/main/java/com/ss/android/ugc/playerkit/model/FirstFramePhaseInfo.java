package com.ss.android.ugc.playerkit.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stage on the way to a play's first frame (media opened, decoders and renderers opened,
 * first frame decoded) with the two timestamps the engine gave for it.
 */
public class FirstFramePhaseInfo {
    private int stage;
    private long start;
    private long end;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    /** The stage as {"stage", "start", "end"}; null for a null info. */
    public static JSONObject toJSON(FirstFramePhaseInfo info) {
        if (info == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("stage", info.stage);
            json.put("start", info.start);
            json.put("end", info.end);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }
}

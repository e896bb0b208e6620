package com.ss.android.ugc.playerkit.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One media data loader task event (start, completed or cancel) as the download listeners get it:
 * the file, the task type and the bytes loaded of the range [off, endOff) in loadDurationMs.
 */
public class MdlEventInfo {
    private int action;
    private String fileKey;
    private int taskType;
    private long bytesLoaded;
    private long off;
    private long endOff;
    private long loadDurationMs;

    public void setAction(int action) {
        this.action = action;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setBytesLoaded(long bytesLoaded) {
        this.bytesLoaded = bytesLoaded;
    }

    public void setOff(long off) {
        this.off = off;
    }

    public void setEndOff(long endOff) {
        this.endOff = endOff;
    }

    public void setLoadDurationMs(long loadDurationMs) {
        this.loadDurationMs = loadDurationMs;
    }

    /** The event as a JSON object of its fields; null for a null info. */
    public static JSONObject toJSON(MdlEventInfo info) {
        if (info == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("action", info.action);
            json.put("file_key", info.fileKey);
            json.put("task_type", info.taskType);
            json.put("bytes_loaded", info.bytesLoaded);
            json.put("off", info.off);
            json.put("end_off", info.endOff);
            json.put("load_duration_ms", info.loadDurationMs);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }
}

package com.ss.android.ugc.playerkit.model;

/**
 * The url chosen for an extra audio track (a dubbed language) and what was decided with it.
 */
public class ProcessAudioUrlData {
    public String url;
    public String[] playUrls;
    public String urlKey;
    public int infoId = -1;
    public int bitRate;

    @Override
    public String toString() {
        return "ProcessAudioUrlData{url=" + url + ", urlKey=" + urlKey + ", infoId=" + infoId + "}";
    }
}

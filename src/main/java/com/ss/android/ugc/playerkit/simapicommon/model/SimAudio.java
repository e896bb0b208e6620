/*
 * Carries one extra audio track as a serializable bean: its addresses, url key, bitrate, info id
 * and loudness figures. The numeric fields are boxed types, so each stays null until set, which
 * lets a reader tell a missing value from zero.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import java.io.Serializable;
import java.util.List;

/**
 * An extra (dubbed) audio track of a video.
 */
public class SimAudio implements Serializable {
    private List<String> urlList;
    private String urlKey;
    /**
     * Null until set; unboxing it into an int while it is null throws a NullPointerException.
     */
    private Integer bitRate;
    private Integer infoId;
    private Float peak;
    private Float loudness;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public Integer getBitRate() {
        return bitRate;
    }

    public void setBitRate(Integer bitRate) {
        this.bitRate = bitRate;
    }

    public Integer getInfoId() {
        return infoId;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public Float getPeak() {
        return peak;
    }

    public void setPeak(Float peak) {
        this.peak = peak;
    }

    public Float getLoudness() {
        return loudness;
    }

    public void setLoudness(Float loudness) {
        this.loudness = loudness;
    }

}

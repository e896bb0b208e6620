/*
 * Plain holder for one dubbed track: three fields come through the constructor and the rest
 * through setters. Nothing is validated.
 */
package com.ss.android.ugc.aweme.player.sdk.model;

/**
 * One dubbed (extra language) audio track of a video, as the play request hands it to the player.
 * The optional numbers are null when the server gave none.
 */
public class DubbedInfoModel {
    private String url;
    private int mediaType;
    /**
     * -1 stands for no id when the no-argument constructor is used; the three-argument constructor
     * overwrites it.
     */
    private int infoId = -1;
    /**
     * Boxed types, so callers must null-check before unboxing these numbers.
     */
    private Long bitrate;
    private Double loudness;
    private Double peak;
    private String fileKey;

    public DubbedInfoModel() {
    }

    public DubbedInfoModel(String url, int mediaType, int infoId) {
        this.url = url;
        this.mediaType = mediaType;
        this.infoId = infoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public Long getBitrate() {
        return bitrate;
    }

    public void setBitrate(Long bitrate) {
        this.bitrate = bitrate;
    }

    public Double getLoudness() {
        return loudness;
    }

    public void setLoudness(Double loudness) {
        this.loudness = loudness;
    }

    public Double getPeak() {
        return peak;
    }

    public void setPeak(Double peak) {
        this.peak = peak;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    @Override
    public String toString() {
        // The optional numbers and the file key are left out, so two tracks that differ only in
        // those print alike.
        return "DubbedInfoModel{infoId=" + infoId + ", mediaType=" + mediaType + ", url=" + url + "}";
    }
}

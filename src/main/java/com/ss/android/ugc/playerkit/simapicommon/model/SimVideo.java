/*
 * Carries one video as the player takes it. It is filled field by field through setters and read
 * back as stored. It holds three separate play addresses, two lists of video gears plus the audio
 * gears, the video-id play data, thumbnails and an optional DRM token. A few derived checks sit on
 * top: getKey() returns the source id, enableIntertrustDrm() tests the DRM token, and
 * hasDashBitrate() tests the raw and audio gear lists. cdnUrlExpired is a public field and is read
 * or written directly, with no accessor.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import com.google.gson.JsonElement;
import com.ss.android.ugc.playerkit.model.MetaInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A video as the player takes it: its play addresses (default, h264, bytevc1), its gears, the
 * video-id play data and the thumbnails.
 */
public class SimVideo implements Serializable {
    /**
     * Doubles as the video's key through getKey(), so it should be set before the video is handed
     * to anything that looks it up.
     */
    private String sourceId;
    private String videoId;
    private String vidPlayVersion;
    private String videoIdAuth;
    private String videoIdPToken;
    private String videoIdApiHost;
    private long duration;
    /** When the CDN urls of the video expire (server time); 0 when unknown. */
    public long cdnUrlExpired;
    private String ratio;
    private String meta;
    private String videoModelStr;
    private boolean coldBoot;
    private SimVideoUrlModel playAddr;
    private SimVideoUrlModel playAddrH264;
    /**
     * Kept separately from playAddr and playAddrH264; the setters never fill one address from
     * another.
     */
    private SimVideoUrlModel playAddrBytevc1;
    /**
     * This plain gear list plays no part in hasDashBitrate().
     */
    private List<SimBitRate> bitRate;
    /**
     * These are the dash video gears; together with audioBitRate they decide hasDashBitrate().
     */
    private List<SimBitRate> rawBitrate;
    private List<SimAudioBitrate> audioBitRate;
    /**
     * Kept as raw Gson trees, so the thumbnail entries are not parsed into typed objects here.
     */
    private List<JsonElement> videoThumbs;
    private SimPlayTokenAuth drmTokenAuth;
    /** Media facts of the video (loudness); a play request falls back to them. */
    private MetaInfo metaInfo;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVidPlayVersion() {
        return vidPlayVersion;
    }

    public void setVidPlayVersion(String vidPlayVersion) {
        this.vidPlayVersion = vidPlayVersion;
    }

    public String getVideoIdAuth() {
        return videoIdAuth;
    }

    public void setVideoIdAuth(String videoIdAuth) {
        this.videoIdAuth = videoIdAuth;
    }

    public String getVideoIdPToken() {
        return videoIdPToken;
    }

    public void setVideoIdPToken(String videoIdPToken) {
        this.videoIdPToken = videoIdPToken;
    }

    public String getVideoIdApiHost() {
        return videoIdApiHost;
    }

    public void setVideoIdApiHost(String videoIdApiHost) {
        this.videoIdApiHost = videoIdApiHost;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getMeta() {
        return meta;
    }

    /**
     * No setter exists for metaInfo, and nothing in this class assigns it. It stays null unless it
     * is filled without the accessors, for example by reflection.
     */
    public MetaInfo getMetaInfo() {
        return metaInfo;
    }

    /**
     * Sets only the raw meta string; metaInfo is not parsed from it here.
     */
    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getVideoModelStr() {
        return videoModelStr;
    }

    public void setVideoModelStr(String videoModelStr) {
        this.videoModelStr = videoModelStr;
    }

    public boolean isColdBoot() {
        return coldBoot;
    }

    public void setColdBoot(boolean coldBoot) {
        this.coldBoot = coldBoot;
    }

    public SimVideoUrlModel getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(SimVideoUrlModel playAddr) {
        this.playAddr = playAddr;
    }

    public SimVideoUrlModel getPlayAddrH264() {
        return playAddrH264;
    }

    public void setPlayAddrH264(SimVideoUrlModel playAddrH264) {
        this.playAddrH264 = playAddrH264;
    }

    public SimVideoUrlModel getPlayAddrBytevc1() {
        return playAddrBytevc1;
    }

    public void setPlayAddrBytevc1(SimVideoUrlModel playAddrBytevc1) {
        this.playAddrBytevc1 = playAddrBytevc1;
    }

    public List<SimBitRate> getBitRate() {
        return bitRate;
    }

    public void setBitRate(List<SimBitRate> bitRate) {
        this.bitRate = bitRate;
    }

    public List<SimBitRate> getRawBitrate() {
        return rawBitrate;
    }

    public void setRawBitrate(List<SimBitRate> rawBitrate) {
        this.rawBitrate = rawBitrate;
    }

    public List<SimAudioBitrate> getAudioBitRate() {
        return audioBitRate;
    }

    public void setAudioBitRate(List<SimAudioBitrate> audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    public List<JsonElement> getVideoThumbs() {
        return videoThumbs;
    }

    public void setVideoThumbs(List<JsonElement> videoThumbs) {
        this.videoThumbs = videoThumbs;
    }

    public SimPlayTokenAuth getDrmTokenAuth() {
        return drmTokenAuth;
    }

    public void setDrmTokenAuth(SimPlayTokenAuth drmTokenAuth) {
        this.drmTokenAuth = drmTokenAuth;
    }

    /** The key the player and the preloader know this video by: its source id. */
    public String getKey() {
        return sourceId;
    }

    /**
     * Reads the same field as getPlayAddrH264(), so the two getters always agree.
     */
    public SimVideoUrlModel getH264PlayAddr() {
        return playAddrH264;
    }

    /** True when the video comes with a DRM play token, so it is played with Intertrust DRM. */
    public boolean enableIntertrustDrm() {
        // The checks run left to right, so a missing auth or token gives false before isEmpty() is
        // reached. An empty token string also gives false.
        return drmTokenAuth != null && drmTokenAuth.getToken() != null && !drmTokenAuth.getToken().isEmpty();
    }

    /** True when the video carries dash gears (video or audio). */
    public boolean hasDashBitrate() {
        // Only rawBitrate and audioBitRate count, and an empty list counts like null. For example,
        // an empty rawBitrate with one audio gear gives true, while three gears in bitRate and
        // nothing else give false.
        return (rawBitrate != null && !rawBitrate.isEmpty()) || (audioBitRate != null && !audioBitRate.isEmpty());
    }
}

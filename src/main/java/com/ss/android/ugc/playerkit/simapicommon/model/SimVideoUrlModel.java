/*
 * Extends the base address with everything the player and preloader track for one item: its
 * identity and log label, timing and expiry, format and codec, feature flags, the gear lists, and
 * the gears picked from them. Fields are set one by one through setters and read back as stored;
 * no setter checks or copies its input. Two checks derive from the gear state: hasDashBitrate()
 * and hasDashBitrateAndSelectAsMp4(). getBitRatedRatioUri() builds a cache key from the uri, the
 * ratio and the picked gear, so a key read before hitBitrate is set differs from one read after.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import android.text.TextUtils;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;

import java.util.List;

/**
 * The play address of one video as the player and the preloader use it: the urls, the gears it
 * offers (plain and dash), the gears picked for it, and what the request knew about the item.
 */
public class SimVideoUrlModel extends SimUrlModel {
    private String sourceId;
    private String logLabel;
    private String ratio;
    private long duration;
    private String aK;
    private long cdnUrlExpired;
    private long createTime;
    private float aspectRatio;
    private String meta;
    private String subTag;
    private String format;
    private int codecType;
    private int scCategory;
    private boolean coldBoot;
    private boolean vr;
    private boolean haveHdr;
    private boolean useMdlAndVideoCache;
    private boolean isEnablePreloadDubbedAudio;
    /**
     * Defaults to -1, not 0, so until setHVideoIndex is called the field never reads as the first
     * index.
     */
    private int hVideoIndex = -1;
    private String firstSubMediaId;
    private String dashVideoId;
    private String dashVideoModelStr;
    /**
     * None of the four gear lists is checked against the others; a picked gear need not come from
     * any of them.
     */
    private List<SimBitRate> bitRate;
    /**
     * Only rawBitRate and audioBitrate feed hasDashBitrate(); bitRate and dashBitRate do not.
     */
    private List<SimBitRate> rawBitRate;
    private List<SimBitRate> dashBitRate;
    private List<SimAudioBitrate> audioBitrate;
    private List<SimAudio> simAudios;
    /**
     * Typed as IBitRate, so it can hold a SimBitRate or a SimAudioBitrate. Its bitrate becomes the
     * last part of getBitRatedRatioUri().
     */
    private IBitRate hitBitrate;
    /**
     * When this is set and some dash gear exists, hasDashBitrateAndSelectAsMp4() returns true.
     */
    private SimBitRate hitDashVideoBitrate;
    /**
     * No check in this class reads the picked audio gear.
     */
    private SimAudioBitrate hitDashAudioBitrate;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getLogLabel() {
        return logLabel;
    }

    public void setLogLabel(String logLabel) {
        this.logLabel = logLabel;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getaK() {
        return aK;
    }

    public void setaK(String aK) {
        this.aK = aK;
    }

    public long getCdnUrlExpired() {
        return cdnUrlExpired;
    }

    public void setCdnUrlExpired(long cdnUrlExpired) {
        this.cdnUrlExpired = cdnUrlExpired;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getSubTag() {
        return subTag;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getCodecType() {
        return codecType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    public int getScCategory() {
        return scCategory;
    }

    public void setScCategory(int scCategory) {
        this.scCategory = scCategory;
    }

    public boolean isColdBoot() {
        return coldBoot;
    }

    public void setColdBoot(boolean coldBoot) {
        this.coldBoot = coldBoot;
    }

    public boolean isVr() {
        return vr;
    }

    public void setVr(boolean vr) {
        this.vr = vr;
    }

    public boolean isHaveHdr() {
        return haveHdr;
    }

    public void setHaveHdr(boolean haveHdr) {
        this.haveHdr = haveHdr;
    }

    public boolean isUseMdlAndVideoCache() {
        return useMdlAndVideoCache;
    }

    public void setUseMdlAndVideoCache(boolean useMdlAndVideoCache) {
        this.useMdlAndVideoCache = useMdlAndVideoCache;
    }

    public boolean isIsEnablePreloadDubbedAudio() {
        return isEnablePreloadDubbedAudio;
    }

    public void setIsEnablePreloadDubbedAudio(boolean isEnablePreloadDubbedAudio) {
        this.isEnablePreloadDubbedAudio = isEnablePreloadDubbedAudio;
    }

    public int getHVideoIndex() {
        return hVideoIndex;
    }

    public void setHVideoIndex(int hVideoIndex) {
        this.hVideoIndex = hVideoIndex;
    }

    public String getFirstSubMediaId() {
        return firstSubMediaId;
    }

    public void setFirstSubMediaId(String firstSubMediaId) {
        this.firstSubMediaId = firstSubMediaId;
    }

    public String getDashVideoId() {
        return dashVideoId;
    }

    public void setDashVideoId(String dashVideoId) {
        this.dashVideoId = dashVideoId;
    }

    public String getDashVideoModelStr() {
        return dashVideoModelStr;
    }

    public void setDashVideoModelStr(String dashVideoModelStr) {
        this.dashVideoModelStr = dashVideoModelStr;
    }

    public List<SimBitRate> getBitRate() {
        return bitRate;
    }

    public void setBitRate(List<SimBitRate> bitRate) {
        this.bitRate = bitRate;
    }

    public List<SimBitRate> getRawBitRate() {
        return rawBitRate;
    }

    public void setRawBitRate(List<SimBitRate> rawBitRate) {
        this.rawBitRate = rawBitRate;
    }

    public List<SimBitRate> getDashBitRate() {
        return dashBitRate;
    }

    public void setDashBitRate(List<SimBitRate> dashBitRate) {
        this.dashBitRate = dashBitRate;
    }

    public List<SimAudioBitrate> getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(List<SimAudioBitrate> audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public List<SimAudio> getSimAudios() {
        return simAudios;
    }

    public void setSimAudios(List<SimAudio> simAudios) {
        this.simAudios = simAudios;
    }

    public IBitRate getHitBitrate() {
        return hitBitrate;
    }

    public void setHitBitrate(IBitRate hitBitrate) {
        this.hitBitrate = hitBitrate;
    }

    public SimBitRate getHitDashVideoBitrate() {
        return hitDashVideoBitrate;
    }

    public void setHitDashVideoBitrate(SimBitRate hitDashVideoBitrate) {
        this.hitDashVideoBitrate = hitDashVideoBitrate;
    }

    public SimAudioBitrate getHitDashAudioBitrate() {
        return hitDashAudioBitrate;
    }

    public void setHitDashAudioBitrate(SimAudioBitrate hitDashAudioBitrate) {
        this.hitDashAudioBitrate = hitDashAudioBitrate;
    }

    /** True when the item carries dash gears (video or audio). */
    public boolean hasDashBitrate() {
        // Uses the same test as SimVideo.hasDashBitrate(). For example, an empty rawBitRate with a
        // null audioBitrate gives false.
        return (rawBitRate != null && !rawBitRate.isEmpty()) || (audioBitrate != null && !audioBitrate.isEmpty());
    }

    /** True when the item has dash gears and a dash video gear was picked to play. */
    public boolean hasDashBitrateAndSelectAsMp4() {
        // A picked dash video gear alone is not enough: with both dash lists empty or null this
        // returns false, even when hitDashVideoBitrate is set.
        return hasDashBitrate() && hitDashVideoBitrate != null;
    }

    /**
     * The cache key of this address at its picked gear: the uri, then the ratio and the picked
     * bitrate when there are any.
     */
    public String getBitRatedRatioUri() {
        // A null or empty uri falls back to the url key through String.valueOf, so a null key
        // makes the key start with the text null.
        StringBuilder key = new StringBuilder(TextUtils.isEmpty(getUri()) ? String.valueOf(getUrlKey()) : getUri());
        // Parts are joined with underscores. For example, uri v1, ratio 720p and a picked bitrate
        // of 1500000 give v1_720p_1500000; without a ratio they give v1_1500000.
        if (!TextUtils.isEmpty(ratio)) {
            key.append('_').append(ratio);
        }
        // Without a picked gear the key has no bitrate part, so the key changes once hitBitrate is
        // set.
        if (hitBitrate != null) {
            key.append('_').append(hitBitrate.getBitRate());
        }
        return key.toString();
    }

    @Override
    public String toString() {
        // Prints only the source id, uri and log label; the uri is read through getUri() because
        // the field is private to the base class.
        return "SimVideoUrlModel{sourceId=" + sourceId + ", uri=" + getUri() + ", logLabel=" + logLabel + "}";
    }
}

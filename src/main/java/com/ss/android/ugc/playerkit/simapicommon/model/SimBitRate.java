/*
 * Describes one video gear for the bitrate regulator through IBitRate, with each figure kept in
 * its own field. The url key and url list come from the default play address, and isBytevc1() is
 * derived from the codec type. toString() prints only the identifying figures. The nested
 * ExcludeStrategy is a Gson exclusion rule: when a SimBitRate is serialized, it drops the two play
 * addresses and the parsed extra, leaving the plain gear figures.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;

import java.io.Serializable;
import java.util.List;

/**
 * One video gear of a feed item: its bitrate, codec, quality scores and play address.
 */
public class SimBitRate implements IBitRate, Serializable {
    private String gearName;
    private int qualityType;
    private int bitRate;
    /**
     * Read by isBytevc1(), where only the value 1 counts as bytevc1; every other value, including
     * the default 0, gives 0.
     */
    private int codecType;
    /**
     * Stored as an int, whereas SimUrlModel keeps its size as a long.
     */
    private int size;
    private int fps;
    private int hdrBit;
    private int hdrType;
    private String checksum;
    private SimVideoUrlModel playAddr;
    private SimVideoUrlModel playAddrBytevc1;
    private String videoExtra;
    /**
     * This field and videoExtra are set independently; neither setter updates the other.
     */
    private SimVideoExtra simVideoExtra;
    private float qualityScore;
    private float qualityScoreSr1d5;
    private float qualityScoreSr2;

    @Override
    public String getGearName() {
        return gearName;
    }

    public void setGearName(String gearName) {
        this.gearName = gearName;
    }

    @Override
    public int getQualityType() {
        return qualityType;
    }

    public void setQualityType(int qualityType) {
        this.qualityType = qualityType;
    }

    @Override
    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public int getCodecType() {
        return codecType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    @Override
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    @Override
    public int getHdrBit() {
        return hdrBit;
    }

    public void setHdrBit(int hdrBit) {
        this.hdrBit = hdrBit;
    }

    @Override
    public int getHdrType() {
        return hdrType;
    }

    public void setHdrType(int hdrType) {
        this.hdrType = hdrType;
    }

    @Override
    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public SimVideoUrlModel getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(SimVideoUrlModel playAddr) {
        this.playAddr = playAddr;
    }

    public SimVideoUrlModel getPlayAddrBytevc1() {
        return playAddrBytevc1;
    }

    public void setPlayAddrBytevc1(SimVideoUrlModel playAddrBytevc1) {
        this.playAddrBytevc1 = playAddrBytevc1;
    }

    public String getVideoExtra() {
        return videoExtra;
    }

    public void setVideoExtra(String videoExtra) {
        this.videoExtra = videoExtra;
    }

    public SimVideoExtra getSimVideoExtra() {
        return simVideoExtra;
    }

    public void setSimVideoExtra(SimVideoExtra simVideoExtra) {
        this.simVideoExtra = simVideoExtra;
    }

    public float getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(float qualityScore) {
        this.qualityScore = qualityScore;
    }

    public float getQualityScoreSr1d5() {
        return qualityScoreSr1d5;
    }

    public void setQualityScoreSr1d5(float qualityScoreSr1d5) {
        this.qualityScoreSr1d5 = qualityScoreSr1d5;
    }

    public float getQualityScoreSr2() {
        return qualityScoreSr2;
    }

    public void setQualityScoreSr2(float qualityScoreSr2) {
        this.qualityScoreSr2 = qualityScoreSr2;
    }

    /** 1 when the gear is bytevc1 (codec type 1), else 0. */
    @Override
    public int isBytevc1() {
        return codecType == 1 ? 1 : 0;
    }

    @Override
    public String getUrlKey() {
        // Only the default play address is consulted, never playAddrBytevc1, even for a gear whose
        // codec type is 1. A missing address gives null.
        return playAddr == null ? null : playAddr.getUrlKey();
    }

    @Override
    public List<String> urlList() {
        // Returns the address's own list instance, not a copy.
        return playAddr == null ? null : playAddr.getUrlList();
    }

    @Override
    public String toString() {
        // Urls, checksum, fps, HDR fields, quality scores and the extra are left out of the text.
        return "SimBitRate{gearName=" + gearName + ", qualityType=" + qualityType + ", bitRate=" + bitRate
                + ", codecType=" + codecType + ", size=" + size + "}";
    }

    /**
     * Keeps the url models (playAddr, playAddrBytevc1) and the parsed extra out of a SimBitRate's
     * JSON, so a bitrate list reports only the gears themselves.
     */
    public static class ExcludeStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Fields declared by any other class, including any a subclass adds, are never
            // skipped.
            if (f.getDeclaringClass() != SimBitRate.class) {
                return false;
            }
            String name = f.getName();
            // Fields are matched by their Java name, so renaming one of these three fields without
            // changing its string here lets it back into the JSON.
            return "playAddr".equals(name) || "playAddrBytevc1".equals(name) || "simVideoExtra".equals(name);
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is excluded; filtering happens per field only.
            return false;
        }
    }
}

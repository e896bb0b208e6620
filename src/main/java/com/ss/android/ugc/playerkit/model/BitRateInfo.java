/*
 * Holds one bitrate gear as an IBitRate value object: the constructor takes every value at once
 * and each getter returns its field unchanged, so the fields never change after the object is
 * built.
 */
package com.ss.android.ugc.playerkit.model;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoExtra;

import java.util.List;

/**
 * A copy of the gear a play was prepared with, kept with the prepare data.
 */
public class BitRateInfo implements IBitRate {
    private final int bitRate;
    private final String gearName;
    private final int qualityType;
    private final int isBytevc1;
    private final String urlKey;
    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through urlList().
     */
    private final List<String> urlList;
    private final String checksum;
    private final int size;
    private final SimVideoExtra simVideoExtra;
    private final int hdrType;
    private final int hdrBit;

    /**
     * Arguments map by position to the fields of the same names; several adjacent parameters are
     * ints (e.g. size, hdrType, hdrBit), so a caller can swap them without a compile error.
     */
    public BitRateInfo(int bitRate, String gearName, int qualityType, int isBytevc1, String urlKey,
                       List<String> urlList, String checksum, int size, SimVideoExtra simVideoExtra,
                       int hdrType, int hdrBit) {
        this.bitRate = bitRate;
        this.gearName = gearName;
        this.qualityType = qualityType;
        this.isBytevc1 = isBytevc1;
        this.urlKey = urlKey;
        this.urlList = urlList;
        this.checksum = checksum;
        this.size = size;
        this.simVideoExtra = simVideoExtra;
        this.hdrType = hdrType;
        this.hdrBit = hdrBit;
    }

    @Override
    public int getBitRate() {
        return bitRate;
    }

    @Override
    public String getGearName() {
        return gearName;
    }

    @Override
    public int getQualityType() {
        return qualityType;
    }

    @Override
    public int isBytevc1() {
        return isBytevc1;
    }

    @Override
    public String getUrlKey() {
        return urlKey;
    }

    @Override
    public List<String> urlList() {
        return urlList;
    }

    @Override
    public String getChecksum() {
        return checksum;
    }

    @Override
    public int getSize() {
        return size;
    }

    public SimVideoExtra getSimVideoExtra() {
        return simVideoExtra;
    }

    @Override
    public int getHdrType() {
        return hdrType;
    }

    @Override
    public int getHdrBit() {
        return hdrBit;
    }

    @Override
    public String toString() {
        // Prints only the bitrate, gear name and quality type; the url list, checksum, size, HDR
        // values and extra stay out of logs.
        return "BitRateInfo{bitRate=" + bitRate + ", gearName=" + gearName + ", qualityType=" + qualityType + "}";
    }
}

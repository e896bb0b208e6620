/*
 * Wraps a SelectedBitrate from the bitrate selector so the pick can go wherever an IBitRate is
 * expected, alongside fields the app fills in later. build copies the six selector fields. Every
 * gear getter below then delegates to the copied bitRate and returns null or 0 when it is absent,
 * so a wrapper built from null can still be read without a crash. The extra public fields start at
 * Java defaults and are written by whoever holds the wrapper.
 */
package com.ss.android.ugc.playerkit.videoview.bean;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;

import java.util.List;

/**
 * A selector's pick plus what the app adds to it: the speed it was chosen at, why it changed,
 * the curve used and the super-resolution decision. As an IBitRate it stands for the picked gear.
 */
public class WrapperedSelectedBitrate extends SelectedBitrate implements IBitRate {
    public double speed;
    public String changedReason;
    public IAutoBitrateSet autoBitrateSet;
    public boolean isOpenSuperResolution;
    public boolean asyncInitSr;
    public int preResolution;
    public int bitrateQuality;
    public String aK;

    /**
     * A null input yields an empty wrapper whose getters give null or 0. Field assignment shares
     * references such as bitRate with the source object rather than copying them, so changes to
     * the source's gear show through the wrapper.
     */
    public static WrapperedSelectedBitrate build(SelectedBitrate selected) {
        WrapperedSelectedBitrate wrapped = new WrapperedSelectedBitrate();
        if (selected != null) {
            wrapped.bitRate = selected.bitRate;
            wrapped.calcBitRate = selected.calcBitRate;
            wrapped.type = selected.type;
            wrapped.exception = selected.exception;
            wrapped.selectReason = selected.selectReason;
            wrapped.bitrateCurve = selected.bitrateCurve;
        }
        return wrapped;
    }

    public void setOpenSuperResolution(boolean open) {
        isOpenSuperResolution = open;
    }

    /**
     * For an empty wrapper this returns 0 and getGearName returns null.
     * SimPlayerUtils.getResolution(0, null) then skips the gear-name match and returns 0 because
     * qualityType is not positive.
     */
    public int getQualityType() {
        return bitRate == null ? 0 : bitRate.getQualityType();
    }

    public String getGearName() {
        return bitRate == null ? null : bitRate.getGearName();
    }

    @Override
    public String getUrlKey() {
        return bitRate == null ? null : bitRate.getUrlKey();
    }

    @Override
    public List<String> urlList() {
        return bitRate == null ? null : bitRate.urlList();
    }

    @Override
    public int getBitRate() {
        return bitRate == null ? 0 : bitRate.getBitRate();
    }

    @Override
    public int getSize() {
        return bitRate == null ? 0 : bitRate.getSize();
    }

    @Override
    public int isBytevc1() {
        return bitRate == null ? 0 : bitRate.isBytevc1();
    }

    @Override
    public String getChecksum() {
        return bitRate == null ? null : bitRate.getChecksum();
    }

    @Override
    public int getHdrBit() {
        return bitRate == null ? 0 : bitRate.getHdrBit();
    }

    @Override
    public int getHdrType() {
        return bitRate == null ? 0 : bitRate.getHdrType();
    }

    /**
     * Only bitRate, speed, changedReason and isOpenSuperResolution are printed; the remaining
     * fields do not appear in logs.
     */
    @Override
    public String toString() {
        return "WrapperedSelectedBitrate{bitRate=" + bitRate + ", speed=" + speed + ", changedReason=" + changedReason
                + ", isOpenSuperResolution=" + isOpenSuperResolution + "}";
    }
}

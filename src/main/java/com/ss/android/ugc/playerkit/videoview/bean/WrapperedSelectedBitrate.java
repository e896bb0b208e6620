package com.ss.android.ugc.playerkit.videoview.bean;

import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;

/**
 * A selector's pick plus what the app adds to it: the speed it was chosen at, why it changed,
 * the curve used and the super-resolution decision.
 */
public class WrapperedSelectedBitrate extends SelectedBitrate {
    public double speed;
    public String changedReason;
    public IAutoBitrateSet autoBitrateSet;
    public boolean isOpenSuperResolution;
    public boolean asyncInitSr;
    public int preResolution;
    public int bitrateQuality;
    public String aK;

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

    public int getQualityType() {
        return bitRate == null ? 0 : bitRate.getQualityType();
    }

    public String getGearName() {
        return bitRate == null ? null : bitRate.getGearName();
    }

    @Override
    public String toString() {
        return "WrapperedSelectedBitrate{bitRate=" + bitRate + ", speed=" + speed + ", changedReason=" + changedReason
                + ", isOpenSuperResolution=" + isOpenSuperResolution + "}";
    }
}

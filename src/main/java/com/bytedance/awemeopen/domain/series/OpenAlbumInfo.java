/*
 * Carries one series entry whose album details arrive as a raw JSON string and are decoded only on
 * demand. getAlbumInfo parses that string with the shared Gson instance, using the TypeToken
 * subclass, and caches the result in a transient field. isSeriesDisplayForbidden reads one control
 * entry from that result. clone copies fields shallowly, so a clone made after parsing shares the
 * same cached AlbumInfo.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.domain.base.repo.GsonHolder;
import com.bytedance.awemeopen.infra.base.log.AoLogger;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public final class OpenAlbumInfo implements Cloneable {

    @SerializedName("series_info")
    private String albumInfoStr;

    @SerializedName("lock_index")
    private long lockIndex;

    @SerializedName("ad_unlock_num")
    private long adUnlockNum;

    @SerializedName("wathched_index")
    private long wathchedIndex;

    @SerializedName("is_charge_series")
    private boolean isChargeSeries;

    /**
     * Starts at 3 rather than 0, so an object created with new keeps 3 until it is set.
     */
    @SerializedName("charge_seq")
    private long chargeSeq = 3;

    @SerializedName("multi_device_limit")
    private boolean isMultiDeviceLimit;

    /**
     * Cache for the parsed series_info. Being transient, it is skipped by default Gson settings
     * and is filled only by getAlbumInfo or setMOpenAlbumInfo.
     */
    private transient AlbumInfo mOpenAlbumInfo;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final long getAdUnlockNum() {
        return adUnlockNum;
    }

    public final String getAlbumInfoStr() {
        return albumInfoStr;
    }

    public final long getChargeSeq() {
        return chargeSeq;
    }

    public final long getLockIndex() {
        return lockIndex;
    }

    public final AlbumInfo getMOpenAlbumInfo() {
        return mOpenAlbumInfo;
    }

    public final long getWathchedIndex() {
        return wathchedIndex;
    }

    public final boolean isChargeSeries() {
        return isChargeSeries;
    }

    public final boolean isMultiDeviceLimit() {
        return isMultiDeviceLimit;
    }

    public final void setAdUnlockNum(long adUnlockNum) {
        this.adUnlockNum = adUnlockNum;
    }

    public final void setAlbumInfo(AlbumInfo albumInfo) {
    }

    public final void setAlbumInfoStr(String albumInfoStr) {
        this.albumInfoStr = albumInfoStr;
    }

    public final void setChargeSeq(long chargeSeq) {
        this.chargeSeq = chargeSeq;
    }

    public final void setChargeSeries(boolean isChargeSeries) {
        this.isChargeSeries = isChargeSeries;
    }

    public final void setLockIndex(long lockIndex) {
        this.lockIndex = lockIndex;
    }

    /**
     * Overwrites the cache directly. getAlbumInfo then returns this object without looking at
     * albumInfoStr, so the two can disagree.
     */
    public final void setMOpenAlbumInfo(AlbumInfo albumInfo) {
        mOpenAlbumInfo = albumInfo;
    }

    public final void setMultiDeviceLimit(boolean isMultiDeviceLimit) {
        this.isMultiDeviceLimit = isMultiDeviceLimit;
    }

    public final void setWathchedIndex(long wathchedIndex) {
        this.wathchedIndex = wathchedIndex;
    }

    /**
     * Returns true only when the parsed album info has a control map that holds that key and whose
     * entry reports 1. A failed parse, a missing map or entry, or a value such as 0 or 2 all give
     * false.
     */
    public final boolean isSeriesDisplayForbidden() {
        AlbumControl albumControl;
        AlbumInfo albumInfo = getAlbumInfo();
        if (albumInfo == null) {
            return false;
        }
        HashMap<Long, AlbumControl> albumControlMap = albumInfo.getAlbumControlMap();
        // 313526 is the control entry key for the series display restriction
        if (albumControlMap != null && (albumControl = albumControlMap.get(Long.valueOf(313526L))) != null) {
            return albumControl.getDisplayForbidden() == 1;
        }
        return false;
    }

    /**
     * Parses albumInfoStr on the first call and returns the cached object after that. On a
     * JsonSyntaxException the error is logged and null is returned, and because nothing is cached,
     * each later call parses again. Other exceptions from Gson are not caught here.
     */
    public final AlbumInfo getAlbumInfo() {
        AlbumInfo albumInfo = this.mOpenAlbumInfo;
        if (albumInfo != null) {
            return albumInfo;
        }
        try {
            this.mOpenAlbumInfo = (AlbumInfo) GsonHolder.getGson().fromJson(this.albumInfoStr, new OpenAlbumInfo$albumInfo$1().getType());
        } catch (JsonSyntaxException e) {
            AoLogger.e("GetSeriesDetailResponce", e.toString());
        }
        return this.mOpenAlbumInfo;
    }
}

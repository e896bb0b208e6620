/*
 * Holds playback data for one video, decoded from JSON with capitalised keys: durations, the vid,
 * several token strings, a forbidden reason, an embedded video-model JSON string, a name and a
 * per-day multi-device limit. Every String field starts empty rather than null, and nothing here
 * checks or interprets the values.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

public final class VideoInfo implements Cloneable {

    /**
     * Duration and RealDuration are two separate keys read into doubles, and nothing here relates
     * one to the other.
     */
    @SerializedName("Duration")
    private double duration;

    @SerializedName("Vid")
    private String vid = "";

    /**
     * The token strings are stored and returned exactly as received, and none of them is parsed or
     * checked here.
     */
    @SerializedName("PlayAuthToken")
    private String playAuthToken = "";

    @SerializedName("BusinessToken")
    private String businessToken = "";

    @SerializedName("AuthToken")
    private String authToken = "";

    @SerializedName("ForbiddenReason")
    private String forbiddenReason = "";

    /**
     * Bound to the key VideoModelJson by the annotation, not by the field name videoModleJson. The
     * value stays an undecoded JSON string here.
     */
    @SerializedName("VideoModelJson")
    private String videoModleJson = "";

    @SerializedName("KeyToken")
    private String keyToken = "";

    @SerializedName("RealDuration")
    private double realDuration;

    @SerializedName("Name")
    private String name = "";

    /**
     * An int that stays 0 when the key is absent.
     */
    @SerializedName("MultiDeviceOneDayLimit")
    private int multiDeviceOneDayLimit;

    /**
     * Every field is a primitive or an immutable String, so this shallow copy already gives a
     * fully independent object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final String getAuthToken() {
        return this.authToken;
    }

    public final String getBusinessToken() {
        return this.businessToken;
    }

    public final double getDuration() {
        return this.duration;
    }

    public final String getForbiddenReason() {
        return this.forbiddenReason;
    }

    public final String getKeyToken() {
        return this.keyToken;
    }

    public final int getMultiDeviceOneDayLimit() {
        return this.multiDeviceOneDayLimit;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPlayAuthToken() {
        return this.playAuthToken;
    }

    public final double getRealDuration() {
        return this.realDuration;
    }

    public final String getVid() {
        return this.vid;
    }

    public final String getVideoModleJson() {
        return this.videoModleJson;
    }

    public final void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public final void setBusinessToken(String businessToken) {
        this.businessToken = businessToken;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    public final void setForbiddenReason(String forbiddenReason) {
        this.forbiddenReason = forbiddenReason;
    }

    public final void setKeyToken(String keyToken) {
        this.keyToken = keyToken;
    }

    public final void setMultiDeviceOneDayLimit(int multiDeviceOneDayLimit) {
        this.multiDeviceOneDayLimit = multiDeviceOneDayLimit;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPlayAuthToken(String playAuthToken) {
        this.playAuthToken = playAuthToken;
    }

    public final void setRealDuration(double realDuration) {
        this.realDuration = realDuration;
    }

    public final void setVid(String vid) {
        this.vid = vid;
    }

    public final void setVideoModleJson(String videoModleJson) {
        this.videoModleJson = videoModleJson;
    }
}

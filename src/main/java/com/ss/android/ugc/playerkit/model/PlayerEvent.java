/*
 * Carries a snapshot of one play's state for a player callback: the play id is fixed at
 * construction, and every other field is set through a setter after creation and read back
 * unchanged by its getter. Fields never set keep Java defaults, except urlProtocolType, which
 * starts at -1.
 */
package com.ss.android.ugc.playerkit.model;

import android.os.Bundle;

import java.util.HashMap;

/**
 * What the player knew when it raised a play callback (prepare, pause, stop, fail): which play,
 * the times, whether it was muted and how the media was requested.
 */
public class PlayerEvent {
    /**
     * The only final field and it has no setter, so an event cannot be moved to another play.
     */
    private final String id;
    private boolean mute;
    private long onRenderTime;
    private long currentTimeMillis;
    private long elapsedRealtime;
    private int requestType;
    private boolean enablePlayerSdkEventTracking;
    private int modelType;
    private Bundle gaussianPrams;
    /**
     * Starts at -1, so a reader can tell an unset protocol from a set value of 0.
     */
    private int urlProtocolType = -1;
    /**
     * Null until setExtraInfo; the map is kept by reference, so changes the caller makes after
     * setting it are visible through getExtraInfo.
     */
    private HashMap<String, Object> extraInfo;

    /**
     * The id is stored as given, null included.
     */
    public PlayerEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public long getOnRenderTime() {
        return onRenderTime;
    }

    public void setOnRenderTime(long onRenderTime) {
        this.onRenderTime = onRenderTime;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }

    /** 2 for a seamless (pre-rendered) play, 3 for a normal prepare. */
    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public boolean isEnablePlayerSdkEventTracking() {
        return enablePlayerSdkEventTracking;
    }

    public void setEnablePlayerSdkEventTracking(boolean enablePlayerSdkEventTracking) {
        this.enablePlayerSdkEventTracking = enablePlayerSdkEventTracking;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public Bundle getGaussianPrams() {
        return gaussianPrams;
    }

    public void setGaussianPrams(Bundle gaussianPrams) {
        this.gaussianPrams = gaussianPrams;
    }

    /** -1 when unknown. */
    public int getUrlProtocolType() {
        return urlProtocolType;
    }

    public void setUrlProtocolType(int urlProtocolType) {
        this.urlProtocolType = urlProtocolType;
    }

    public HashMap<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(HashMap<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        // Logs only the id, mute flag, request type and model type; the times, the bundle and the
        // extra map are left out.
        return "PlayerEvent{id=" + id + ", mute=" + mute + ", requestType=" + requestType + ", modelType=" + modelType + "}";
    }
}

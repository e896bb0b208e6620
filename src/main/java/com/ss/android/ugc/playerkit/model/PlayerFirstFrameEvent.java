/*
 * Records the first-frame facts of one play: the constructor fixes the play id and captures the id
 * of the thread it runs on, and the codec, engine and session facts are filled afterwards through
 * setters. Unset ints stay 0, booleans false and references null.
 */
package com.ss.android.ugc.playerkit.model;

import java.util.HashMap;

/**
 * The first frame of a play was rendered: which play, on which thread and codec, and how the
 * session was prepared.
 */
public class PlayerFirstFrameEvent {
    /**
     * Not final, but no setter writes it, so it keeps the constructor's value.
     */
    private String id;
    private long tid;
    private int codecType;
    /**
     * Set separately from codecType; nothing here ties the two together.
     */
    private boolean codecTypeChanged;
    private int engineState;
    private int hwDecErrReason;
    private int modelType;
    private int playerSessionCnt;
    private boolean renderDisplayed;
    private int urlProtocolType;
    private int accertSessionPrepareType;
    /**
     * Stored by reference when set; later changes to the map show through getExtraInfo.
     */
    private HashMap<String, Object> extraInfo;
    /** The play request's action type, copied from the prepare data. */
    public String actionType;

    public PlayerFirstFrameEvent(String id) {
        this.id = id;
        // Taken from the constructing thread, so the event must be created on the thread whose id
        // should be reported; setters called on other threads do not change it.
        this.tid = Thread.currentThread().getId();
    }

    public String getId() {
        return id;
    }

    public long getTid() {
        return tid;
    }

    public int getCodecType() {
        return codecType;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    public boolean isCodecTypeChanged() {
        return codecTypeChanged;
    }

    public void setCodecTypeChanged(boolean codecTypeChanged) {
        this.codecTypeChanged = codecTypeChanged;
    }

    public int getEngineState() {
        return engineState;
    }

    public void setEngineState(int engineState) {
        this.engineState = engineState;
    }

    public int getHwDecErrReason() {
        return hwDecErrReason;
    }

    public void setHwDecErrReason(int hwDecErrReason) {
        this.hwDecErrReason = hwDecErrReason;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getPlayerSessionCnt() {
        return playerSessionCnt;
    }

    public void setPlayerSessionCnt(int playerSessionCnt) {
        this.playerSessionCnt = playerSessionCnt;
    }

    /**
     * Returns the boolean under a get prefix rather than is, unlike isCodecTypeChanged.
     */
    public boolean getRenderDisplayed() {
        return renderDisplayed;
    }

    public void setRenderDisplayed(boolean renderDisplayed) {
        this.renderDisplayed = renderDisplayed;
    }

    public int getUrlProtocolType() {
        return urlProtocolType;
    }

    public void setUrlProtocolType(int urlProtocolType) {
        this.urlProtocolType = urlProtocolType;
    }

    public int getAccertSessionPrepareType() {
        return accertSessionPrepareType;
    }

    public void setAccertSessionPrepareType(int accertSessionPrepareType) {
        this.accertSessionPrepareType = accertSessionPrepareType;
    }

    public HashMap<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(HashMap<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        // Logs only the id, codec type and engine state; the thread id, session and protocol
        // fields are left out.
        return "PlayerFirstFrameEvent{id=" + id + ", codecType=" + codecType + ", engineState=" + engineState + "}";
    }
}

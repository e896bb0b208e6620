/*
 * Collects playback settings for a request. Duration, log label, meta and video thumbs stay on
 * this builder, while every other setter writes straight into a PlayerOptions created in the
 * constructor. The request built by Builder reads both parts, and its mob common params come from
 * that PlayerOptions. Settings take effect only while this builder is the one its SimDataBuilder
 * holds, either through playerOptions() or setUpToBuilder.
 */
package com.ss.android.ugc.aweme.simkit.model.builder;

import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.simkit.api.PlayerOptions;
import com.ss.android.ugc.playerkit.model.MediaType;

import java.util.HashMap;
import java.util.List;

public class PlayerOptionsBuilder {

    long duration;
    String logLabel;
    String meta;
    List<JsonElement> videoThumbs;

    /**
     * Never null after construction, which lets Builder read common mob parameters whenever this
     * builder is present.
     */
    PlayerOptions playerOptions;
    private SimDataBuilder simDataBuilder;

    /**
     * A builder made directly with this public constructor stays detached until setUpToBuilder
     * replaces the SimDataBuilder's current options.
     */
    public PlayerOptionsBuilder(SimDataBuilder simDataBuilder) {
        this.simDataBuilder = simDataBuilder;
        playerOptions = new PlayerOptions();
    }

    public PlayerOptionsBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public PlayerOptionsBuilder setEncodedKey(String encodeKey) {
        playerOptions.setEncodedKey(encodeKey);
        return this;
    }

    public PlayerOptionsBuilder setLogLabel(String logLabel) {
        this.logLabel = logLabel;
        return this;
    }

    public PlayerOptionsBuilder setLoop(boolean loop) {
        playerOptions.setLoop(loop);
        return this;
    }

    public PlayerOptionsBuilder setLoopEndTime(int loopEndTime) {
        playerOptions.setLoopPlayEndTime(loopEndTime);
        return this;
    }

    public PlayerOptionsBuilder setLoopStartTime(int loopStartTime) {
        playerOptions.setLoopPlayStartTime(loopStartTime);
        return this;
    }

    /**
     * VIDEO sets requireSurface true and audioOnly false, AUDIO does the reverse, and any other
     * value, including null, sets both to false.
     */
    public PlayerOptionsBuilder setMediaType(MediaType mediaType) {
        playerOptions.setRequireSurface(mediaType == MediaType.VIDEO);
        playerOptions.setAudioOnly(mediaType == MediaType.AUDIO);
        return this;
    }

    public PlayerOptionsBuilder setMeta(String meta) {
        this.meta = meta;
        return this;
    }

    public PlayerOptionsBuilder setMute(boolean mute) {
        playerOptions.setMute(mute);
        return this;
    }

    public PlayerOptionsBuilder setNeedCookie(boolean needCookie) {
        playerOptions.setNeedCookie(needCookie);
        return this;
    }

    /**
     * These parameters are what the built request returns from getMobCommonParams.
     */
    public PlayerOptionsBuilder setPerfEventParams(HashMap<String, Object> params) {
        playerOptions.setCommonMobParameters(params);
        return this;
    }

    public PlayerOptionsBuilder setPreRenderListener(OnPreRenderListener preRenderListener) {
        playerOptions.setPreRenderListener(preRenderListener);
        return this;
    }

    public PlayerOptionsBuilder setSpeed(float speed) {
        playerOptions.setSpeed(speed);
        return this;
    }

    public PlayerOptionsBuilder setStartTime(int startTime) {
        playerOptions.setInitialStartTimeMs(startTime);
        return this;
    }

    public PlayerOptionsBuilder setSubTag(String subTag) {
        playerOptions.setSubTag(subTag);
        return this;
    }

    public PlayerOptionsBuilder setTag(String tag) {
        playerOptions.setTag(tag);
        return this;
    }

    /**
     * An instance obtained from SimDataBuilder.playerOptions() is already registered, so this step
     * matters for a directly constructed builder.
     */
    public SimDataBuilder setUpToBuilder() {
        simDataBuilder.set(this);
        return simDataBuilder;
    }

    public PlayerOptionsBuilder setUseSuperResolution(boolean useSuperResolution) {
        playerOptions.setUseSuperResolution(useSuperResolution);
        return this;
    }

    public PlayerOptionsBuilder setVideoThumbs(List<JsonElement> videoThumbs) {
        this.videoThumbs = videoThumbs;
        return this;
    }
}

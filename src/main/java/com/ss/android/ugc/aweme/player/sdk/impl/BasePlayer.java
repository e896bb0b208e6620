/*
 * Gives IPlayer implementations shared defaults for a large set of interface methods. Each default
 * is either empty or a one-line forward to a static PlayerUtils helper that receives this player
 * as its first argument. Subclasses inherit these defaults, supply the remaining abstract members
 * and override any default they need. The helper that is called decides the behaviour, and its
 * name often differs from the method's own, so read the target helper before relying on a method.
 */
package com.ss.android.ugc.aweme.player.sdk.impl;

import android.os.Bundle;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.IAudioInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.IAudioProcessorListener;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.ISubInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerUtils;
import com.ss.android.ugc.playerkit.model.EffectInfo;

import org.json.JSONObject;

public abstract class BasePlayer implements IPlayer {
    /**
     * Empty by default, so any setup work belongs in a subclass override.
     */
    @Override
    public void init() {
    }

    /**
     * Answers with PlayerUtils' paused check, while isPaused below uses the stopped check instead.
     */
    @Override
    public boolean isLoading() {
        return PlayerUtils.isPlayerPaused(this);
    }

    /**
     * Takes no listener and resumes playback through PlayerUtils. setSubInfoListener pauses the
     * same way.
     */
    @Override
    public void setAudioInfoListener() {
        PlayerUtils.resumePlayer(this);
    }

    /**
     * Both millisecond bounds are passed on unchanged, start first, as the two size arguments of
     * setViewSize.
     */
    @Override
    public void setLoopingStartEndTimeInMs(int startMs, int endMs) {
        PlayerUtils.setViewSize(this, startMs, endMs);
    }

    /**
     * Log text is dropped here. setViewSize below is likewise empty unless a subclass overrides
     * it.
     */
    @Override
    public void setExternalLog(String log) {
    }

    @Override
    public void setViewSize(int width, int height) {
    }

    /**
     * The flag goes straight to setMuted, so true here means muted=true there.
     */
    @Override
    public void setSubCallbackEnable(boolean enable) {
        PlayerUtils.setMuted(this, enable);
    }

    @Override
    public void configLayoutParams(int i, Bundle bundle) {
        PlayerUtils.configLayout(this, i, bundle);
    }

    @Override
    public void configGaussianParams(Bundle bundle) {
        PlayerUtils.configGaussian(this, bundle);
    }

    @Override
    public void configCropParams(boolean enable, Bundle bundle) {
        PlayerUtils.configCrop(this, enable, bundle);
    }

    @Override
    public void setSubtitlesEnable(boolean enable) {
        PlayerUtils.setSubtitlesEnable(this, enable);
    }

    /**
     * The subtitle index is routed to the audio-language helper, while switchAudioLanguage below
     * hands its index to bindView.
     */
    @Override
    public void switchSubtitlesLaunage(int i) {
        PlayerUtils.switchAudioLanguage(this, i);
    }

    @Override
    public void switchAudioLanguage(int i) {
        PlayerUtils.bindView(this, i);
    }

    @Override
    public void updateAudioInfoListener(IAudioInfoListener audioInfoListener) {
        PlayerUtils.attachAudioInfoListener(this, audioInfoListener);
    }

    @Override
    public void setSubInfoListener() {
        PlayerUtils.pausePlayer(this);
    }

    @Override
    public void updateSubInfoListener(ISubInfoListener subInfoListener) {
        PlayerUtils.attachSubInfoListener(this, subInfoListener);
    }

    /**
     * Of the two overloads, this Priority form sets kernel thread priority, while the int form
     * forwards to setDecoderType.
     */
    @Override
    public void adjustPlayerKernelThreadPriority(IPlayer.Priority priority) {
        PlayerUtils.setKernelThreadPriority(this, priority);
    }

    @Override
    public void adjustPlayerKernelThreadPriority(int i) {
        PlayerUtils.setDecoderType(this, i);
    }

    @Override
    public Surface getSurface() {
        return PlayerUtils.getSurface(this);
    }

    @Override
    public float getPlayerVolume() {
        return PlayerUtils.getPlayerVolume(this);
    }

    @Override
    public void setEncodedKey(String key) {
        PlayerUtils.setPlayerTag(this, key);
    }

    /**
     * The quality value is passed to setLogLevel as a log level.
     */
    @Override
    public void mayOpenOrCloseTextureRenderByVideoQuality(int i) {
        PlayerUtils.setLogLevel(this, i);
    }

    @Override
    public boolean isError() {
        return PlayerUtils.isPlayerError(this);
    }

    /**
     * Returns the play-speed value. getPlayerVolume above is the method that reads volume.
     */
    @Override
    public float getVolume() {
        return PlayerUtils.getPlaySpeed(this);
    }

    @Override
    public boolean isPaused() {
        return PlayerUtils.isPlayerStopped(this);
    }

    /**
     * The value reported as watched duration is the playing loop count.
     */
    @Override
    public int getWatchedDuration() {
        return PlayerUtils.getPlayingLoopCount(this);
    }

    /**
     * Forwards the flag to setHardwareDecode. No decoder is initialized here.
     */
    @Override
    public void asyncInitDecoder(boolean enable) {
        PlayerUtils.setHardwareDecode(this, enable);
    }

    /**
     * Index and language go to reportEvent. The two JSON variants below go to addSubtitle and
     * sendEvent respectively.
     */
    @Override
    public void setSubtitlesDefaultLanguage(int i, String language) {
        PlayerUtils.reportEvent(this, i, language);
    }

    @Override
    public void setSubtitlesDefaultLanguageWithJSONObject(int i, JSONObject json) {
        PlayerUtils.addSubtitle(this, i, json);
    }

    @Override
    public void addSubtitleLanguage(int i, JSONObject json) {
        PlayerUtils.sendEvent(this, i, json);
    }

    @Override
    public Object execCommand(PlayerCommand playerCommand) {
        return PlayerUtils.execCommand(this, playerCommand);
    }

    /**
     * Lazy-loading requests switch super-resolution, and isRenderPrepareEnabled reads back whether
     * it is open.
     */
    @Override
    public void setSubtitlesEnableLazyLoading(boolean enable) {
        PlayerUtils.setSuperResolution(this, enable);
    }

    @Override
    public void setAudioProcessorListener(IAudioProcessorListener audioProcessorListener) {
        PlayerUtils.attachAudioProcessor(this, audioProcessorListener);
    }

    @Override
    public String getSubtitleContentInfo(int i) {
        return PlayerUtils.getSubtitleContent(this, i);
    }

    @Override
    public boolean isRenderPrepareEnabled() {
        return PlayerUtils.isSuperResOpened(this);
    }

    /**
     * Uses isSupported as the registration check. tryToRegisterMdl below calls updatePlayProgress,
     * and neither calls the other.
     */
    @Override
    public boolean checkHasRegisteredMdl() {
        return PlayerUtils.isSupported(this);
    }

    @Override
    public void tryToRegisterMdl() {
        PlayerUtils.updatePlayProgress(this);
    }

    /**
     * Reports the hardware-decoding state, and isNeedResetOnError below reports the rendering
     * state.
     */
    @Override
    public boolean isStopped() {
        return PlayerUtils.isHardwareDecoding(this);
    }

    @Override
    public boolean isNeedResetOnError() {
        return PlayerUtils.isRendering(this);
    }

    /**
     * Resets accelerated play only. No prepare state is touched directly here.
     */
    @Override
    public void resetPrepareOnly() {
        PlayerUtils.resetAcceleratePlay(this);
    }

    @Override
    public void setEffect(EffectInfo effectInfo) {
        PlayerUtils.applyEffect(this, effectInfo);
    }

    @Override
    public void setRadioModeEnable(boolean enable) {
        PlayerUtils.setRadioMode(this, enable);
    }

    /**
     * Stops playback through stopPlayer, rather than the pausePlayer helper that
     * setSubInfoListener uses.
     */
    @Override
    public void sleep() {
        PlayerUtils.stopPlayer(this);
    }
}

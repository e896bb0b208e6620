/*
 * Forwards nearly every ISimplifyPlayer call to the session the manager reports as current, looked
 * up afresh on each call. When there is none, commands do nothing and getters return a default: 0,
 * false, null, or the command's own default result. Loop, speed, volume, surface, the UI listener
 * and the prepare-time callback are also kept in fields. prepare hands the listener and callback
 * to startSession and then copies the rest onto the session now current, so settings made before a
 * play, or during the last one, carry into the next. Pre-creation, pre-render state, mute and
 * release go to the manager itself.
 */
package com.ss.android.ugc.aweme.player.sdk.v3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.api.IAudioInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.IAudioProcessorListener;
import com.ss.android.ugc.aweme.player.sdk.api.ILogObtainListener;
import com.ss.android.ugc.aweme.player.sdk.api.IMonitor;
import com.ss.android.ugc.aweme.player.sdk.api.INorPrepareEventTimeListener;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.IPrePrepareEventTimeListener;
import com.ss.android.ugc.aweme.player.sdk.api.IPrepareTimeInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.ISubInfoListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.playerkit.api.IEventListener;
import com.ss.android.ugc.playerkit.model.EffectInfo;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;

import org.json.JSONObject;

/**
 * The v3 simplified player: every play gets a play session from the session manager (new, pooled
 * or pre-rendered), and the commands go to the current session, which queues them on its play
 * thread. The loop, speed, volume and surface set here are handed to each new session.
 */
public class SimplifyAsyncPlayerV3 implements ISimplifyPlayer {
    /**
     * Never null: a null type passed in becomes TT, and the same value is given to the manager.
     */
    private final PlayerConfig.Type mPlayerType;
    /**
     * Created once per player with the given config; it supplies every session this class reaches
     * through getCurrentSession.
     */
    private final PlaySessionManager mSessionManager;
    /**
     * Kept so that each startSession gets it; isCurrentPlayListener and getOnUIPlayListener read
     * it even when no session exists.
     */
    private OnUIPlayListener mUIPlayListener;
    /**
     * Kept so that both startSession and prepareSession receive it.
     */
    private IPrepareTimeInfoCallback mPrepareTimeInfoCallback;
    /**
     * Set only by prepare; applyKeptState reads just its surface.
     */
    private PrepareData mCurrentPrepareData;
    /**
     * The last value given to setSurface, null included.
     */
    private Surface mSurface;
    private boolean mLoop;
    /**
     * 1.0 is treated as the default that needs no call; see applyKeptState.
     */
    private float mSpeed = 1.0f;
    /**
     * Both channels start at 1.0, which applyKeptState also skips.
     */
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;

    /**
     * The config is passed straight to the manager; this class reads none of it.
     */
    public SimplifyAsyncPlayerV3(PlayerConfig.Type playerType, PlaySessionConfig playSessionConfig) {
        this.mPlayerType = playerType != null ? playerType : PlayerConfig.Type.TT;
        this.mSessionManager = new PlaySessionManager(this.mPlayerType, playSessionConfig);
    }

    /** Hands the kept settings to the session that now plays. */
    private void applyKeptState(PlaySession session) {
        // With no current session nothing is applied, and the kept values wait for the next
        // prepare.
        if (session == null) {
            return;
        }
        // Loop is sent even when false, so a session that already had loop on gets it turned off.
        session.setLoop(mLoop);
        // Speed is sent only when it differs from 1.0. For example, after setPlaySpeed(2f) each
        // new session gets setPlaySpeed(2f), while at 1.0 no call is made.
        if (mSpeed != 1.0f) {
            session.setPlaySpeed(mSpeed);
        }
        // Volume is sent only when a channel differs from 1.0. For example, after setVolume(0, 0)
        // the muted volume reaches the new session.
        if (mLeftVolume != 1.0f || mRightVolume != 1.0f) {
            session.setVolume(mLeftVolume, mRightVolume);
        }
        // The kept surface is used only when the new prepare data has no surface, so a surface in
        // PrepareData wins over one from setSurface. With no prepare data yet, the kept surface is
        // used.
        if (mSurface != null && (mCurrentPrepareData == null || mCurrentPrepareData.surface == null)) {
            session.setSurface(mSurface);
        }
    }

    @Override
    public int getState() {
        PlaySession session = mSessionManager.getCurrentSession();
        // 0 is returned when there is no session.
        return session != null ? session.getState() : 0;
    }

    @Override
    public void setRadioModeEnable(boolean radioModeEnable) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setRadioModeEnable(radioModeEnable);
        }
    }

    @Override
    public void bindViewType(int viewType) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.bindViewType(viewType);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        // Kept before forwarding, so the next session gets them even when none is current now.
        mLeftVolume = left;
        mRightVolume = right;
        // The manager's mute flag is true only when both channels are exactly 0; (0, 0.5) counts
        // as not muted.
        mSessionManager.setMute(left == 0f && right == 0f);
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setVolume(left, right);
        }
    }

    @Override
    public void setEventListener(IEventListener eventListener) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setEventListener(eventListener);
        }
    }

    @Override
    public void initDecoder() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.initDecoder();
        }
    }

    @Override
    public void updateSubtitles(boolean checked) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.updateSubtitles(checked);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void updatePlayProgress() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.updatePlayProgress();
        }
    }

    @Override
    public void setPlaySpeed(float playSpeed) {
        // Only a positive speed is kept. Zero or a negative value is still forwarded to the
        // current session, but the next session gets the last positive speed.
        if (playSpeed > 0) {
            mSpeed = playSpeed;
        }
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setPlaySpeed(playSpeed);
        }
    }

    @Override
    public void setLogListener(ILogObtainListener logListener) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setLogListener(logListener);
        }
    }

    @Override
    public void pause() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.pause();
        }
    }

    @Override
    public void setExternalLog(String externalLog) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setExternalLog(externalLog);
        }
    }

    @Override
    public void setPrepareTimeInfoCallback(IPrepareTimeInfoCallback callback) {
        // Kept for the next prepare or nextPrepare as well as sent to the current session.
        mPrepareTimeInfoCallback = callback;
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setPrepareTimeInfoCallback(callback);
        }
    }

    @Override
    public void setPlayInfoCallback(IPlayInfoCallback callback) {
        // This callback goes to the manager, not to a session, so it is not tied to whichever
        // session is current.
        mSessionManager.setPlayerCreateCallback(callback);
    }

    @Override
    public void addSubtitleLanguage(int id, JSONObject language) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.addSubtitleLanguage(id, language);
        }
    }

    @Override
    public void preCreateAheadSession(IPrePrepareEventTimeListener listener) {
        // Same manager call as initNextSession.
        mSessionManager.preCreateAccelerateSession(listener);
    }

    @Override
    public void setPrePrepareEventTimeListener(IPrePrepareEventTimeListener listener) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setPrePrepareEventTimeListener(listener);
        }
    }

    @Override
    public boolean isPlaybackUsedSR() {
        PlaySession session = mSessionManager.getCurrentSession();
        // This and the other session boolean getters here return false when there is no session.
        return session != null ? session.isPlaybackUsedSR() : false;
    }

    @Override
    public boolean isMute() {
        PlaySession session = mSessionManager.getCurrentSession();
        // With no session this reports not muted, even after setVolume(0, 0); the kept volume is
        // not consulted.
        return session != null ? session.isMute() : false;
    }

    @Override
    public void resetPlaySessionWhenUsingAccelerateAgain() {
        // resetAcceleratePlaySession below calls the same manager method.
        mSessionManager.resetAccelerateSession();
    }

    @Override
    public void release() {
        // Only the manager is released; the kept loop, speed, volume, surface and listeners stay
        // in their fields.
        mSessionManager.release();
    }

    @Override
    public void setMonitor(IMonitor monitor) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setMonitor(monitor);
        }
    }

    @Override
    public long getCurrentPosition() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getCurrentPosition() : 0;
    }

    @Override
    public void setLoop(boolean isLoop) {
        // Kept for applyKeptState, which sends it to each session made current by prepare.
        mLoop = isLoop;
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setLoop(isLoop);
        }
    }

    @Override
    public void initNextSession(IPrePrepareEventTimeListener listener, boolean isForceInit) {
        // Forwards only the listener, the same way preCreateAheadSession does.
        mSessionManager.preCreateAccelerateSession(listener);
    }

    @Override
    public void stopSamplePlayProgress() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.stopSamplePlayProgress();
        }
    }

    @Override
    public void setOnUIPlayListener(OnUIPlayListener listener) {
        // Kept even with no session, since startSession takes it on the next prepare.
        mUIPlayListener = listener;
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setOnUIPlayListener(listener);
        }
    }

    @Override
    public boolean isCurrentPlayListener(OnUIPlayListener listener) {
        // Compared by identity, not equals; null matches when no listener is set.
        return mUIPlayListener == listener;
    }

    @Override
    public void stop() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.stop();
        }
    }

    @Override
    public void clearStatus() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.clearStatus();
        }
    }

    @Override
    public boolean supportHevcPlayback() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.supportHevcPlayback() : false;
    }

    @Override
    public OnUIPlayListener getOnUIPlayListener() {
        return mUIPlayListener;
    }

    @Override
    public void switchSubtitlesLaunage(int id) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.switchSubtitlesLaunage(id);
        }
    }

    @Override
    public void switchAudioLanguage(int id) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.switchAudioLanguage(id);
        }
    }

    @Override
    public void nextPrepare(PrepareData prepareData) {
        // Unlike prepare, this neither records the data in mCurrentPrepareData nor applies the
        // kept state.
        mSessionManager.prepareSession(prepareData, mPrepareTimeInfoCallback);
    }

    @Override
    public boolean isLoading() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.isLoading() : false;
    }

    @Override
    public void setAudioInfoListener(IAudioInfoListener listener) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setAudioInfoListener(listener);
        }
    }

    @Override
    public void setSubInfoListener(ISubInfoListener listener) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setSubInfoListener(listener);
        }
    }

    @Override
    public void configResolution(IResolution resolution) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.configResolution(resolution);
        }
    }

    @Override
    public void seekTo(float fraction) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.seekTo(fraction);
        }
    }

    @Override
    public IPlayer.VideoInfo getVideoInfo() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getVideoInfo() : null;
    }

    @Override
    public void configLayoutParams(int layoutType, Bundle param) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.configLayoutParams(layoutType, param);
        }
    }

    @Override
    public void sleep() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.sleep();
        }
    }

    @Override
    public int getWatchedDuration() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getWatchedDuration() : 0;
    }

    @Override
    public boolean isOSPlayer() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.isOSPlayer() : false;
    }

    @Override
    public void adjustPlayerKernelThreadPriority(IPlayer.Priority priority) {
    }

    @Override
    public long getDuration() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getDuration() : 0;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setDisplay(holder);
        }
    }

    @Override
    public void setNorPrepareEventTimeListener(INorPrepareEventTimeListener listener) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setNorPrepareEventTimeListener(listener);
        }
    }

    @Override
    public float getVolume() {
        PlaySession session = mSessionManager.getCurrentSession();
        // Returns 0 with no session, not the kept volume of 1.0.
        return session != null ? session.getVolume() : 0f;
    }

    @Override
    public float getPlayerVolume() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getPlayerVolume() : 0f;
    }

    @Override
    public void resetAcceleratePlaySession() {
        mSessionManager.resetAccelerateSession();
    }

    @Override
    public int getPreRenderState(String playSessionId) {
        // Looked up by session id in the manager, whatever session is current.
        return mSessionManager.getPreRenderState(playSessionId);
    }

    @Override
    public void setEffect(EffectInfo effectInfo) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setEffect(effectInfo);
        }
    }

    @Override
    public boolean isSameVideo(String content1, String content2) {
        // Null-safe string equality: two nulls are equal, and a null and a non-null string are
        // not.
        return TextUtils.equals(content1, content2);
    }

    @Override
    public void setSurfaceDirectly(Surface surface) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setSurfaceDirectly(surface);
        }
    }

    @Override
    public boolean isSuperResOpened() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.isSuperResOpened() : false;
    }

    @Override
    public float getInfo(int infoType) {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getInfo(infoType) : 0f;
    }

    @Override
    public void render() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.render();
        }
    }

    @Override
    public void configGaussianParams(Bundle param) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.configGaussianParams(param);
        }
    }

    @Override
    public void resume(String reason) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.resume(reason);
        }
    }

    @Override
    public void configSuperResolution(boolean isSuperResolution) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.configSuperResolution(isSuperResolution);
        }
    }

    @Override
    public void configCropParams(boolean render, Bundle param) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.configCropParams(render, param);
        }
    }

    @Override
    public void startSamplePlayProgress() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.startSamplePlayProgress();
        }
    }

    @Override
    public IResolution getCurrentResolution() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getCurrentResolution() : null;
    }

    @Override
    public void adjustPlayerKernelThreadPriority(int playLooperPriority) {
    }

    @Override
    public void prepare(PrepareData prepareData) {
        // Recorded before startSession so that applyKeptState sees this play's surface.
        mCurrentPrepareData = prepareData;
        // The session is looked up again after startSession, so the kept state goes to whichever
        // session the manager made current for this play.
        mSessionManager.startSession(prepareData, mUIPlayListener, mPrepareTimeInfoCallback);
        applyKeptState(mSessionManager.getCurrentSession());
    }

    @Override
    public boolean isError() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.isError() : false;
    }

    @Override
    public void start() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.start();
        }
    }

    @Override
    public boolean isHardWareDecode() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.isHardWareDecode() : false;
    }

    @Override
    public void setSurface(Surface surface) {
        // A null surface is kept too, and applyKeptState then sends no surface.
        mSurface = surface;
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setSurface(surface);
        }
    }

    @Override
    public String getSubtitleContentInfo(int infoType) {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getSubtitleContentInfo(infoType) : null;
    }

    @Override
    public int getPlayingLoopCount() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getPlayingLoopCount() : 0;
    }

    @Override
    public boolean isPaused() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.isPaused() : false;
    }

    @Override
    public boolean isStopped() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.isStopped() : false;
    }

    @Override
    public String getVersion() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getVersion() : null;
    }

    @Override
    public IPlayer.VideoMediaMeta getVideoMediaMeta() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getVideoMediaMeta() : null;
    }

    @Override
    public IResolution[] getSupportedResolutions() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getSupportedResolutions() : null;
    }

    @Override
    public String getPlayingUrl() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.getPlayingUrl() : null;
    }

    @Override
    public void setAudioProcessorListener(IAudioProcessorListener listener) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setAudioProcessorListener(listener);
        }
    }

    @Override
    public void resume() {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.resume();
        }
    }

    @Override
    public PlayerConfig.Type getPlayerType() {
        return mPlayerType;
    }

    @Override
    public <T> T execCommand(PlayerCommand<T> command) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session == null) {
            // The command supplies its own fallback result, given this reason text.
            return command.getDefResult("SimplifyAsyncPlayerV3: no session");
        }
        return session.execCommand(command);
    }

    @Override
    public void startSamplePlayProgress(int timeIntervalInMs) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.startSamplePlayProgress(timeIntervalInMs);
        }
    }

    @Override
    public void setViewSize(int width, int height) {
        PlaySession session = mSessionManager.getCurrentSession();
        if (session != null) {
            session.setViewSize(width, height);
        }
    }

    @Override
    public boolean isPlaying() {
        PlaySession session = mSessionManager.getCurrentSession();
        return session != null ? session.isPlaying() : false;
    }
}

/*
 * Wraps another ISimplifyPlayer and splits its calls in two. Each command that changes playback or
 * the output surface is packed with its arguments into a Runnable and posted to a Handler on one
 * HandlerThread that this object starts for itself. Every other call runs on the wrapped player at
 * once, on the caller's thread. The Handler runs posted commands one at a time in the order they
 * were posted, so a prepare posted before a start is handled first. release is posted like the
 * rest and ends the thread after the wrapped player's release returns, so commands posted later
 * never run.
 */
package com.ss.android.ugc.aweme.player.sdk.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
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
 * Runs a simplified player's transport commands (prepare, start, pause, seek, surface, release
 * and the like) in order on its own "SimplifyAsyncPlayer" thread, so the caller never waits on
 * the engine. Getters and listener setters go straight to the wrapped player.
 */
public class SimplifyAsyncPlayer implements ISimplifyPlayer {
    /**
     * The player that every call ends up on. Posted commands reach it from mWorkThread, and the
     * others from whichever thread calls this object.
     */
    private final ISimplifyPlayer mPlayer;
    /**
     * Started in the constructor and quit only by the posted release, so each instance holds one
     * live thread until its release has run.
     */
    private final HandlerThread mWorkThread;
    /**
     * Bound to mWorkThread's Looper; its first-in, first-out queue is what keeps posted commands
     * in call order.
     */
    private final Handler mWorkHandler;

    /**
     * The owner must call release to end the thread this constructor starts; nothing else stops
     * it.
     */
    public SimplifyAsyncPlayer(ISimplifyPlayer player) {
        this.mPlayer = player;
        this.mWorkThread = new HandlerThread("SimplifyAsyncPlayer");
        this.mWorkThread.start();
        // getLooper waits until the thread started on the line above has made its Looper, and it
        // returns null for a thread not yet started, so start must come first.
        this.mWorkHandler = new Handler(mWorkThread.getLooper());
    }

    /**
     * Queues a command behind every one posted before it and returns without waiting. The
     * Handler's boolean result is ignored, so a post made after the thread has quit is dropped
     * without notice.
     */
    private void post(Runnable runnable) {
        mWorkHandler.post(runnable);
    }

    /**
     * Not queued, so it answers from the wrapped player's state as it stands now, before any
     * command still waiting in the queue has run; the other getters behave the same way.
     */
    @Override
    public int getState() {
        return mPlayer.getState();
    }

    @Override
    public void setRadioModeEnable(boolean radioModeEnable) {
        mPlayer.setRadioModeEnable(radioModeEnable);
    }

    @Override
    public void bindViewType(int viewType) {
        mPlayer.bindViewType(viewType);
    }

    /**
     * The arguments are final so the Runnable can carry them; the volume changes only when the
     * work thread reaches this command.
     */
    @Override
    public void setVolume(final float left, final float right) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.setVolume(left, right);
            }
        });
    }

    @Override
    public void setEventListener(IEventListener eventListener) {
        mPlayer.setEventListener(eventListener);
    }

    /**
     * Queued, so the decoder is set up in order with the prepare and surface commands around it.
     */
    @Override
    public void initDecoder() {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.initDecoder();
            }
        });
    }

    @Override
    public void updateSubtitles(boolean checked) {
        mPlayer.updateSubtitles(checked);
    }

    /**
     * Unlike initDecoder, this runs at once on the caller's thread, even if commands are still
     * queued.
     */
    @Override
    public void init() {
        mPlayer.init();
    }

    /**
     * Runs on the caller's thread. When the wrapped player is a SimplifyPlayerImpl, its UI
     * callbacks still reach the main thread through that class's listener proxy.
     */
    @Override
    public void updatePlayProgress() {
        mPlayer.updatePlayProgress();
    }

    /**
     * Queued behind any pending prepare, so the new speed meets the play that prepare sets up.
     */
    @Override
    public void setPlaySpeed(final float playSpeed) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.setPlaySpeed(playSpeed);
            }
        });
    }

    @Override
    public void setLogListener(ILogObtainListener logListener) {
        mPlayer.setLogListener(logListener);
    }

    /**
     * A pause posted right after a start is handled after it, so a quick start followed by a pause
     * ends paused.
     */
    @Override
    public void pause() {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.pause();
            }
        });
    }

    @Override
    public void setExternalLog(String externalLog) {
        mPlayer.setExternalLog(externalLog);
    }

    @Override
    public void setPrepareTimeInfoCallback(IPrepareTimeInfoCallback callback) {
        mPlayer.setPrepareTimeInfoCallback(callback);
    }

    @Override
    public void setPlayInfoCallback(IPlayInfoCallback callback) {
        mPlayer.setPlayInfoCallback(callback);
    }

    @Override
    public void addSubtitleLanguage(int id, JSONObject language) {
        mPlayer.addSubtitleLanguage(id, language);
    }

    @Override
    public void preCreateAheadSession(IPrePrepareEventTimeListener listener) {
        mPlayer.preCreateAheadSession(listener);
    }

    @Override
    public void setPrePrepareEventTimeListener(IPrePrepareEventTimeListener listener) {
        mPlayer.setPrePrepareEventTimeListener(listener);
    }

    @Override
    public boolean isPlaybackUsedSR() {
        return mPlayer.isPlaybackUsedSR();
    }

    @Override
    public boolean isMute() {
        return mPlayer.isMute();
    }

    @Override
    public void resetPlaySessionWhenUsingAccelerateAgain() {
        mPlayer.resetPlaySessionWhenUsingAccelerateAgain();
    }

    /**
     * Runs only after every command posted before it. quitSafely then lets messages already due
     * finish and ends the loop, and later posts are refused, so the object takes no more queued
     * commands.
     */
    @Override
    public void release() {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.release();
                // Must follow the wrapped release inside the same Runnable, so the player is
                // released on the work thread before that thread ends.
                mWorkThread.quitSafely();
            }
        });
    }

    @Override
    public void setMonitor(IMonitor monitor) {
        mPlayer.setMonitor(monitor);
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    /**
     * Queued, so looping changes only after the commands already posted, such as a pending
     * prepare.
     */
    @Override
    public void setLoop(final boolean isLoop) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.setLoop(isLoop);
            }
        });
    }

    /**
     * Session setup runs at once on the caller's thread, so it can come before a prepare that was
     * posted earlier but has not yet run.
     */
    @Override
    public void initNextSession(IPrePrepareEventTimeListener listener, boolean isForceInit) {
        mPlayer.initNextSession(listener, isForceInit);
    }

    @Override
    public void stopSamplePlayProgress() {
        mPlayer.stopSamplePlayProgress();
    }

    @Override
    public void setOnUIPlayListener(OnUIPlayListener listener) {
        mPlayer.setOnUIPlayListener(listener);
    }

    @Override
    public boolean isCurrentPlayListener(OnUIPlayListener listener) {
        return mPlayer.isCurrentPlayListener(listener);
    }

    /**
     * Queued; a stop posted after a prepare stops the play that prepare set up.
     */
    @Override
    public void stop() {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.stop();
            }
        });
    }

    @Override
    public void clearStatus() {
        mPlayer.clearStatus();
    }

    @Override
    public boolean supportHevcPlayback() {
        return mPlayer.supportHevcPlayback();
    }

    @Override
    public OnUIPlayListener getOnUIPlayListener() {
        return mPlayer.getOnUIPlayListener();
    }

    @Override
    public void switchSubtitlesLaunage(int id) {
        mPlayer.switchSubtitlesLaunage(id);
    }

    @Override
    public void switchAudioLanguage(int id) {
        mPlayer.switchAudioLanguage(id);
    }

    /**
     * The PrepareData reference is handed over as it is and read later on the work thread, so
     * changes made to that object before the command runs are seen by the prepare.
     */
    @Override
    public void nextPrepare(final PrepareData prepareData) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.nextPrepare(prepareData);
            }
        });
    }

    @Override
    public boolean isLoading() {
        return mPlayer.isLoading();
    }

    @Override
    public void setAudioInfoListener(IAudioInfoListener listener) {
        mPlayer.setAudioInfoListener(listener);
    }

    @Override
    public void setSubInfoListener(ISubInfoListener listener) {
        mPlayer.setSubInfoListener(listener);
    }

    /**
     * Queued, unlike configSuperResolution and the other config calls, which run at once on the
     * caller's thread.
     */
    @Override
    public void configResolution(final IResolution resolution) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.configResolution(resolution);
            }
        });
    }

    /**
     * The fraction goes to the wrapped player unchanged; reading it as a fraction or a position is
     * left to that player.
     */
    @Override
    public void seekTo(final float fraction) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.seekTo(fraction);
            }
        });
    }

    @Override
    public IPlayer.VideoInfo getVideoInfo() {
        return mPlayer.getVideoInfo();
    }

    @Override
    public void configLayoutParams(int layoutType, Bundle param) {
        mPlayer.configLayoutParams(layoutType, param);
    }

    @Override
    public void sleep() {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.sleep();
            }
        });
    }

    @Override
    public int getWatchedDuration() {
        return mPlayer.getWatchedDuration();
    }

    @Override
    public boolean isOSPlayer() {
        return mPlayer.isOSPlayer();
    }

    @Override
    public void adjustPlayerKernelThreadPriority(IPlayer.Priority priority) {
        mPlayer.adjustPlayerKernelThreadPriority(priority);
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    /**
     * Queued like setSurface, so the holder reaches the player in order with the prepare and start
     * commands.
     */
    @Override
    public void setDisplay(final SurfaceHolder holder) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.setDisplay(holder);
            }
        });
    }

    @Override
    public void setNorPrepareEventTimeListener(INorPrepareEventTimeListener listener) {
        mPlayer.setNorPrepareEventTimeListener(listener);
    }

    @Override
    public float getVolume() {
        return mPlayer.getVolume();
    }

    @Override
    public float getPlayerVolume() {
        return mPlayer.getPlayerVolume();
    }

    @Override
    public void resetAcceleratePlaySession() {
        mPlayer.resetAcceleratePlaySession();
    }

    @Override
    public int getPreRenderState(String playSessionId) {
        return mPlayer.getPreRenderState(playSessionId);
    }

    @Override
    public void setEffect(EffectInfo effectInfo) {
        mPlayer.setEffect(effectInfo);
    }

    @Override
    public boolean isSameVideo(String content1, String content2) {
        return mPlayer.isSameVideo(content1, content2);
    }

    /**
     * Queued like setSurface, so this surface reaches the wrapped player only after the commands
     * posted before it.
     */
    @Override
    public void setSurfaceDirectly(final Surface surface) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.setSurfaceDirectly(surface);
            }
        });
    }

    @Override
    public boolean isSuperResOpened() {
        return mPlayer.isSuperResOpened();
    }

    @Override
    public float getInfo(int infoType) {
        return mPlayer.getInfo(infoType);
    }

    /**
     * Queued, so rendering follows any pending prepare.
     */
    @Override
    public void render() {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.render();
            }
        });
    }

    @Override
    public void configGaussianParams(Bundle param) {
        mPlayer.configGaussianParams(param);
    }

    /**
     * Queued; the reason is captured and passed through unchanged.
     */
    @Override
    public void resume(final String reason) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.resume(reason);
            }
        });
    }

    /**
     * Runs at once on the caller's thread, ahead of any queued prepare.
     */
    @Override
    public void configSuperResolution(boolean isSuperResolution) {
        mPlayer.configSuperResolution(isSuperResolution);
    }

    @Override
    public void configCropParams(boolean render, Bundle param) {
        mPlayer.configCropParams(render, param);
    }

    @Override
    public void startSamplePlayProgress() {
        mPlayer.startSamplePlayProgress();
    }

    @Override
    public IResolution getCurrentResolution() {
        return mPlayer.getCurrentResolution();
    }

    @Override
    public void adjustPlayerKernelThreadPriority(int playLooperPriority) {
        mPlayer.adjustPlayerKernelThreadPriority(playLooperPriority);
    }

    /**
     * Returns before the wrapped prepare begins. Whatever that prepare reports has to come back
     * through the wrapped player's listeners, because this call has already returned.
     */
    @Override
    public void prepare(final PrepareData prepareData) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.prepare(prepareData);
            }
        });
    }

    @Override
    public boolean isError() {
        return mPlayer.isError();
    }

    /**
     * Queued behind any pending prepare, so start reaches a player that has already been handed
     * its source.
     */
    @Override
    public void start() {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.start();
            }
        });
    }

    @Override
    public boolean isHardWareDecode() {
        return mPlayer.isHardWareDecode();
    }

    /**
     * The surface goes over in call order with the other queued commands, so a surface set before
     * prepare is in place when prepare runs.
     */
    @Override
    public void setSurface(final Surface surface) {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.setSurface(surface);
            }
        });
    }

    @Override
    public String getSubtitleContentInfo(int infoType) {
        return mPlayer.getSubtitleContentInfo(infoType);
    }

    @Override
    public int getPlayingLoopCount() {
        return mPlayer.getPlayingLoopCount();
    }

    @Override
    public boolean isPaused() {
        return mPlayer.isPaused();
    }

    @Override
    public boolean isStopped() {
        return mPlayer.isStopped();
    }

    @Override
    public String getVersion() {
        return mPlayer.getVersion();
    }

    @Override
    public IPlayer.VideoMediaMeta getVideoMediaMeta() {
        return mPlayer.getVideoMediaMeta();
    }

    @Override
    public IResolution[] getSupportedResolutions() {
        return mPlayer.getSupportedResolutions();
    }

    @Override
    public String getPlayingUrl() {
        return mPlayer.getPlayingUrl();
    }

    @Override
    public void setAudioProcessorListener(IAudioProcessorListener listener) {
        mPlayer.setAudioProcessorListener(listener);
    }

    /**
     * Queued like resume(String); the wrapped player picks the default reason.
     */
    @Override
    public void resume() {
        post(new Runnable() {
            @Override
            public void run() {
                mPlayer.resume();
            }
        });
    }

    @Override
    public PlayerConfig.Type getPlayerType() {
        return mPlayer.getPlayerType();
    }

    /**
     * Runs on the caller's thread, because a queued command could not hand its result back to the
     * caller.
     */
    @Override
    public <T> T execCommand(PlayerCommand<T> command) {
        return mPlayer.execCommand(command);
    }

    /**
     * Starts sampling at once; the sampling itself is scheduled by the wrapped player.
     */
    @Override
    public void startSamplePlayProgress(int timeIntervalInMs) {
        mPlayer.startSamplePlayProgress(timeIntervalInMs);
    }

    @Override
    public void setViewSize(int width, int height) {
        mPlayer.setViewSize(width, height);
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }
}

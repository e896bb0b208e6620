package com.ss.android.ugc.aweme.simkit.api;

import android.view.Surface;

import com.ss.android.ugc.aweme.simkit.behavior.IUserBehavior;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.model.BitmapThumbResult;
import com.ss.android.ugc.aweme.video.simplayer.model.FirstFramePeriod;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A SimKit player: attached to a host, it plays requests from a play list or one at a time and
 * reports to its IPlayListener. State, info and config go through the three views below.
 */
public interface IPlayer {
    void preAttach(IPlayerHost host);

    void attach(IPlayerHost host);

    void detach(IPlayerHost host);

    void changePlayerHost(IPlayerHost host);

    void setPlayList(String sceneID, List<IPlayRequest> playList);

    void appendPlayList(List<IPlayRequest> playList);

    void removePlayList(List<IPlayRequest> playList);

    void clearPlayList(String sceneID);

    void play(IPlayRequest playRequest);

    void prepareNext(IPlayRequest playerRequest);

    void prepareNext(IPlayRequest playerRequest, Surface surface);

    void pause();

    void resume();

    void stop();

    void stop(String sourceId);

    void reset();

    void release();

    void seek(float progress);

    void setSpeed(float speed);

    void setRadioModeEnable(boolean enable);

    void strategyPause();

    void strategyResume();

    void setOnPlayListener(IPlayListener listener);

    /** The listener last set; players that do not keep it give null. */
    default IPlayListener getOnPlayListener() {
        return null;
    }

    boolean isCurrentPlayListener(IPlayListener listener);

    void checkListener();

    void setReportListener(ISimReporterListener listener);

    IUserBehavior userBehavior();

    ISimPlayer getSimPlayer();

    ISimPlayer.ILegacy getLegacy();

    IConfigSetter getConfigSetter();

    IPlayState getPlayState();

    IVideoInfoProvider getVideoInfoProvider();

    /** Settings applied to the playing item. */
    interface IConfigSetter {
        void mute();

        void unmute();

        void setVolume(float leftVolume, float rightVolume);
    }

    /** The playing item's state. */
    interface IPlayState {
        int getState();

        boolean isPlaying();

        boolean isLoading();

        boolean isStopped();
    }

    /** What is known about the playing item. */
    interface IVideoInfoProvider {
        long getCurrentPosition();

        long getDuration();

        long getWatchedDuration();

        float getSpeed();

        String getCurrentPlayingUrl();

        boolean isPlaybackUsedSR();

        FirstFramePeriod getStageCostOfFirstFrame(String key);

        void startLoadProgressThumbRx();

        Callable<BitmapThumbResult> getProgressThumbRx(float progress);

        /** The player SDK's info on the current video (codec, size, ...), or null without a player. */
        com.ss.android.ugc.aweme.player.sdk.api.IPlayer.VideoInfo getVideoInfo();
    }
}

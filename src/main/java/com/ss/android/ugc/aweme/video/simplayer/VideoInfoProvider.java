/*
 * Answers read-only playback queries for one player setup. Most getters forward to the
 * ISimplifyPlayer and turn a missing VideoInfo into a fixed fallback: -1 or 0 for numbers and ""
 * for the codec string. Prepare data, URL models, timing records, water level and execCommand come
 * from the SimPlayer wrapper's fields and methods, and speed comes from KeepState. The provider
 * keeps no state of its own, so each answer reflects the three constructor objects at the moment
 * of the call. Some methods guard against a null player or wrapper; the rest dereference them
 * directly.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.api.PrepareTimeInfo;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.video.simplayer.model.BitmapThumbResult;
import com.ss.android.ugc.aweme.video.simplayer.model.FirstFramePeriod;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public class VideoInfoProvider implements ISimPlayer.IVideoInfoProvider {
    /**
     * Underlying player. It is the source of VideoInfo, numbered info values, position, duration
     * and progress sampling.
     */
    protected ISimplifyPlayer mPlayer;
    /**
     * Wrapper whose fields, the current prepare data, URL model and source-id map, are read
     * directly, so results follow whatever the wrapper currently holds.
     */
    protected SimPlayer mPlayerWrapper;
    /**
     * Supplies the value returned by getSpeed instead of the player.
     */
    protected KeepState mKeepState;

    public VideoInfoProvider(ISimplifyPlayer simplifyPlayer, SimPlayer simPlayer, KeepState keepState) {
        this.mPlayer = simplifyPlayer;
        this.mPlayerWrapper = simPlayer;
        this.mKeepState = keepState;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public <T> T execCommand(PlayerCommand<T> command) {
        SimPlayer simPlayer = this.mPlayerWrapper;
        if (simPlayer != null) {
            return simPlayer.execCommand(command);
        }
        return command.getDefResult("VideoInfoProvider: mPlayerWrapper is null.");
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public float getBitrate() {
        // Returns the player's raw float for info id 8 without conversion.
        return this.mPlayer.getInfo(8);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getCodecId() {
        // Each VideoInfo-based getter fetches a fresh VideoInfo and falls back when it is null.
        // The fallback is -1 here and in getInnerType and getQualityType, but 0 in getCodecName,
        // getHeight and getWidth, so a 0 from those may also mean there is no info yet.
        IPlayer.VideoInfo info = this.mPlayer.getVideoInfo();
        if (info != null) {
            return info.codecId;
        }
        return -1;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getCodecName() {
        IPlayer.VideoInfo info = this.mPlayer.getVideoInfo();
        if (info != null) {
            return info.codecName;
        }
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public String getCodecNameStr() {
        IPlayer.VideoInfo info = this.mPlayer.getVideoInfo();
        // Returns an empty string, not null, when there is no VideoInfo.
        return info != null ? info.hwCodecName : "";
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public String getCurrentPlayingUrl() {
        return this.mPlayer.getPlayingUrl();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public long getCurrentPosition() {
        return this.mPlayer.getCurrentPosition();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public PrepareData getCurrentPrepareData() {
        // Reads the wrapper field without a null check, so mPlayerWrapper must be set before this
        // is called.
        return this.mPlayerWrapper.mCurrentPrepareData;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public IResolution getCurrentResolution() {
        return this.mPlayer.getCurrentResolution();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public SimVideoUrlModel getCurrentVideoUrlModel() {
        // Uses the same direct field read as getCurrentPrepareData and returns whichever URL model
        // the wrapper holds now.
        return this.mPlayerWrapper.mUrlModel;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getDropCount() {
        // Truncates the float for info id 9 toward zero, so 3.9 becomes 3.
        return (int) this.mPlayer.getInfo(9);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public long getDuration() {
        return this.mPlayer.getDuration();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public String getFileFormat() {
        // A null result from the command becomes "Unknown", so callers never receive null here.
        String result = this.mPlayer.execCommand(PlayerCommand.Getter.MediaFileFormat.INSTANCE);
        return result == null ? "Unknown" : result;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getHeight() {
        IPlayer.VideoInfo info = this.mPlayer.getVideoInfo();
        if (info != null) {
            return info.height;
        }
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public float getInfo(int infoId) {
        // Passes any id straight to the player; there is no -1.0f fallback as in
        // VideoInfoProviderDefaults.getDefaultInfo.
        return this.mPlayer.getInfo(infoId);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getInnerType() {
        IPlayer.VideoInfo info = this.mPlayer.getVideoInfo();
        if (info != null) {
            return info.playerType;
        }
        return -1;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public OnUIPlayListener getOnUIPlayListener() {
        // Fetches the player's listener twice and returns the listener it wraps, or null when none
        // is set.
        if (this.mPlayer.getOnUIPlayListener() != null) {
            return this.mPlayer.getOnUIPlayListener().getWrapperedListener();
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public PlayerConfig.Type getPlayerType() {
        // Fixed at TT regardless of the underlying player, even when isOSPlayer reports true.
        return PlayerConfig.Type.TT;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public String getPlayerVersion() {
        return this.mPlayer.getVersion();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public PrepareTimeInfo getPrepareTimeInfo(String key) {
        // A null or empty key, or a missing wrapper, yields a new empty PrepareTimeInfo rather
        // than null, so callers can read it without checks.
        if (!TextUtils.isEmpty(key) && this.mPlayerWrapper != null) {
            return this.mPlayerWrapper.getPrepareTimeInfo(key);
        }
        return new PrepareTimeInfo();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public Bitmap getProgressThumb(float progress) {
        // Delegates to VideoInfoProviderDefaults, which returns null for any progress.
        return VideoInfoProviderDefaults.getDefaultProgressThumb(this, progress);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public Callable<BitmapThumbResult> getProgressThumbRx(float progress) {
        // Returns null, so callers must check for null before calling the Callable.
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getQualityType() {
        IPlayer.VideoInfo info = this.mPlayer.getVideoInfo();
        if (info != null) {
            return info.qualityType;
        }
        return -1;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getResolutionBitrate(IResolution resolution) {
        // Returns 0 for any resolution, including null.
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public float getSpeed() {
        // Returns the speed last stored in KeepState, not a value queried from the player.
        return this.mKeepState.speed;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public float getSrAlgorithmType() {
        // Returns the player's raw float for info id 12.
        return this.mPlayer.getInfo(12);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public FirstFramePeriod getStageCostOfFirstFrame(String key) {
        // Only a null key is rejected here, so an empty key goes on to the wrapper. For example,
        // key "" gives an empty PrepareTimeInfo from getPrepareTimeInfo but a wrapper lookup here.
        return (this.mPlayerWrapper == null || key == null) ? new FirstFramePeriod() : this.mPlayerWrapper.getFirstFrameTimePeriod(key);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public IResolution[] getSupportedResolutions() {
        return this.mPlayer.getSupportedResolutions();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public float getVideoDecodeFramesPerSecond() {
        // Info ids 3, 10 and 2 back the decode, origin and output frame-rate getters, and each
        // returns the player's raw float.
        return this.mPlayer.getInfo(3);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public IPlayer.VideoInfo getVideoInfo() {
        return this.mPlayer.getVideoInfo();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public float getVideoOriginFramesPerSecond() {
        return this.mPlayer.getInfo(10);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public float getVideoOutputFramesPerSecond() {
        return this.mPlayer.getInfo(2);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public SimVideoUrlModel getVideoUrlModel(String sourceId) {
        if (sourceId != null && this.mPlayerWrapper != null) {
            // The map is keyed by source id; an unknown or null id, a missing wrapper or a missing
            // map all give null.
            LinkedHashMap<String, SimVideoUrlModel> mapping = this.mPlayerWrapper.mSourceIdUrlModelMapping;
            if (mapping != null) {
                return mapping.get(sourceId);
            }
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getWatchedDuration() {
        // Returns -1 when there is no player.
        if (this.mPlayer != null) {
            return this.mPlayer.getWatchedDuration();
        }
        return -1;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getWaterLevelOfStartPlaying(PlayerConfig.Type playerType, boolean dataSourceSet, boolean playerSet, boolean surfaceSet) {
        // Passes all four arguments to the wrapper unchanged, without a null check on the wrapper.
        return this.mPlayerWrapper.getWaterLevelOfStartPlaying(playerType, dataSourceSet, playerSet, surfaceSet);
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public int getWidth() {
        IPlayer.VideoInfo info = this.mPlayer.getVideoInfo();
        if (info != null) {
            return info.width;
        }
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public boolean isMute() {
        return this.mPlayer.isMute();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public boolean isOSPlayer() {
        return this.mPlayer.isOSPlayer();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public boolean isPlaybackUsedSR() {
        return this.mPlayer.isPlaybackUsedSR();
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public void startLoadProgressThumbRx() {
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public void startSamplePlayProgress() {
        // The sampling calls do nothing when there is no player, so no exception is raised.
        if (this.mPlayer != null) {
            this.mPlayer.startSamplePlayProgress();
        }
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public void startSamplePlayProgress(int second) {
        if (this.mPlayer != null) {
            // Passes the seconds value through unchanged, with no range check.
            this.mPlayer.startSamplePlayProgress(second);
        }
    }

    @Override // com.ss.android.ugc.aweme.video.simplayer.ISimPlayer.IVideoInfoProvider
    public void stopSamplePlayProgress() {
        if (this.mPlayer != null) {
            this.mPlayer.stopSamplePlayProgress();
        }
    }
}

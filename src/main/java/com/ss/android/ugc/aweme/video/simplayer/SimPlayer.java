/*
 * Wraps a simplify player, forwarding transport calls to it unchanged while keeping its own record
 * of the current play. A PlayRequest goes through toPrepareData, which resolves a url model (the
 * request's own, else one chosen from its video) and fills the PrepareData; prepare then applies
 * loop, speed and mute through applyRequest before handing the data to the player. Because it
 * registers as the player's prepare time callback, the player's timestamps and costs flow back
 * into a bounded per-id map that getPrepareTimeInfo reads. reset clears the current play but
 * leaves the kept speed, url model mapping and timings.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.os.Bundle;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.IPrepareTimeInfoCallback;
import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.api.PrepareTimeInfo;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.aweme.video.PrepareConfig;
import com.ss.android.ugc.aweme.video.simplayer.model.FirstFramePeriod;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player SimKit drives, on top of a simplify player: it turns play requests into prepare
 * data, remembers what it prepared (url models by source id, prepare timings)
 * for the info provider and the reports, and keeps the speed across plays.
 */
public abstract class SimPlayer implements ISimPlayer, IPrepareTimeInfoCallback {

    private static final String TAG = "SimPlayer";
    /** How many source ids the url model mapping and the timing maps remember. */
    private static final int MAX_REMEMBERED = 20;

    protected final ISimplifyPlayer mPlayer;
    /**
     * Speed carried into each prepare; any value other than 1.0 is pushed to the player right
     * after it prepares.
     */
    protected final KeepState mKeepState = new KeepState();
    protected final ConfigSetter mConfigSetter;
    protected final PlayerCreateConfig mPlayerCreateConfig;
    /** When false, each play request sets the speed afresh; when true the last speed is kept. */
    protected final boolean mIsKeepState;

    /**
     * Set only by prepare(PrepareData), not by prepareNext; read by getVideoModel and cleared by
     * reset.
     */
    public volatile PrepareData mCurrentPrepareData;
    public volatile SimVideoUrlModel mUrlModel;
    /**
     * Filled in toPrepareData, so prepareNext requests land here too; it keeps 20 ids, and
     * re-putting an existing id replaces the model without moving it in eviction order.
     */
    public final LinkedHashMap<String, SimVideoUrlModel> mSourceIdUrlModelMapping = new LimitedMap<>();

    /**
     * The map is wrapped for synchronized access, and timeInfo also locks on it; once a 21st id
     * arrives, the first id inserted is dropped.
     */
    private final Map<String, PrepareTimeInfo> mPrepareTimeInfos = Collections.synchronizedMap(new LimitedMap<>());
    private volatile SimVideo mVideo;
    private volatile IMonitor mMonitor;
    /**
     * Defaults to true; a request can still turn texture render off for itself, but cannot turn it
     * on while this is false.
     */
    private volatile boolean mEnableTextureRender = true;

    protected SimPlayer(ISimplifyPlayer player) {
        // The short form does not keep state, so each request's speed replaces the kept one.
        this(player, false, PlayerCreateConfig.Companion.generateDefaultConfig());
    }

    protected SimPlayer(ISimplifyPlayer player, boolean isKeepState, PlayerCreateConfig playerCreateConfig) {
        mPlayer = player;
        mIsKeepState = isKeepState;
        mPlayerCreateConfig = playerCreateConfig;
        mConfigSetter = new ConfigSetter(player);
        // Registering here routes the player's timestamp and duration reports to prepareTimestamp
        // and prepareDuration below.
        mPlayer.setPrepareTimeInfoCallback(this);
    }

    /**
     * Prepares the request's url model, or the play address chosen for its video; a request with
     * neither is dropped.
     */
    @Override
    public void prepare(PlayRequest playRequest) {
        PrepareData data = toPrepareData(playRequest);
        if (data != null) {
            // Runs before prepare(data), so loop, volume and the request's speed are set on the
            // player and in mKeepState before the speed check that follows preparing.
            applyRequest(playRequest);
            prepare(data);
        }
    }

    @Override
    public void prepare(PrepareData playData) {
        if (playData == null) {
            return;
        }
        mCurrentPrepareData = playData;
        // Stamps the prepare time under the data's id before the player starts, creating the id's
        // entry if new; a null id records nothing.
        prepareTimestamp(playData.id, TIMESTAMP_FROM_SIM_PLAYER, System.currentTimeMillis());
        mPlayer.prepare(playData);
        // A speed of 1.0 is skipped; after setSpeed(2f), every later prepare sets 2.0 again unless
        // a request's speed replaces it.
        if (mKeepState.speed != 1.0f) {
            mPlayer.setPlaySpeed(mKeepState.speed);
        }
    }

    @Override
    public void prepareNext(PlayRequest playRequest) {
        PrepareData data = toPrepareData(playRequest);
        if (data != null) {
            prepareNext(data);
        }
    }

    @Override
    public void prepareNext(PrepareData playData) {
        if (playData != null) {
            // Unlike prepare, this leaves mCurrentPrepareData and the timestamps untouched.
            mPlayer.nextPrepare(playData);
        }
    }

    private PrepareData toPrepareData(PlayRequest request) {
        if (request == null) {
            return null;
        }
        SimVideoUrlModel model = request.getVideoUrlModel();
        // The request's own url model wins; the video is used only when the model is missing.
        if (model == null && request.getVideo() != null) {
            model = SimPlayerHelper.getPlayAddress(request.getVideo());
        }
        if (model == null) {
            PlayerLog.d(TAG, "prepare: no url model in the request");
            return null;
        }
        // A request without a prepare config falls back to PrepareConfig.Normal.
        PrepareConfig prepareConfig = request.getPrepareConfig() != null ? request.getPrepareConfig() : PrepareConfig.Normal;
        // Texture render is on only when this player allows it and the request does not disable
        // it: allowed with disable set gives false, and not allowed gives false whatever the
        // request says.
        PrepareData data = SimPlayerHelper.createNormalPrepareData(model, true, false, false,
                request.getIgnoreSelectableBitrates(), request.getNeedCookie(), request.getInitialStartTimeMs(),
                request.getForceNotReuseEngine(), request.getTag(), request.getSubTag(),
                request.getUseSuperResolution(), mEnableTextureRender && !request.getDisableTextureRender(),
                request.getPreloadSocketReuse(), prepareConfig, request);
        // A null result is treated by the callers like a missing model, and the play is skipped.
        if (data == null) {
            return null;
        }
        data.surface = request.getSurface();
        data.logLabel = request.getLogLabel();
        data.gaussianParams = request.getGaussianParams();
        data.isAudioOnly = request.isAudioOnly();
        data.languageId = request.getLanguageId();
        if (request.getAudioList() != null) {
            SimPlayerHelper.setAudioList(data, request.getAudioList());
        }
        // Models without a source id are not remembered.
        if (model.getSourceId() != null) {
            mSourceIdUrlModelMapping.put(model.getSourceId(), model);
        }
        return data;
    }

    /** What a request sets beside the prepare data: the current model and video, loop, speed, mute. */
    private void applyRequest(PlayRequest request) {
        // Resolves the model the same way toPrepareData does, so mUrlModel matches the model
        // prepared.
        SimVideoUrlModel model = request.getVideoUrlModel();
        if (model == null && request.getVideo() != null) {
            model = SimPlayerHelper.getPlayAddress(request.getVideo());
        }
        mUrlModel = model;
        mVideo = request.getVideo();
        mPlayer.setLoop(request.getLoop());
        // With keep-state on, the request's speed is ignored and the last setSpeed value stays.
        if (!mIsKeepState) {
            mKeepState.speed = request.getSpeed();
        }
        // Volume is set straight on the player, not through mConfigSetter, so the volume it keeps
        // for unmute is not changed by a request.
        float volume = request.isMute() ? 0f : 1f;
        mPlayer.setVolume(volume, volume);
    }

    @Override
    public void resume() {
        mPlayer.resume();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    /** Pauses; with release the player also lets go of its engine. */
    @Override
    public void pause(boolean release) {
        mPlayer.pause();
        if (release) {
            mPlayer.release();
        }
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void sleep() {
        mPlayer.sleep();
    }

    @Override
    public void reset() {
        mPlayer.clearStatus();
        mCurrentPrepareData = null;
        mUrlModel = null;
        mVideo = null;
    }

    @Override
    public void release() {
        mPlayer.release();
    }

    @Override
    public void seek(float progress) {
        mPlayer.seekTo(progress);
    }

    @Override
    public void setSpeed(float speed) {
        // Stored so later prepares re-apply it; with keep-state off, the next request's speed
        // replaces it first.
        mKeepState.speed = speed;
        mPlayer.setPlaySpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    @Override
    public void setSurface(Surface surface, boolean directly) {
        if (directly) {
            mPlayer.setSurfaceDirectly(surface);
        } else {
            mPlayer.setSurface(surface);
        }
    }

    /** Whether the next plays may render through a texture; read when a request is prepared. */
    @Override
    public void setEnableTextureRender(boolean enableTextureRender) {
        mEnableTextureRender = enableTextureRender;
    }

    @Override
    public void setRadioModeEnable(boolean enable) {
        mPlayer.setRadioModeEnable(enable);
    }

    @Override
    public void configGaussianParams(Bundle gaussianParams) {
        mPlayer.configGaussianParams(gaussianParams);
    }

    @Override
    public void setOnUIPlayListener(OnUIPlayListener listener) {
        mPlayer.setOnUIPlayListener(listener);
    }

    @Override
    public OnUIPlayListener getOnUIPlayListener() {
        return mPlayer.getOnUIPlayListener();
    }

    @Override
    public void setMonitor(IMonitor monitor) {
        mMonitor = monitor;
    }

    @Override
    public IConfigSetter getConfigSetter() {
        return mConfigSetter;
    }

    @Override
    public IPlayState getPlayState() {
        return new IPlayState() {
            @Override
            public int getState() {
                return mPlayer.getState();
            }

            @Override
            public boolean isPlaying() {
                return mPlayer.isPlaying();
            }

            @Override
            public boolean isLoading() {
                return mPlayer.isLoading();
            }

            @Override
            public boolean isStopped() {
                return mPlayer.isStopped();
            }
        };
    }

    @Override
    public ILegacy getLegacy() {
        return new ILegacy() {
        };
    }

    public <T> T execCommand(PlayerCommand<T> command) {
        return mPlayer.execCommand(command);
    }

    /** The DASH video model of the current play, or null for a url play. */
    public IVideoModel getVideoModel() {
        PrepareData data = mCurrentPrepareData;
        // Null when nothing is prepared or the data carries no DASH play info.
        return data != null && data.dashPlayInfo != null ? data.dashPlayInfo.videoModel : null;
    }

    /** The video of the current play request, whose thumbs the progress thumbnails come from. */
    public SimVideo getVideoThumbInfo() {
        return mVideo;
    }

    /**
     * The first-frame stage times of a key. The simplify player reports no stage times to this
     * layer, so every stage reads -1 (not recorded).
     */
    public FirstFramePeriod getFirstFrameTimePeriod(String key) {
        return new FirstFramePeriod();
    }

    /** The prepare timings recorded for a key (a source id), or null. */
    public PrepareTimeInfo getPrepareTimeInfo(String key) {
        // A null key returns null without touching the map; unlike timeInfo, this never creates an
        // entry.
        return key == null ? null : mPrepareTimeInfos.get(key);
    }

    /**
     * How far the player had got when playing started, as bits: 1 data source set, 2 player set,
     * 4 surface set; 8 more for the engine player.
     */
    public int getWaterLevelOfStartPlaying(PlayerConfig.Type playerType, boolean dataSourceSet,
            boolean playerSet, boolean surfaceSet) {
        int level = 0;
        if (dataSourceSet) {
            level |= 1;
        }
        if (playerSet) {
            level |= 2;
        }
        if (surfaceSet) {
            level |= 4;
        }
        if (playerType == PlayerConfig.Type.TT) {
            level |= 8;
        }
        return level;
    }

    @Override
    public void prepareTimestamp(String groupId, int source, long timestamp) {
        // timeInfo creates the entry on the first report, so a duration arriving before any
        // timestamp is still stored.
        PrepareTimeInfo info = timeInfo(groupId);
        if (info == null) {
            return;
        }
        // A source other than these two is ignored, though the id's entry has already been
        // created.
        if (source == TIMESTAMP_FROM_SIM_PLAYER) {
            info.setSpPrepareTimestamp(timestamp);
        } else if (source == TIMESTAMP_FROM_PLAY_SESSION) {
            info.setPsPrepareTimestamp(timestamp);
        }
    }

    @Override
    public void prepareDuration(String groupId, int source, int durationMS) {
        PrepareTimeInfo info = timeInfo(groupId);
        if (info == null) {
            return;
        }
        if (source == DURATION_FROM_CONCRETE_PLAYER) {
            info.setTtpPrepareCost(durationMS);
        } else if (source == DURATION_FROM_SIMPLIFY_PLAYER_IMPL) {
            info.setSpiPrepareCost(durationMS);
        }
    }

    private PrepareTimeInfo timeInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        // Locking on the synchronized map's own monitor makes get and put one atomic step, so two
        // first reports for a new id share one PrepareTimeInfo.
        synchronized (mPrepareTimeInfos) {
            PrepareTimeInfo info = mPrepareTimeInfos.get(groupId);
            if (info == null) {
                info = new PrepareTimeInfo();
                mPrepareTimeInfos.put(groupId, info);
            }
            return info;
        }
    }

    /** Insertion-ordered map that drops its eldest entry beyond MAX_REMEMBERED. */
    private static class LimitedMap<K, V> extends LinkedHashMap<K, V> {
        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Checked after each insert: the 21st distinct key evicts the eldest, so at most 20
            // stay.
            return size() > MAX_REMEMBERED;
        }
    }
}

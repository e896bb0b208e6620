/*
 * Each lifecycle call becomes a SimRadar.keyScan entry tagged with this class and the call name.
 * It adds a few identifying values: the list size, the player type, the request key and log label,
 * or the error code. play() also tells an enabled transmitter that a video with the request's key
 * has started, before logging. The first-frame and failure entries come through the play listener
 * returned by getPlayListener, which is the strategy's only state.
 */
package com.ss.android.ugc.aweme.simkit.impl.strategy;

import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.impl.player.PlayerListenerAdapter;
import com.ss.android.ugc.aweme.simkit.impl.rules.BaseStrategy;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;
import com.ss.android.ugc.playerkit.radar.IRadarTransmitter;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

import java.util.List;

/**
 * Writes the key path of a player (play list, host, play, first frame, failure) to the radar.
 * Registered only while a radar transmitter is set and enabled.
 */
public class SimRadarStrategy extends BaseStrategy {
    private static final String TAG = "SimRadarStrategy";

    private final IPlayListener playListener = new PlayerListenerAdapter() {
        @Override
        public void onRenderFirstFrame(String sourceId, PlayerFirstFrameEvent event) {
            SimRadar.keyScan(TAG, "onRenderFirstFrame", sourceId);
        }

        @Override
        public void onPlayFailed(String seqId, MediaError error) {
            // A null error is logged with a null code rather than throwing.
            SimRadar.keyScan(TAG, "onPlayFailed", seqId, error == null ? null : error.errorCode);
        }
    };

    @Override
    public IPlayListener getPlayListener() {
        return playListener;
    }

    @Override
    public void setPlayList(String host, List<IPlayRequest> list) {
        // A null list is logged as size 0.
        SimRadar.keyScan(TAG, "setPlayList", host, list == null ? 0 : list.size());
    }

    @Override
    public void attach(IPlayerHost host) {
        SimRadar.keyScan(TAG, "attach", host == null ? null : host.getPlayerType());
    }

    @Override
    public void detach(IPlayerHost host) {
        SimRadar.keyScan(TAG, "detach", host == null ? null : host.getPlayerType());
    }

    @Override
    public void play(IPlayRequest iPlayRequest) {
        if (iPlayRequest == null) {
            // A null request is neither started on the transmitter nor logged.
            return;
        }
        IRadarTransmitter transmitter = SimContext.radarTransmitter();
        // The transmitter is looked up again on each play rather than kept from registration.
        if (transmitter != null && transmitter.enabled()) {
            transmitter.startVideo(iPlayRequest.getKey());
        }
        SimRadar.keyScan(TAG, "play", iPlayRequest.getKey(), iPlayRequest.getLogLabel());
    }

    @Override
    public void stop() {
        SimRadar.keyScan(TAG, "stop");
    }

    @Override
    public void release() {
        // The release entry is logged before super.release drops the bindings.
        SimRadar.keyScan(TAG, "release");
        super.release();
    }

    @Override
    public boolean strategyEnabled() {
        IRadarTransmitter transmitter = SimContext.radarTransmitter();
        return transmitter != null && transmitter.enabled();
    }
}

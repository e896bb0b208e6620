/*
 * play() stores the request, arms a single retry by clearing the flag, and adds the failure
 * listener. attach, changePlayerHost and detach track the host whose surface a retry renders to.
 * On a failure for the current request's key, the request is converted again with that surface. If
 * its video has a bytevc1 address or bit rate, a copy without them is prepared on the bound
 * player. stop and release remove the listener, and release also drops the request and the host.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules;

import android.text.TextUtils;
import android.view.Surface;

import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.api.IPlayListener;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost;
import com.ss.android.ugc.aweme.simkit.impl.SimHelper;
import com.ss.android.ugc.aweme.simkit.impl.player.PlayerListenerAdapter;
import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;

/**
 * When a play that carries bytevc1 (H.265) addresses fails, plays it once more with only its H264
 * addresses (SimHelper.removeByteVC1). Each request is retried at most once.
 */
public class ByteVC1RetryPlayHook extends BaseStrategy {
    private static final String TAG = "ByteVC1RetryPlayHook";

    private IPlayRequest currentPlayRequest;
    private IPlayerHost currentHost;
    /**
     * Set once a retry is issued and cleared only by play(), so a failure of the H264 replay is
     * not retried again.
     */
    private boolean retried;

    private final IPlayListener playListener = new PlayerListenerAdapter() {
        @Override
        public void onPlayFailed(String seqId, MediaError error) {
            retryWithoutByteVC1(seqId, error);
        }
    };

    @Override
    public void attach(IPlayerHost host) {
        currentHost = host;
    }

    @Override
    public void changePlayerHost(IPlayerHost host) {
        currentHost = host;
    }

    @Override
    public void detach(IPlayerHost host) {
        // Only the tracked host is cleared; detaching any other host leaves it in place.
        if (host == currentHost) {
            currentHost = null;
        }
    }

    @Override
    public void play(IPlayRequest iPlayRequest) {
        currentPlayRequest = iPlayRequest;
        retried = false;
        if (onUIPlayListener != null) {
            onUIPlayListener.addPlayListener(playListener);
        }
    }

    @Override
    public void stop() {
        if (onUIPlayListener != null) {
            onUIPlayListener.removePlayListener(playListener);
        }
    }

    @Override
    public IPlayListener getPlayListener() {
        return playListener;
    }

    private void retryWithoutByteVC1(String seqId, MediaError error) {
        IPlayRequest request = currentPlayRequest;
        // Failures for other keys, failures before play or after release, and failures after the
        // one retry are ignored.
        if (retried || request == null || simPlayer == null || !TextUtils.equals(seqId, request.getKey())) {
            return;
        }
        // With no host, the request is converted with a null surface.
        Surface surface = currentHost != null ? currentHost.getSurface() : null;
        PlayRequest playRequest = SimHelper.convertPlayRequest(request, surface);
        if (!hasByteVC1(playRequest.getVideo())) {
            return;
        }
        PlayRequest h264Request = SimHelper.removeByteVC1(playRequest);
        // A null result leaves the flag unset, so a later failure of the same request may try
        // again.
        if (h264Request == null) {
            return;
        }
        // The flag is set before prepare, so a failure reported during prepare cannot start a
        // second retry.
        retried = true;
        DebugLog.e(TAG, "bytevc1 play failed, retry with h264. key:" + seqId + ", error:" + (error == null ? "null" : error.errorCode));
        simPlayer.prepare(h264Request);
    }

    private static boolean hasByteVC1(SimVideo video) {
        if (video == null) {
            return false;
        }
        if (video.getPlayAddrBytevc1() != null) {
            return true;
        }
        if (video.getBitRate() != null) {
            for (SimBitRate bitRate : video.getBitRate()) {
                // isBytevc1 is an int flag, and only the value 1 counts as bytevc1.
                if (bitRate != null && bitRate.isBytevc1() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void release() {
        if (onUIPlayListener != null) {
            onUIPlayListener.removePlayListener(playListener);
        }
        super.release();
        currentPlayRequest = null;
        currentHost = null;
    }

    @Override
    public boolean strategyEnabled() {
        return true;
    }
}

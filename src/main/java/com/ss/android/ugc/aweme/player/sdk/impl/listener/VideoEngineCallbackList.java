/*
 * Implements the video engine callback interface by passing each event on to every registered
 * callback, so one instance can be handed to the engine in place of many. Most events go through
 * each, which skips null entries and passes the arguments unchanged. The two methods that return
 * values combine the callbacks' answers instead. Calls follow registration order and see the list
 * as it stood when the call began.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.listener;

import android.text.TextUtils;
import android.view.Surface;

import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

import java.util.Map;

public class VideoEngineCallbackList extends ListenerList<VideoEngineCallback> implements VideoEngineCallback {
    @Override
    public String getEncryptedLocalTime() {
        // Returns the first non-empty string in registration order, so earlier registrants win.
        // Callbacks after the one that answers are not asked. The result is null when the list is
        // empty or every callback returns null or an empty string.
        for (VideoEngineCallback callback : list) {
            if (callback == null) {
                continue;
            }

            String encryptedLocalTime = callback.getEncryptedLocalTime();
            if (!TextUtils.isEmpty(encryptedLocalTime)) {
                return encryptedLocalTime;
            }
        }

        return null;
    }

    @Override
    public void onABRPredictBitrate(int throughputKBPS, int reason) {
        // An exception thrown by one callback propagates out of each, and the callbacks after it
        // are not called for that event.
        each(c -> c.onABRPredictBitrate(throughputKBPS, reason));
    }

    @Override
    public void onAVBadInterlaced(Map avbadInterlacedInfoMap) {
        // Every callback receives the same Map reference, so a change one callback makes to it is
        // visible to the callbacks after it.
        each(c -> c.onAVBadInterlaced(avbadInterlacedInfoMap));
    }

    @Override
    public void onBufferEnd(int code) {
        each(c -> c.onBufferEnd(code));
    }

    @Override
    public void onBufferStart(int reason, int afterFirstFrame, int action) {
        each(c -> c.onBufferStart(reason, afterFirstFrame, action));
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine ttVideoEngine, int percent) {
        each(c -> c.onBufferingUpdate(ttVideoEngine, percent));
    }

    @Override
    public void onCompletion(TTVideoEngine ttVideoEngine) {
        each(c -> c.onCompletion(ttVideoEngine));
    }

    @Override
    public void onCurrentPlaybackTimeUpdate(TTVideoEngine ttVideoEngine, int i) {
    }

    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        each(c -> c.onError(error));
    }

    @Override
    public void onFirstAVSyncFrame(TTVideoEngine sdk) {
        each(c -> c.onFirstAVSyncFrame(sdk));
    }

    @Override
    public void onFrameAboutToBeRendered(
            TTVideoEngine player, int t, long codecPTS, long codecDTS, Map<Integer, String> info) {
        each(c -> c.onFrameAboutToBeRendered(player, t, codecPTS, codecDTS, info));
    }

    @Override
    public void onFrameDraw(int type, Map frameInfo) {
        each(c -> c.onFrameDraw(type, frameInfo));
    }

    @Override
    public void onInfoIdChanged(int infoId) {
        each(c -> c.onInfoIdChanged(infoId));
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine tvVideoEngine, int state) {
        each(c -> c.onLoadStateChanged(tvVideoEngine, state));
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine tvVideoEngine, int state) {
        each(c -> c.onPlaybackStateChanged(tvVideoEngine, state));
    }

    @Override
    public void onPrepare(TTVideoEngine engine) {
        each(c -> c.onPrepare(engine));
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
        each(c -> c.onPrepared(engine));
    }

    @Override
    public void onReadyForDisplay(TTVideoEngine engine) {
        each(c -> c.onReadyForDisplay(engine));
    }

    @Override
    public void onRefreshSurface(TTVideoEngine ttVideoEngine) {
        each(c -> c.onRefreshSurface(ttVideoEngine));
    }

    @Override
    public void onRenderStart(TTVideoEngine engine) {
        each(c -> c.onRenderStart(engine));
    }

    @Override
    public void onSARChanged(int num, int den) {
        each(c -> c.onSARChanged(num, den));
    }

    @Override
    public int onSetSurface(TTVideoEngine engine, VideoSurface surface, Surface nativeSurface) {
        // Every callback is asked, with no early exit, so each one sees the surface even after
        // another has claimed it. For answers 0, 2 and -1, the flag is set at the second callback
        // and the method returns 1. A negative answer counts the same as zero, and an empty list
        // gives 0.
        boolean callMediaPlayer = false;
        for (VideoEngineCallback callback : list) {
            if (callback == null) {
                continue;
            }
            if (callback.onSetSurface(engine, surface, nativeSurface) > 0) {
                callMediaPlayer = true;
            }
        }

        if (callMediaPlayer) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onStreamChanged(TTVideoEngine videoEngine, int type) {
        each(c -> c.onStreamChanged(videoEngine, type));
    }

    @Override
    public void onVideoSecondFrame(TTVideoEngine engine) {
        each(c -> c.onVideoSecondFrame(engine));
    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
        each(c -> c.onVideoSizeChanged(engine, width, height));
    }

    @Override
    public void onVideoStatusException(int status) {
        each(c -> c.onVideoStatusException(status));
    }

    @Override
    public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
        each(c -> c.onVideoStreamBitrateChanged(resolution, bitrate));
    }

    /**
     * The error and url reach each callback unchanged; a null url is passed on as is, because each
     * checks only the callback and not its arguments.
     */
    @Override
    public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String url) {
        each(c -> c.onVideoURLRouteFailed(error, url));
    }
}

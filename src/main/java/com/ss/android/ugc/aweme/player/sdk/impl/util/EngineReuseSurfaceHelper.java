/*
 * Tells the engine's current surface, through its own ISurfaceListener interface, whether it may
 * be reused. onAfterEnsurePlayer registers an engine callback. At render start the choice follows
 * engine int option 43, enabling reuse only when it equals 2, and a refresh-surface event always
 * disables it. Nothing happens without a player or when the current surface is not an
 * ISurfaceListener.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.ISurfaceListener;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

public class EngineReuseSurfaceHelper extends BaseTTPlayerHelper {
    public EngineReuseSurfaceHelper(ITTPlayerInfoProvider tTPlayerInfoProvider) {
        super(tTPlayerInfoProvider);
    }

    /**
     * Example: option 43 equal to 2 sends reuseSurface(true, "Render-Hardware"); any other value
     * sends (false, "Render-Software").
     */
    private void dealWithSurfaceWhenRender() {
        TTVideoEngine tTVideoEngine = this.playerInfo.getPlayer();
        if (tTVideoEngine != null) {
            boolean enable = true;
            if (tTVideoEngine.getIntOption(43) != 2) {
                enable = false;
            }
            reuseSurface(enable, enable ? "Render-Hardware" : "Render-Software");
        }
    }

    /**
     * Works on whatever surface the engine reports at call time rather than one stored here; a
     * null surface fails the instanceof check and is skipped.
     */
    private void reuseSurface(boolean enable, String reason) {
        TTVideoEngine tTVideoEngine = this.playerInfo.getPlayer();
        if (tTVideoEngine != null) {
            Surface surface = tTVideoEngine.getSurface();
            if (surface instanceof ISurfaceListener) {
                ((ISurfaceListener) surface).reuseSurface(enable, reason);
            }
        }
    }

    @Override
    public void onAfterEnsurePlayer() {
        // Only onRefreshSurface and onRenderStart add their own logic. Every other callback,
        // including onSetSurface, does nothing (the value-returning ones give null or 0).
        MBaseTTVideoEngine tTVideoEngine = this.playerInfo.getPlayer();
        if (tTVideoEngine != null) {
            tTVideoEngine.registerVideoEngineCallback(new VideoEngineCallback() {

                @Override
                public String getEncryptedLocalTime() {
                    return null;
                }

                @Override
                public void onABRPredictBitrate(int throughputKBPS, int reason) {
                }

                @Override
                public void onAVBadInterlaced(Map map) {
                }

                @Override
                public void onBufferEnd(int i) {
                }

                @Override
                public void onBufferStart(int reason, int afterFirstFrame, int action) {
                }

                @Override
                public void onBufferingUpdate(TTVideoEngine tTVideoEngine, int i) {
                }

                @Override
                public void onCompletion(TTVideoEngine tTVideoEngine) {
                }

                @Override
                public void onCurrentPlaybackTimeUpdate(TTVideoEngine tTVideoEngine, int i) {
                }

                @Override
                public void onError(Error error) {
                }

                @Override
                public void onFirstAVSyncFrame(TTVideoEngine tTVideoEngine) {
                }

                @Override
                public void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map frameData) {
                }

                @Override
                public void onFrameDraw(int i, Map map) {
                }

                @Override
                public void onInfoIdChanged(int i) {
                }

                @Override
                public void onLoadStateChanged(TTVideoEngine tTVideoEngine, int i) {
                }

                @Override
                public void onPlaybackStateChanged(TTVideoEngine tTVideoEngine, int i) {
                }

                @Override
                public void onPrepare(TTVideoEngine tTVideoEngine) {
                }

                @Override
                public void onPrepared(TTVideoEngine tTVideoEngine) {
                }

                @Override
                public void onReadyForDisplay(TTVideoEngine tTVideoEngine) {
                }

                @Override
                public void onRefreshSurface(TTVideoEngine tTVideoEngine) {
                    // A refresh always turns reuse off, whatever option 43 says, until the next
                    // render start evaluates it again.
                    EngineReuseSurfaceHelper.this.reuseSurface(false, "onRefreshSurface");
                }

                @Override
                public void onRenderStart(TTVideoEngine tTVideoEngine) {
                    // Each render start reads option 43 again, so the choice can change between
                    // starts on the same engine.
                    EngineReuseSurfaceHelper.this.dealWithSurfaceWhenRender();
                }

                @Override
                public void onSARChanged(int num, int den) {
                }

                @Override
                public int onSetSurface(TTVideoEngine tTVideoEngine, VideoSurface videoSurface, Surface surface) {
                    return 0;
                }

                @Override
                public void onStreamChanged(TTVideoEngine tTVideoEngine, int i) {
                }

                @Override
                public void onVideoSecondFrame(TTVideoEngine tTVideoEngine) {
                }

                @Override
                public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
                }

                @Override
                public void onVideoStatusException(int i) {
                }

                @Override
                public void onVideoStreamBitrateChanged(Resolution resolution, int i) {
                }

                @Override
                public void onVideoURLRouteFailed(Error error, String url) {
                }
            });
        }
    }
}

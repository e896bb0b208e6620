/*
 * Keeps the surface last handed to the player and asks the surface's listener to refresh it when a
 * SurfaceView last drawn by native render would now be drawn another way. onAfterSetSurface
 * records the surface and whether it is a SurfaceView. onAfterEnsurePlayer registers an engine
 * callback whose onRenderStart and onSetSurface read that shared state, and onBeforeStart and
 * onBeforeStop also decide whether to refresh. Refreshes posted to mainHandler run later on that
 * handler's thread, while onBeforeStop's older SurfaceView branch refreshes at once. Release and
 * reset clear the stored surface, and so does onBeforeStop when native render is in use.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.ISurfaceListener;
import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.util.SurfaceUtilKt;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.utils.Error;

import java.util.HashMap;
import java.util.Map;

public class EngineRefreshSurfaceHelper extends BaseTTPlayerHelper {
    private static final String TAG = "EngineRefreshSurfaceHelper";
    /**
     * Surface from the last onAfterSetSurface, or null after release, reset or a native-render
     * stop; every refresh path returns early or skips its work while this is null.
     */
    private Surface curSurface = null;
    /**
     * True when the last non-null surface had a SurfaceHolder from SurfaceUtilKt; it is not
     * cleared on release or reset, and is reported as "1" or "0" in the debug and quality maps.
     */
    private boolean isSurfaceView = false;

    public EngineRefreshSurfaceHelper(ITTPlayerInfoProvider tTPlayerInfoProvider) {
        super(tTPlayerInfoProvider);
    }

    @Override
    public Map<String, String> getDebugInfoMap() {
        HashMap debugInfo = new HashMap();
        debugInfo.put("is_surfaceview", this.isSurfaceView ? "1" : "0");
        return debugInfo;
    }

    @Override
    public Map<String, String> getMocMapOnVideoPlayQuality() {
        HashMap qualityInfo = new HashMap();
        qualityInfo.put("is_surfaceview", this.isSurfaceView ? "1" : "0");
        return qualityInfo;
    }

    @Override
    public void onAfterEnsurePlayer() {
        // Only onRenderStart and onSetSurface add their own logic here, and every other callback
        // does nothing (getEncryptedLocalTime gives null).
        final MTTVideoEngine mTTVideoEngine = this.playerInfo.getPlayer();
        if (mTTVideoEngine == null) {
            return;
        }
        mTTVideoEngine.registerVideoEngineCallback(new VideoEngineCallback() {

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
            }

            @Override
            public void onRenderStart(TTVideoEngine tTVideoEngine) {
                // Runs only when the new SurfaceView setting is on and the stored surface is a
                // SurfaceView. It reads engine int option 1071 as true when it equals 1 and passes
                // that flag with the stored surface to addSurfaceToNativeRender. onBeforeStart and
                // doTextureRenderSetSurface later read getNativeRenderFromSurface on the same
                // stored surface.
                if (PlayerSettingCenter.getTryFixNativeRenderSurfaceViewErrorNew() && EngineRefreshSurfaceHelper.this.isSurfaceView) {
                    boolean useNativeRender = mTTVideoEngine.getIntOption(1071) == 1;
                    if (PlayerLog.DEBUG) {
                        PlayerLog.d(EngineRefreshSurfaceHelper.TAG, "onRenderStart() isUseNativeRender = " + useNativeRender + ", surface = " + EngineRefreshSurfaceHelper.this.curSurface);
                    }
                    if (EngineRefreshSurfaceHelper.this.curSurface != null) {
                        SurfaceUtilKt.addSurfaceToNativeRender(EngineRefreshSurfaceHelper.this.curSurface, useNativeRender);
                    }
                }
            }

            @Override
            public void onSARChanged(int num, int den) {
            }

            @Override
            public int onSetSurface(TTVideoEngine tTVideoEngine, VideoSurface videoSurface, Surface surface) {
                // Either argument being null yields 0; otherwise the result is 1 only when
                // doTextureRenderSetSurface returns true.
                if (videoSurface == null || surface == null) {
                    return 0;
                }
                return EngineRefreshSurfaceHelper.this.doTextureRenderSetSurface(surface) ? 1 : 0;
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

    @Override
    public void onAfterSetSurface(Surface surface) {
        // The surface is stored even when null, but the SurfaceView flag is recomputed only for a
        // non-null surface, so a null keeps the previous flag.
        this.curSurface = surface;
        if (surface != null) {
            this.isSurfaceView = isSurfaceView(surface);
        }
    }

    @Override
    public void onBeforeRelease() {
        this.curSurface = null;
    }

    @Override
    public void onBeforeReset(boolean flag) {
        this.curSurface = null;
    }

    @Override
    public void onBeforeStart() {
        // Example: the stored SurfaceView was last marked native-rendered, native render is
        // configured and option 43 is 2, so useNativeRender is false and a direct refresh is
        // posted; with any other option 43 value it stays true and nothing is posted.
        if (PlayerSettingCenter.getTryFixNativeRenderSurfaceViewErrorNew() && this.isSurfaceView) {
            TTVideoEngine tTVideoEngine = this.playerInfo.getPlayer();
            if (tTVideoEngine == null || this.curSurface == null) {
                return;
            }
            // Null means nothing was recorded for this surface and is treated like false, so no
            // refresh happens.
            Boolean nativeRenderFromSurface = SurfaceUtilKt.getNativeRenderFromSurface(this.curSurface);
            if (PlayerLog.DEBUG) {
                PlayerLog.d(TAG, "onBeforeStart. last use native render = " + nativeRenderFromSurface + ", curSurface = " + this.curSurface);
            }
            if (nativeRenderFromSurface != null && nativeRenderFromSurface.booleanValue()) {
                int intOption = tTVideoEngine.getIntOption(43);
                boolean useNativeRender = false;
                if (this.playerInfo.getPlayerConfig().isUseNativeRender() && intOption != 2) {
                    useNativeRender = true;
                }
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "onBeforeStart. this time use native render = " + useNativeRender);
                }
                if (!useNativeRender) {
                    final SurfaceHolder surfaceHolderFromSurface = SurfaceUtilKt.getSurfaceHolderFromSurface(this.curSurface);
                    final ISurfaceListener listenerFromMap = SurfaceUtilKt.getListenerFromMap(this.curSurface);
                    if (surfaceHolderFromSurface != null && listenerFromMap != null) {
                        if (PlayerLog.DEBUG) {
                            PlayerLog.d(TAG, "onBeforeStart. will dorefreshSurface, surface = " + this.curSurface);
                        }
                        // The listener is captured now, so the posted refresh uses it even if
                        // curSurface changes before the runnable runs.
                        this.mainHandler.post(new Runnable() {

                            public void run() {
                                try {
                                    listenerFromMap.refreshSurfaceDirectly("EngineRefreshSurfaceHelper: NativeWindow");
                                } catch (Exception e) {
                                    // refresh failures are ignored
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onBeforeStop() {
        final MTTVideoEngine mTTVideoEngine = this.playerInfo.getPlayer();
        if (mTTVideoEngine == null) {
            return;
        }
        // Native render counts as in use only when the config enables it and option 43 is not 2;
        // only then is the stored surface cleared and refreshed.
        int intOption = mTTVideoEngine.getIntOption(43);
        boolean isUseNativeRender = this.playerInfo.getPlayerConfig().isUseNativeRender();
        if (PlayerLog.DEBUG) {
            PlayerLog.d(TAG, "onBeforeStop. codecName = " + intOption + ", isConfigNativeWindow = " + isUseNativeRender);
        }
        boolean nativeRenderInUse = true;
        if (!isUseNativeRender || intOption == 2) {
            nativeRenderInUse = false;
        }
        if (nativeRenderInUse) {
            Surface surface = this.curSurface;
            // Clearing before the refresh means later onBeforeStart, onRenderStart and
            // onSetSurface calls see no surface until the next onAfterSetSurface.
            this.curSurface = null;
            if (surface != null) {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "onBeforeStop. do refresh surface");
                }
                // A surface that is itself an ISurfaceListener is detached from the engine with
                // setSurface(null) before its refresh is posted, and only when the TextureView
                // setting is on; otherwise this branch does nothing.
                if (surface instanceof ISurfaceListener) {
                    if (PlayerSettingCenter.getTryFixNativeRenderTextureViewError()) {
                        mTTVideoEngine.setSurface(null);
                        this.mainHandler.post(new Runnable() {

                            public void run() {
                                try {
                                    ((ISurfaceListener) surface).refreshSurface("EngineRefreshSurfaceHelper: NativeWindow");
                                } catch (Exception e) {
                                    // refresh failures are ignored
                                }
                            }
                        });
                    }
                } else if (PlayerSettingCenter.getTryFixNativeRenderSurfaceViewError() && !PlayerSettingCenter.getTryFixNativeRenderSurfaceViewErrorNew()) {
                    // This older SurfaceView branch runs only when the old setting is on and the
                    // new one is off, so it never overlaps the refreshes in onBeforeStart and
                    // onSetSurface, which require the new setting; it refreshes synchronously on
                    // the calling thread.
                    final SurfaceHolder surfaceHolderFromSurface = SurfaceUtilKt.getSurfaceHolderFromSurface(surface);
                    final ISurfaceListener listenerFromMap = SurfaceUtilKt.getListenerFromMap(surface);
                    if (PlayerLog.DEBUG) {
                        PlayerLog.d(TAG, "onBeforeStop. holder = " + surfaceHolderFromSurface + ", listener = " + listenerFromMap);
                    }
                    if (surfaceHolderFromSurface != null && listenerFromMap != null) {
                        listenerFromMap.refreshSurface("EngineRefreshSurfaceHelper: NativeWindow");
                    }
                }
            }
        }
    }

    /**
     * A surface counts as a SurfaceView exactly when SurfaceUtilKt finds a SurfaceHolder for it;
     * null gives false.
     */
    private boolean isSurfaceView(Surface surface) {
        if (surface == null) {
            return false;
        }
        return SurfaceUtilKt.getSurfaceHolderFromSurface(surface) != null;
    }

    /**
     * Returns true only when the new SurfaceView setting is on, the stored surface is a
     * SurfaceView, a player exists, and the stored surface was last marked native-rendered. The
     * engine must also offer the very same Surface instance, compared by reference. Any other case
     * returns false.
     */
    private boolean doTextureRenderSetSurface(final Surface surface) {
        if (PlayerSettingCenter.getTryFixNativeRenderSurfaceViewErrorNew() && this.isSurfaceView && this.playerInfo.getPlayer() != null && this.curSurface != null) {
            Boolean nativeRenderFromSurface = SurfaceUtilKt.getNativeRenderFromSurface(this.curSurface);
            if (PlayerLog.DEBUG) {
                PlayerLog.d(TAG, "onTextureRenderSetSurface. last use native render = " + nativeRenderFromSurface + ", curSurface = " + this.curSurface);
            }
            if (nativeRenderFromSurface != null && nativeRenderFromSurface.booleanValue()) {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d(TAG, "onTextureRenderSetSurface. this time texture render use the surface = " + surface);
                }
                if (surface == this.curSurface) {
                    final SurfaceHolder surfaceHolderFromSurface = SurfaceUtilKt.getSurfaceHolderFromSurface(this.curSurface);
                    final ISurfaceListener listenerFromMap = SurfaceUtilKt.getListenerFromMap(this.curSurface);
                    if (!(surfaceHolderFromSurface == null || listenerFromMap == null)) {
                        if (PlayerLog.DEBUG) {
                            PlayerLog.d(TAG, "onTextureRenderSetSurface. will dorefreshSurface, surface = " + this.curSurface);
                        }
                        this.mainHandler.post(new Runnable() {

                            public void run() {
                                try {
                                    listenerFromMap.refreshSurfaceDirectly("EngineRefreshSurfaceHelper: NativeWindow");
                                } catch (Exception e) {
                                    // refresh failures are ignored
                                }
                            }
                        });
                    }
                    // True is returned even when no holder or listener was found and no refresh
                    // was posted.
                    return true;
                }
            }
        }
        return false;
    }
}

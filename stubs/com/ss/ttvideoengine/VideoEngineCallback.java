// Stand-in for the closed TTVideoEngine SDK's playback listener; every callback has an empty default.
package com.ss.ttvideoengine;

import android.view.Surface;

import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

public interface VideoEngineCallback {
    default String getEncryptedLocalTime() { return null; }
    default void onABRPredictBitrate(int throughputKBPS, int reason) {}
    default void onAVBadInterlaced(Map map) {}
    default void onBufferEnd(int code) {}
    default void onBufferStart(int reason, int afterFirstFrame, int action) {}
    default void onBufferingUpdate(TTVideoEngine engine, int percent) {}
    default void onCompletion(TTVideoEngine engine) {}
    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {}
    default void onError(Error error) {}
    default void onFirstAVSyncFrame(TTVideoEngine engine) {}
    default void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map<Integer, String> frameData) {}
    default void onFrameDraw(int frameCount, Map map) {}
    default void onInfoIdChanged(int infoId) {}
    default void onLoadStateChanged(TTVideoEngine engine, int loadState) {}
    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {}
    default void onPrepare(TTVideoEngine engine) {}
    default void onPrepared(TTVideoEngine engine) {}
    default void onReadyForDisplay(TTVideoEngine engine) {}
    default void onRefreshSurface(TTVideoEngine engine) {}
    default void onRenderStart(TTVideoEngine engine) {}
    default void onSARChanged(int num, int den) {}
    default int onSetSurface(TTVideoEngine engine, VideoSurface surface, Surface nativeSurface) { return 0; }
    default void onStreamChanged(TTVideoEngine engine, int type) {}
    default void onVideoSecondFrame(TTVideoEngine engine) {}
    default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}
    default void onVideoStatusException(int status) {}
    default void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {}
    default void onVideoURLRouteFailed(Error error, String url) {}
}

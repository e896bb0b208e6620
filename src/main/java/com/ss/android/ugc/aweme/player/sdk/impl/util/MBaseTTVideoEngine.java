/*
 * Extends TTVideoEngine so that several callbacks and listeners can receive its events at once. At
 * construction it installs three fan-out list objects as the engine's single callback, engine-info
 * listener and video-info listener, and callers then add or remove receivers through the register
 * and unregister methods. The deprecated single setters route through the same lists, and
 * speed-change receivers are notified from setPlaybackParams rather than by the base engine.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.impl.listener.VideoEngineCallbackList;
import com.ss.android.ugc.aweme.player.sdk.impl.listener.VideoEngineInfoListenerList;
import com.ss.android.ugc.aweme.player.sdk.impl.listener.VideoInfoListenerList;
import com.ss.android.ugc.aweme.player.sdk.impl.listener.VideoSpeedChangedListenerList;
import com.ss.android.ugc.playerkit.api.ConsumerC;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoInfoListener;

import java.util.Map;

public class MBaseTTVideoEngine extends TTVideoEngine {

    private final VideoEngineCallbackList callbackList = new VideoEngineCallbackList();
    private final VideoEngineInfoListenerList videoEngineInfoListenerList = new VideoEngineInfoListenerList();
    private final VideoInfoListenerList videoInfoListenerList = new VideoInfoListenerList();
    private final VideoSpeedChangedListenerList speedChangedList = new VideoSpeedChangedListenerList();

    public MBaseTTVideoEngine(Context context, int i) {
        super(context, i);
        // onInit runs after super(...) returns, when the list fields have been initialized.
        onInit();
    }

    public MBaseTTVideoEngine(Context context, int i, Map map) {
        super(context, i, map);
        onInit();
    }

    private void onInit() {
        // Calls the super setters directly, since the overrides below would reset each list and
        // register the list into itself instead of installing it on the engine.
        super.setVideoEngineCallback(callbackList);
        super.setVideoEngineInfoListener(videoEngineInfoListenerList);
        super.setVideoInfoListener(videoInfoListenerList);
    }

    @Override
    @Deprecated
    public void setVideoEngineCallback(VideoEngineCallback videoEngineCallback) {
        // Resets the list before registering, so this setter keeps its replace-the-callback
        // meaning while the engine itself still holds only the list.
        callbackList.reset();
        registerVideoEngineCallback(videoEngineCallback);
    }

    @Override
    @Deprecated
    public void setVideoEngineInfoListener(VideoEngineInfoListener videoEngineInfoListener) {
        videoEngineInfoListenerList.reset();
        registerVideoEngineInfoListener(videoEngineInfoListener);
    }

    @Override
    @Deprecated
    public void setVideoInfoListener(VideoInfoListener videoInfoListener) {
        videoInfoListenerList.reset();
        registerVideoInfoListener(videoInfoListener);
    }

    public void registerVideoEngineCallback(VideoEngineCallback videoEngineCallback) {
        callbackList.register(videoEngineCallback);
    }

    public void unregisterVideoEngineCallback(VideoEngineCallback videoEngineCallback) {
        callbackList.unregister(videoEngineCallback);
    }

    public void registerVideoEngineInfoListener(VideoEngineInfoListener videoEngineInfoListener) {
        videoEngineInfoListenerList.register(videoEngineInfoListener);
    }

    public void unregisterVideoEngineInfoListener(VideoEngineInfoListener videoEngineInfoListener) {
        videoEngineInfoListenerList.unregister(videoEngineInfoListener);
    }

    public void registerVideoInfoListener(VideoInfoListener videoInfoListener) {
        videoInfoListenerList.register(videoInfoListener);
    }

    public void unregisterVideoInfoListener(VideoInfoListener videoInfoListener) {
        videoInfoListenerList.unregister(videoInfoListener);
    }

    public void registerVideoSpeedChangedListener(ConsumerC<Float> f) {
        speedChangedList.register(f);
    }

    public void unregisterVideoSpeedChangedListener(ConsumerC<Float> f) {
        speedChangedList.unregister(f);
    }

    @Override
    public void setPlaybackParams(PlaybackParams params) {
        super.setPlaybackParams(params);
        if (params != null) {
            float speed = params.getSpeed();
            // Only a positive speed is forwarded; for example, 1.5 reaches every registered
            // consumer as 1.5f, while null params or a speed of 0 notify nobody.
            if (speed > 0) {
                speedChangedList.accept(speed);
            }
        }
    }
}

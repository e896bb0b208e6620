/*
 * Sends each engine info report to every registered info listener in registration order, so one
 * instance can stand in for all of them.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.listener;

import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;

public class VideoEngineInfoListenerList extends ListenerList<VideoEngineInfoListener>
    implements VideoEngineInfoListener{
    @Override
    public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
        each(l -> l.onVideoEngineInfos(videoEngineInfos));
    }
}

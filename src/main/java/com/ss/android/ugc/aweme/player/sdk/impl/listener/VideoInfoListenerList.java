/*
 * Passes each fetched video model to every registered listener, acting as one listener itself.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.listener;

import com.ss.ttvideoengine.VideoInfoListener;
import com.ss.ttvideoengine.model.VideoModel;

public class VideoInfoListenerList extends ListenerList<VideoInfoListener> implements VideoInfoListener {
    @Override
    public boolean onFetchedVideoInfo(VideoModel videoModel) {
        each(l -> l.onFetchedVideoInfo(videoModel));
        // The listeners' answers are discarded, and false is returned whatever they say.
        return false;
    }
}

package com.ss.android.ugc.aweme.simkit.impl.urlprocessor;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.playerkit.videoview.urlselector.Input;
import com.ss.android.ugc.playerkit.videoview.urlselector.Output;
import com.ss.android.ugc.playerkit.videoview.urlselector.VideoUrlHook;

/**
 * The last hook when the video-cache preloader is used: the url is replaced by the preloader's
 * local proxy url for the key, when it gives one.
 */
public class VideoCacheProxyUrlHook implements VideoUrlHook {
    private final IVideoPreloadManager preloadManager;

    public VideoCacheProxyUrlHook(IVideoPreloadManager preloadManager) {
        this.preloadManager = preloadManager;
    }

    @Override
    public Output intercept(Chain chain) {
        Input input = chain.input();
        if (preloadManager != null && input.videoModel != null && input.urls != null && input.urls.length > 0) {
            Object proxy = preloadManager.proxyUrl(input.videoModel, input.key, input.urls);
            if (proxy != null && !TextUtils.isEmpty(proxy.toString())) {
                return new Output(proxy.toString());
            }
        }
        return chain.proceed(input);
    }
}

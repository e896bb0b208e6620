package com.ss.android.ugc.aweme.simkit.impl.urlprocessor;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.api.IVideoUrlHookHook;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.playerkit.videoview.urlselector.Input;
import com.ss.android.ugc.playerkit.videoview.urlselector.Output;
import com.ss.android.ugc.playerkit.videoview.urlselector.VideoUrlHook;

/**
 * The last hook when the engine's own media cache is used: a url from the app's hook hook wins,
 * otherwise the preload manager turns the urls into its cache url for the key.
 */
public class EngineCacheUrlHook implements VideoUrlHook {
    private final IVideoPreloadManager preloadManager;
    private final IVideoUrlHookHook videoUrlHookHook;

    public EngineCacheUrlHook(IVideoPreloadManager preloadManager, IVideoUrlHookHook videoUrlHookHook) {
        this.preloadManager = preloadManager;
        this.videoUrlHookHook = videoUrlHookHook;
    }

    @Override
    public Output intercept(Chain chain) {
        Input input = chain.input();
        if (videoUrlHookHook != null && input.videoModel != null) {
            String hooked = videoUrlHookHook.hook(input.videoModel);
            if (!TextUtils.isEmpty(hooked)) {
                return new Output(hooked);
            }
        }
        if (preloadManager != null && input.videoModel != null && input.urls != null && input.urls.length > 0) {
            Object proxy = preloadManager.proxyUrl(input.videoModel, input.key, input.urls);
            if (proxy != null && !TextUtils.isEmpty(proxy.toString())) {
                return new Output(proxy.toString());
            }
        }
        return chain.proceed(input);
    }
}

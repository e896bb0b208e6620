package com.ss.android.ugc.playerkit.videoview.urlselector;

/**
 * One link of the url hook chain a processor runs on the selected urls. A hook may answer itself
 * (a local file, a cache proxy url) or pass the input on with chain.proceed.
 */
public interface VideoUrlHook {

    /**
     * The hook used when no hooks are configured: it plays the first selected url as it is.
     */
    VideoUrlHook DEFAULT = new VideoUrlHook() {
        @Override
        public Output intercept(Chain chain) {
            return chain.proceed(chain.input());
        }
    };

    Output intercept(Chain chain);

    interface Chain {
        Input input();

        Output proceed(Input input);
    }
}

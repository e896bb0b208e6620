package com.ss.android.ugc.aweme.simkit.config.player.thumb;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

/**
 * This interface is to download video thumb
 */
public interface IThumbDownloader {

    String TAG = "IThumbDownloader";

    /** Downloads the thumb at url md5 into the file key (a path); by default via Downloader. */
    default void downloadThumb(String md5, String key) {
        downloadThumbViaDownloader(this, md5, key);
    }

    /**
     * Results are only logged, at debug on success and error on failure; nothing is returned or
     * rethrown, so callers cannot tell whether the download worked.
     */
    static void downloadThumbViaDownloader(IThumbDownloader thiz, String md5, String key) {
        Downloader.INSTANCE.download(md5, key, new Downloader.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LogLancet.printLog(Level.D, TAG, "onSuccess:" + data);
            }

            @Override
            public void onFailure(Throwable e) {
                LogLancet.printLog(Level.E, TAG, "onFailure:" + e.toString());
            }
        });
    }
}

/*
 * Preloading of play requests: it asks a preload size per request or per url, starts and cancels
 * preloads, clears the cache, and writes given bytes into a url's cache.
 */
package com.ss.android.ugc.aweme.simkit.api;

import java.util.List;

public interface IPreLoader {
    /**
     * The size comes back as an int for a request and as a long for a url.
     */
    int getPreloadSize(IPlayRequest playItem);

    long getPreloadSize(String url);

    void cancelAll();

    void clearCache();

    void preload(List<IPlayRequest> playList, int size);

    void writeDataToFile(String url, long position, long cacheSize, int timeout, byte[] data);
}

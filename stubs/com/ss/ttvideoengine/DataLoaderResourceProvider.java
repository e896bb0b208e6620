// Stand-in for the closed TTVideoEngine SDK's lazy source of a url preload task (urls, key, dir, size asked when the task starts).
package com.ss.ttvideoengine;

public interface DataLoaderResourceProvider {
    String[] getUrls();

    String getKey();

    String getCacheDir();

    long getPreloadSize();
}

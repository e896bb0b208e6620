// Stand-in for the closed media data loader's task event listener.
package com.ss.mediakit.medialoader;

public interface LoaderListener {
    void onLoaderTaskStart(LoaderEventInfo info);

    void onLoaderTaskCompleted(LoaderEventInfo info);

    void onLoaderTaskCancel(LoaderEventInfo info);
}

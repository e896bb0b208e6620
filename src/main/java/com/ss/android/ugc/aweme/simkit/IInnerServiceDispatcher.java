package com.ss.android.ugc.aweme.simkit;

/**
 * The SimKit service as registered: the public API plus the setup it finishes off the main
 * thread.
 */
public interface IInnerServiceDispatcher extends ISimKitService {
    void initInWorkThread();
}

// Stand-in for the closed media data loader singleton (AVMDLDataLoader); it loads nothing. mState and the
// private start methods exist because the app starts the loader through them by reflection.
package com.ss.mediakit.medialoader;

public class AVMDLDataLoader {
    private static final AVMDLDataLoader sInstance = new AVMDLDataLoader();

    private int mState;

    public static AVMDLDataLoader getInstance() {
        return sInstance;
    }

    private void initNativeHandle() {
    }

    private void startInternal() {
        mState = 1;
    }

    private static volatile android.content.Context sContext;

    public static void initApplicationContext(android.content.Context context) {
        sContext = context;
    }

    /** Loads the url-signature verification library; the stand-in has none to load. */
    public static void tryLoadVcnverifylib() {
    }
}

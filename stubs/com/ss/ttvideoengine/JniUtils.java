// Stand-in for the closed TTVideoEngine SDK's native-library loader; there is no native code to load.
package com.ss.ttvideoengine;

public class JniUtils {
    private static volatile boolean sLoaded;

    public static void loadLibrary() {
        sLoaded = true;
    }

    public static boolean isLoaded() {
        return sLoaded;
    }
}

// Stand-in for the closed TTVideoEngine SDK's engine-wide helpers.
package com.ss.ttvideoengine.utils;

public class TTVideoEngineUtils {
    private static volatile int sSensitiveScene;

    /** The app's current sensitive scene, under which the engine limits what it collects. */
    public static void setSensitiveScene(int scene) {
        sSensitiveScene = scene;
    }

    public static int getSensitiveScene() {
        return sSensitiveScene;
    }
}

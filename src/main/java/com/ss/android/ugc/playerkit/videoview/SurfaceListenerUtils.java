/*
 * Static helpers that take a surface lifecycle listener plus a texture or a size; both bodies are
 * empty, so calling them changes nothing.
 */
package com.ss.android.ugc.playerkit.videoview;

import android.graphics.SurfaceTexture;

public final class SurfaceListenerUtils {
    public static void notifySurfaceTextureUpdated(VideoSurfaceLifecycleListener listener,
                                                   SurfaceTexture surfaceTexture) {

    }

    public static void notifySurfaceSizeChanged(VideoSurfaceLifecycleListener listener,
                                                int width,
                                                int height) {

    }
}

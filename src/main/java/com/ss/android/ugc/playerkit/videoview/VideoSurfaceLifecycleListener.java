package com.ss.android.ugc.playerkit.videoview;

import android.graphics.SurfaceTexture;

/**
 * Receives the lifecycle of a video surface (texture view, surface view or surface control).
 */
public interface VideoSurfaceLifecycleListener {
    void onSurfaceAvailable(int width, int height);

    void onSurfaceDestroyed();

    void onSurfaceTextureSizeChanged(int width, int height);

    /**
     * Called for each frame drawn to a texture; the texture is null for surface views.
     */
    void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture);
}

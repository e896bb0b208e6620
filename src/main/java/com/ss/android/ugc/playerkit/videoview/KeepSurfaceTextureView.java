package com.ss.android.ugc.playerkit.videoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The texture view TextureViewWrapper hosts: keeps its SurfaceTexture across detach and re-attach
 * (see KeepSurfaceTextureViewV2) and can be told to take the kept texture back.
 */
public class KeepSurfaceTextureView extends KeepSurfaceTextureViewV2 {

    public KeepSurfaceTextureView(Context context) {
        super(context);
    }

    public KeepSurfaceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeepSurfaceTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hands the kept texture back to the view when it lost it, as on re-attach.
     */
    public void resume() {
        beAttachedToContainer();
    }
}

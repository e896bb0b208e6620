package com.ss.android.ugc.playerkit.videoview;

import android.view.ViewGroup;

/**
 * The surface-control backend: the video surface is hosted by a SurfaceView (whose surface
 * control the engine draws to), reported as SURFACE_CONTROL.
 */
public class SurfaceControlWrapper extends SurfaceViewWrapper {

    public SurfaceControlWrapper(ViewGroup groupContainer) {
        super(groupContainer);
    }

    @Override
    @VideoSurfaceHolder.ViewType
    public int viewType() {
        return SURFACE_CONTROL;
    }
}

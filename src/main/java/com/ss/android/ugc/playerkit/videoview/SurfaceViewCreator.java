package com.ss.android.ugc.playerkit.videoview;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Supplies the SurfaceView of a holder container, set as the container's tag
 * (R.id.simplayer_api_surface_id) by a host that manages its own surface views.
 */
public interface SurfaceViewCreator {
    /**
     * The surface view to use inside the container.
     */
    SurfaceView createSurfaceView(ViewGroup container);

    /**
     * The surface view of a holder view being bound.
     */
    SurfaceView bindSurfaceView(View targetView);

    /**
     * The holder view is unbound; its surface view is no longer used by the player.
     */
    void unbindSurfaceView(View targetView);

    /**
     * The image shown behind the surface view, or null.
     */
    ImageView getBackImageViewBySurfaceView(SurfaceView surfaceView);

    /**
     * The layout that sizes the surface view, or null.
     */
    FrameLayout getSmartFrameLayoutBySurfaceView(SurfaceView surfaceView);
}

/*
 * Declares the contract each video surface backend implements: listener registration, the backend
 * kind, the surface and its view, bind and page lifecycle hooks, and surface recreation and
 * release.
 */
package com.ss.android.ugc.playerkit.videoview;

import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public interface VideoSurfaceHolder {
    void addLifecycleListener(VideoSurfaceLifecycleListener listener);

    void removeLifecycleListener(VideoSurfaceLifecycleListener listener);


    @ViewType
    int viewType();


    @interface ViewType {
    }

    /**
     * Values returned by viewType(); they differ from VideoSurfaceHolderImpl.SurfaceType, which
     * numbers the kinds from 1.
     */
    int TEXTURE_VIEW = 0;
    int SURFACE_VIEW = 1;
    int SURFACE_CONTROL = 2;

    void setToFakeSurface(boolean isToFakeSurface);

    boolean isToFakeSurface();

    boolean isTextureAvailable();

    void onHolderBind(View holderView);

    void onHolderUnbind(View holderView);

    void onSelected(boolean selected);

    ImageView getSurfaceViewBackImageView();

    FrameLayout getSurfaceViewSmartFrameLayout();

    void onPagePause();

    void onPageResume();

    void markNeedReCreateSurface();

    void reCreateSurface();

    View getView();

    Surface getSurface();

    void resume();

    void relax();
    void hold();

    void release();
}

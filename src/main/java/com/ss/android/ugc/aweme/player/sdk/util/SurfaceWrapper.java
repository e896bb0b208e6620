/*
 * Wraps a SurfaceTexture in a Surface that forwards refresh and reuse callbacks to an optional
 * listener. The listener is held only weakly, so the wrapper does not keep it alive; once it is
 * collected, the forwarded calls do nothing. A separate video lifecycle listener reference is
 * stored and returned as given, but is not used for forwarding.
 */
package com.ss.android.ugc.aweme.player.sdk.util;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.ISurfaceListener;
import com.ss.android.ugc.aweme.player.sdk.api.IVideoSurfaceListener;

import java.lang.ref.WeakReference;

public final class SurfaceWrapper extends Surface implements ISurfaceListener {

    /**
     * Null when the wrapper was built without a listener.
     */
    private WeakReference<ISurfaceListener> surfaceListenerRef;
    private WeakReference<IVideoSurfaceListener> mListener;

    public SurfaceWrapper(SurfaceTexture surfaceTexture) {
        this(surfaceTexture, null);
    }

    public SurfaceWrapper(SurfaceTexture surfaceTexture,
                          ISurfaceListener surfaceListener) {
        super(surfaceTexture);

        surfaceListenerRef = null == surfaceListener
                ? null : new WeakReference<>(surfaceListener);
    }

    public WeakReference<IVideoSurfaceListener> getSurfaceLifeCycleListener() {
        return mListener;
    }

    @Override
    public void refreshSurface(String from) {
        final WeakReference<ISurfaceListener> surfaceListenerRef = this.surfaceListenerRef;
        if (null != surfaceListenerRef) {
            // Both the reference and its referent are checked, since the listener may already have
            // been collected.
            final ISurfaceListener surfaceListener = surfaceListenerRef.get();
            if (null != surfaceListener) {
                surfaceListener.refreshSurface(from);
            }

        }
    }

    @Override
    public void refreshSurfaceDirectly(String from) {

    }

    @Override
    public void reuseSurface(boolean reuseSurface, String from) {
        final WeakReference<ISurfaceListener> surfaceListenerRef = this.surfaceListenerRef;
        if (null != surfaceListenerRef) {
            final ISurfaceListener surfaceListener = surfaceListenerRef.get();
            if (null != surfaceListener) {
                surfaceListener.reuseSurface(reuseSurface, from);
            }
        }
    }

    /**
     * The reference is kept exactly as passed in; the wrapper never calls this listener itself.
     */
    public void setSurfaceLifeCycleListener(WeakReference<IVideoSurfaceListener> listener) {
        mListener = listener;
    }
}

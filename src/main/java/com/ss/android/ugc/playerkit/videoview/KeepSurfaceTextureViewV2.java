/*
 * A TextureView that keeps its SurfaceTexture alive when the view is torn down, so video can keep
 * drawing to the same surface. The internal listener installed in init wraps the texture in a
 * SurfaceWrapper and remembers the texture. It forwards each callback to the caller's listener
 * and, when Config enables lifecycle notification, also to the listener that the wrapper holds. On
 * destruction it keeps the texture and later puts it back with setSurfaceTexture, either in a
 * posted task or on reattach, then posts a replayed available callback. release() frees the kept
 * texture and the wrapper.
 */
package com.ss.android.ugc.playerkit.videoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.api.IVideoSurfaceListener;
import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper;
import com.ss.android.ugc.playerkit.model.Config;

public class KeepSurfaceTextureViewV2 extends TextureView {
    /**
     * Returned by getSurface. It is created on the first available callback, replaced by
     * reCreateSurface, and released and nulled in releaseSurface.
     */
    private SurfaceWrapper mSurface;
    /**
     * Stays set past onSurfaceTextureDestroyed, from the first available callback until release()
     * frees it.
     */
    private SurfaceTexture mKeepSurfaceTexture;
    /**
     * The caller's listener. The overridden setter only stores it here, so the internal listener
     * registered with the superclass stays in place.
     */
    private SurfaceTextureListener mSurfaceTextureListener;
    /**
     * Set by markNeedReCreateSurface and cleared only when reCreateSurface actually rebuilds the
     * wrapper.
     */
    private boolean needReCreateSurface;
    /**
     * Set when reuseSurfaceTexture hands the kept texture back, so that onAttachedToWindow posts a
     * replayed available callback once.
     */
    private boolean needCallSurfaceTextureAvailable = false;

    public KeepSurfaceTextureViewV2(Context context) {
        this(context, null);
    }

    public KeepSurfaceTextureViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public KeepSurfaceTextureViewV2(Context context, AttributeSet
        attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "onViewAttachedToWindow view :" + view);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "onViewDetachedFromWindow view :" + view);
            }
        });
        // Calls super directly because this class's own setSurfaceTextureListener only records the
        // caller's listener.
        super.setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "onSurfaceTextureAvailable surfaceTexture :" + surfaceTexture);
                // A wrapper is built only when none exists. A later available callback keeps the
                // existing wrapper.
                if (mSurface == null) {
                    mSurface = new SurfaceWrapper(surfaceTexture);
                    LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "onSurfaceTextureAvailable new Surface :" + mSurface);
                }
                mKeepSurfaceTexture = surfaceTexture;
                if (mSurfaceTextureListener != null) {
                    mSurfaceTextureListener.onSurfaceTextureAvailable(mKeepSurfaceTexture, i, i1);
                }

                // Lifecycle listener calls depend on the Config singleton existing and enabling
                // the feature; otherwise only the caller's listener is told.
                if (Config.getInstance() != null && Config.getInstance().isEnableSurfaceLifeCycleNotification()) {
                    LogLancet.printLog(Level.I, "sf_lifecycle", "KeepSurfaceTextureView onSurfaceAvailable sf: " + mSurface);
                    IVideoSurfaceListener surfaceListener = null;
                    if (mSurface != null && mSurface.getSurfaceLifeCycleListener() != null) {
                        surfaceListener = mSurface.getSurfaceLifeCycleListener().get();
                    }
                    if (surfaceListener != null) {
                        surfaceListener.onSurfaceAvailable(mSurface);
                    }
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "onSurfaceTextureDestroyed keepSurfaceTexture:" + mKeepSurfaceTexture +
                    ", surface " + mSurface);
                if (mSurfaceTextureListener != null) {
                    mSurfaceTextureListener.onSurfaceTextureDestroyed(surfaceTexture);
                }
                // keep the texture alive and hand it back to the view on the next frame
                post(() -> reuseSurfaceTexture());
                // Returning false tells TextureView not to release the SurfaceTexture, which keeps
                // mKeepSurfaceTexture usable for reuseSurfaceTexture.
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                if (mSurfaceTextureListener != null) {
                    mSurfaceTextureListener.onSurfaceTextureSizeChanged(surfaceTexture, i, i1);
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                if (mSurfaceTextureListener != null) {
                    mSurfaceTextureListener.onSurfaceTextureUpdated(surfaceTexture);
                }
                if (Config.getInstance() != null && Config.getInstance().isEnableSurfaceLifeCycleNotification()) {
                    IVideoSurfaceListener surfaceListener = null;
                    if (mSurface != null && mSurface.getSurfaceLifeCycleListener() != null) {
                        surfaceListener = mSurface.getSurfaceLifeCycleListener().get();
                    }
                    if (surfaceListener != null) {
                        surfaceListener.onSurfaceTextureUpdated(mSurface);
                    }
                }

            }
        });
    }

    /**
     * Left empty so background drawables are ignored, since TextureView rejects them on newer
     * platform versions.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
    }

    /**
     * Only stores the listener. The internal listener decides when and how to forward callbacks to
     * it.
     */
    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener surfaceTextureListener) {
        mSurfaceTextureListener = surfaceTextureListener;
    }

    /**
     * doRelease decides whether the SurfaceTexture itself is freed. In either case the lifecycle
     * listener gets onSurfaceDestroyed before the wrapper is released and nulled, so it still sees
     * the wrapper that is going away.
     */
    private void releaseSurface(boolean doRelease) {
        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "releaseSurface " + doRelease);
        if (mKeepSurfaceTexture != null && doRelease) {
            mKeepSurfaceTexture.release();
            mKeepSurfaceTexture = null;
        }
        if (Config.getInstance() != null && Config.getInstance().isEnableSurfaceLifeCycleNotification()) {
            LogLancet.printLog(Level.I, "sf_lifecycle", "KeepSurfaceTextureView onSurfaceDestroyed sf: " + mSurface);
            IVideoSurfaceListener surfaceListener = null;
            if (mSurface != null && mSurface.getSurfaceLifeCycleListener() != null) {
                surfaceListener = mSurface.getSurfaceLifeCycleListener().get();
            }
            if (surfaceListener != null) {
                surfaceListener.onSurfaceDestroyed(mSurface);
            }
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    /**
     * Acts only when a texture is kept and the view holds a different one. The posted call and the
     * attach call therefore set the texture at most once between detach cycles.
     */
    private void reuseSurfaceTexture() {
        if (mKeepSurfaceTexture != null && getSurfaceTexture() != mKeepSurfaceTexture) {
            LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "reuseTexture keepSurfaceTexture:" + mKeepSurfaceTexture + ", surface " +
                mSurface);
            setSurfaceTexture(mKeepSurfaceTexture);
            needCallSurfaceTextureAvailable = true;
        }
    }

    /**
     * Public way to hand the kept texture back to the view. onAttachedToWindow also calls it.
     */
    public void beAttachedToContainer() {
        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "beAttachedToContainer");
        reuseSurfaceTexture();
    }

    public Surface getSurface() {
        return mSurface;
    }

    /**
     * False before the first available callback, after release, or when the wrapper reports it is
     * no longer valid.
     */
    public boolean isTextureAvailable() {
        return mSurface != null && mSurface.isValid();
    }

    public void markNeedReCreateSurface() {
        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "markNeedReCreateSurface keepSurfaceTexture:" + mKeepSurfaceTexture + ", surface " +
            mSurface);
        needReCreateSurface = true;
    }

    /**
     * Runs beAttachedToContainer first so the flag can be set in this same call. The replay is
     * posted to run after attach finishes, uses getWidth and getHeight at that moment, and reaches
     * only the caller's listener, not the lifecycle listener.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        beAttachedToContainer();
        if (needCallSurfaceTextureAvailable) {
            needCallSurfaceTextureAvailable = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mSurfaceTextureListener != null && mKeepSurfaceTexture != null) {
                        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "onAttachedToWindow fake onSurfaceTextureAvailable keepSurfaceTexture:" +
                            mKeepSurfaceTexture + ", surface " + mSurface);
                        mSurfaceTextureListener.onSurfaceTextureAvailable(mKeepSurfaceTexture, getWidth(), getHeight());
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Rebuilds the wrapper over the same kept texture only when it was marked and the current
     * wrapper is valid. For example, markNeedReCreateSurface followed by this call with a valid
     * wrapper gives a new wrapper and clears the flag. If the wrapper is invalid, nothing changes
     * and the flag stays set for a later call.
     */
    public void reCreateSurface() {
        if (isTextureAvailable() && needReCreateSurface) {
            mSurface.release();
            mSurface = new SurfaceWrapper(mKeepSurfaceTexture);
            LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "reCreateSurface keepSurfaceTexture:" + mKeepSurfaceTexture + ", surface " +
                mSurface);
            needReCreateSurface = false;
        }
    }

    /**
     * Frees the kept texture and the wrapper and drops the caller's listener. The internal
     * listener stays installed, so later callbacks are still handled but no longer forwarded.
     */
    public void release() {
        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "release");
        releaseSurface(true);
        setSurfaceTextureListener(null);
    }
}

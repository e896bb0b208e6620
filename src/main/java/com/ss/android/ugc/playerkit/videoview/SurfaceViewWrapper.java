/*
 * Wraps an Android SurfaceView so the player can use it as a VideoSurfaceHolder, and passes the
 * holder's create, change and destroy callbacks on to registered lifecycle listeners in the order
 * they were added. The constructor either gets the view from a SurfaceViewCreator stored as a tag
 * on the container's parent, or builds a full-size SurfaceView behind the container's other
 * children. Page pause and resume flags, plus a pending-refresh flag, decide when the view is
 * switched GONE then VISIBLE so that the SurfaceView rebuilds its surface. Selection moves the
 * view on or off screen by translation rather than by visibility.
 */
package com.ss.android.ugc.playerkit.videoview;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.ISurfaceListener;
import com.ss.android.ugc.aweme.player.sdk.util.SurfaceUtilKt;
import com.ss.android.ugc.aweme.simplayer.api.R;
import com.ss.android.ugc.playerkit.utils.ScreenUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class SurfaceViewWrapper implements VideoSurfaceHolder, ISurfaceListener {
    private static final String TAG = "SurfaceViewWrapper";
    private SurfaceView mSurfaceView;
    private SurfaceViewCreator mCreator;
    /**
     * Because this is a LinkedHashSet, adding the same listener twice has no effect, and listeners
     * are notified in the order they were first added.
     */
    private final Set<VideoSurfaceLifecycleListener> listeners = new LinkedHashSet<>();
    /**
     * This flag is only stored and returned by this class and is never used to pick a surface.
     */
    private boolean isToFakeSurface;

    SurfaceHolder.Callback surfaceViewCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (PlayerLog.DEBUG) {
                PlayerLog.d("SurfaceView", "surfaceCreated, surface = " + holder.getSurface() + ", surface frame = " + holder.getSurfaceFrame());
            }

            // Records the new surface in SurfaceUtilKt against this holder and against this
            // wrapper; the detach listener in the fallback constructor path removes these entries
            // again.
            SurfaceUtilKt.addSurfaceToSurfaceHolder(holder.getSurface(), holder);
            SurfaceUtilKt.addSurfaceToListener(holder.getSurface(), SurfaceViewWrapper.this);

            // The size comes from the surface frame, so a 1080x1920 frame reaches listeners as
            // width 1080 and height 1920.
            Rect rect = holder.getSurfaceFrame();
            final int width = rect.width();
            final int height = rect.height();
            for (VideoSurfaceLifecycleListener listener : listeners) {
                listener.onSurfaceAvailable(width, height);
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (PlayerLog.DEBUG) {
                PlayerLog.d("SurfaceView", "surfaceChanged, surface = " + holder.getSurface() + ", widthXheight: " + width + "X" + height);
            }

            for (VideoSurfaceLifecycleListener listener : listeners) {
                listener.onSurfaceTextureSizeChanged(width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (PlayerLog.DEBUG) {
                PlayerLog.d("SurfaceView", "surfaceDestroyed, surface = " + holder.getSurface());
            }

            for (VideoSurfaceLifecycleListener listener : listeners) {
                listener.onSurfaceDestroyed();
            }

            // Set only after the listeners have run; resetSurfaceViewIfNeed reads it to tell
            // whether the surface was destroyed while the page was paused.
            isSurfaceDestroyed = true;
        }
    };

    /**
     * Set by onPagePause and cleared by every resetSurfaceViewIfNeed call.
     */
    private boolean isHolderInPaused = false;
    private boolean isSurfaceDestroyed = false;

    /**
     * If the container has a parent carrying a SurfaceViewCreator tag, the creator supplies the
     * view and this constructor returns early, so it neither adds the view to groupContainer nor
     * registers the detach listener.
     */
    public SurfaceViewWrapper(ViewGroup groupContainer) {
        ViewGroup holderContainer = (ViewGroup) groupContainer.getParent();
        if (holderContainer != null) {
            mCreator = (SurfaceViewCreator) holderContainer.getTag(R.id.simplayer_api_surface_id);
            if (mCreator != null) {
                mSurfaceView = mCreator.createSurfaceView(holderContainer);
                mSurfaceView.getHolder().addCallback(surfaceViewCallback);
                return;
            }
        }
        // In the fallback path a new SurfaceView is inserted at index 0, so it is drawn beneath
        // the container's existing children, and it is stretched to MATCH_PARENT and centered with
        // params that suit the container type.
        mSurfaceView = new SurfaceView(groupContainer.getContext());
        ViewGroup.LayoutParams params;
        if (groupContainer instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            groupContainer.addView(mSurfaceView, 0, params);
        } else if (groupContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            groupContainer.addView(mSurfaceView, 0, layoutParams);
        } else {
            groupContainer.addView(mSurfaceView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mSurfaceView.getHolder().addCallback(surfaceViewCallback);
        mSurfaceView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d("SurfaceView", "onViewDetachedFromWindow， surface = " + getSurface());
                }

                // Each call reads the holder's current surface, so it undoes the entries that
                // surfaceCreated added for that surface.
                SurfaceUtilKt.removeSurfaceToSurfaceHolder(mSurfaceView.getHolder().getSurface());
                SurfaceUtilKt.removeSurfaceToListener(mSurfaceView.getHolder().getSurface());
                SurfaceUtilKt.removeSurfaceToNativeRender(mSurfaceView.getHolder().getSurface());
                // Once detached, a refresh that refreshSurface requested is dropped instead of
                // being carried out on the next selection.
                pendingRefreshSurfaceView = false;
            }
        });
    }

    // Debug log routed through LogLancet.
    public static int logD(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    @Override
    public void addLifecycleListener(VideoSurfaceLifecycleListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(VideoSurfaceLifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public View getView() {
        return mSurfaceView;
    }

    /**
     * True only while the holder's Surface is valid, which for a SurfaceView is between
     * surfaceCreated and surfaceDestroyed.
     */
    @Override
    public boolean isTextureAvailable() {
        return mSurfaceView.getHolder().getSurface().isValid();
    }

    /**
     * The surface lifecycle calls go to VideoSurfaceHolderUtils under different names: this one to
     * onHolderAttached, reCreateSurface to onPageStop and release to onPageDestroy.
     */
    @Override
    public void markNeedReCreateSurface() {
        VideoSurfaceHolderUtils.onHolderAttached(this);
    }

    @Override
    public void reCreateSurface() {
        VideoSurfaceHolderUtils.onPageStop(this);
    }

    @Override
    public void release() {
        VideoSurfaceHolderUtils.onPageDestroy(this);
    }

    /**
     * hold, relax and resume only log here; unlike the TextureView wrapper, nothing is retained.
     */
    @Override
    public void hold() {
        logD(TAG, "surfaceView hold");
    }

    @Override
    public void relax() {
        logD(TAG, "surfaceView relax");
    }

    @Override
    public int viewType() {
        // Returns 1, where TextureViewWrapper returns 0, so callers can tell the two holder kinds
        // apart.
        return 1;
    }

    @Override
    public Surface getSurface() {
        return mSurfaceView.getHolder().getSurface();
    }

    @Override
    public void resume() {
        logD(TAG, "surfaceView resume");
    }

    @Override
    public void onHolderBind(View targetView) {
        // mCreator is overwritten even when the tag is missing; in that case mSurfaceView stays
        // the same and nothing is re-registered.
        mCreator = (SurfaceViewCreator) targetView.getTag(R.id.simplayer_api_surface_id);
        if (mCreator != null) {
            mSurfaceView = mCreator.bindSurfaceView(targetView);
            // Removing the callback before adding it means it is registered once, whether or not
            // the bound view already had it.
            mSurfaceView.getHolder().removeCallback(surfaceViewCallback);
            mSurfaceView.getHolder().addCallback(surfaceViewCallback);
            if (PlayerLog.DEBUG) {
                PlayerLog.d("SurfaceView", "onHolderBind, surface = " + getSurface());
            }

            SurfaceUtilKt.addSurfaceToListener(mSurfaceView.getHolder().getSurface(), this);
        }
    }

    @Override
    public void onHolderUnbind(View view) {
        mCreator = (SurfaceViewCreator) view.getTag(R.id.simplayer_api_surface_id);
        if (mCreator != null) {
            // The callback is removed before the creator unbinds the view, so later holder events
            // for that view no longer reach this wrapper's listeners.
            mSurfaceView.getHolder().removeCallback(surfaceViewCallback);
            mCreator.unbindSurfaceView(view);
            if (PlayerLog.DEBUG) {
                PlayerLog.d("SurfaceView", "onHolderUnbind, surface = " + getSurface());
            }

            SurfaceUtilKt.removeSurfaceToListener(mSurfaceView.getHolder().getSurface());
        }
    }

    @Override
    public ImageView getSurfaceViewBackImageView() {
        // Returns null when no creator was found by the constructor or by the last bind or unbind.
        return mCreator != null ? mCreator.getBackImageViewBySurfaceView(mSurfaceView) : null;
    }

    @Override
    public FrameLayout getSurfaceViewSmartFrameLayout() {
        return mCreator != null ? mCreator.getSmartFrameLayoutBySurfaceView(mSurfaceView) : null;
    }

    @Override
    public void onPageResume() {
        resetSurfaceViewIfNeed();
    }

    /**
     * Example: onPagePause sets paused true and destroyed false; if surfaceDestroyed fires before
     * resume, destroyed becomes true and no toggle happens; if it never fires, the view is
     * switched GONE then VISIBLE to force a fresh surface.
     */
    private void resetSurfaceViewIfNeed() {
        if (isHolderInPaused && !isSurfaceDestroyed) {
            if (PlayerLog.DEBUG) {
                PlayerLog.d("SurfaceView", "resetSurfaceViewIfNeed, abnormal case and call SurfaceView GONE/VISIBLE");
            }

            mSurfaceView.setVisibility(View.GONE);
            mSurfaceView.setVisibility(View.VISIBLE);
        }
        isHolderInPaused = false;
    }

    @Override
    public void onPagePause() {
        isHolderInPaused = true;
        isSurfaceDestroyed = false;
    }

    @Override
    public void setToFakeSurface(boolean isToFakeSurface) {
        this.isToFakeSurface = isToFakeSurface;
    }

    private boolean pendingRefreshSurfaceView = false;

    /**
     * A refresh requested by refreshSurface is carried out only here, on the next selection.
     */
    @Override
    public void onSelected(boolean isSelected) {
        if (PlayerLog.DEBUG) {
            PlayerLog.d("SurfaceView", "onSelected, isSelected = " + isSelected + ", surface = " + getSurface());
        }

        if (isSelected) {
            if (pendingRefreshSurfaceView) {
                if (PlayerLog.DEBUG) {
                    PlayerLog.d("SurfaceView", "onSelected, return this surfaceview, try refreshsurface");
                }

                pendingRefreshSurfaceView = false;
                mSurfaceView.setVisibility(View.GONE);
                mSurfaceView.setVisibility(View.VISIBLE);
            }
            // 挪进屏幕
            mSurfaceView.setTranslationX(0f);
        } else {
            // 移除屏幕
            mSurfaceView.setTranslationX(getScreenWidth(mSurfaceView.getContext()) * 2f);
        }
    }

    @Override
    public void refreshSurface(String formString) {
        // The reason string is ignored, and the flag waits until onSelected(true) or a detach
        // clears it.
        pendingRefreshSurfaceView = true;
    }

    @Override
    public void refreshSurfaceDirectly(String formString) {
        if (PlayerLog.DEBUG) {
            PlayerLog.d("SurfaceView", "refreshSurfaceDirectly, reason = " + formString + ", surface = " + getSurface());
        }

        mSurfaceView.setVisibility(View.GONE);
        mSurfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Intentionally left empty for SurfaceView.
     */
    @Override
    public void reuseSurface(boolean isSelected, String from) {
    }

    @Override
    public boolean isToFakeSurface() {
        return isToFakeSurface;
    }

    /**
     * Shared by all instances; once a positive width is cached it is never read again, while zero
     * or a negative result is queried again on the next call.
     */
    private static int screenWidth = 0;

    private static int getScreenWidth(Context context) {
        if (screenWidth <= 0) {
            screenWidth = ScreenUtils.getScreenWidth(context);
        }
        return screenWidth;
    }
}

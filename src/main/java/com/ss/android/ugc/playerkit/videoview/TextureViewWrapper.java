/*
 * Wraps a KeepSurfaceTextureView as a VideoSurfaceHolder and passes its four SurfaceTexture
 * callbacks on to the registered lifecycle listeners. hold and relax decide whether a destroyed
 * SurfaceTexture is kept rather than released by the TextureView, and release frees the kept one.
 * Surface recreation, availability and resume are handed to the view, while bind and page events
 * go to VideoSurfaceHolderUtils. Both constructors finish in initView, which installs the single
 * texture listener.
 */
package com.ss.android.ugc.playerkit.videoview;

import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextureViewWrapper implements VideoSurfaceHolder {
    private final KeepSurfaceTextureView mTextureView;

    /**
     * Adds the view at index 0 with full-size params that match the container type, so it sits
     * behind any existing children.
     */
    public TextureViewWrapper(ViewGroup viewGroup) {
        logD("VideoSurfaceHolderImpl", "use textureView");
        mTextureView = new KeepSurfaceTextureView(viewGroup.getContext());
        ViewGroup.LayoutParams params;
        if (viewGroup instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        } else if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            params = layoutParams;
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        viewGroup.addView(mTextureView, 0, params);
        initView();
    }

    /**
     * The supplied view is not added to any parent here; the caller owns its placement.
     */
    public TextureViewWrapper(KeepSurfaceTextureView textureView) {
        this.mTextureView = textureView;
        initView();
    }

    // Debug log routed through LogLancet.
    public static int logD(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    /**
     * Non-null only after a destroy that happened while held; release frees it.
     */
    private SurfaceTexture heldSurfaceTexture;
    private boolean shouldHoldSurface;

    private void initView() {
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Every new texture clears the hold flag, so hold must be called again for each
                // surface that should outlive its destruction.
                shouldHoldSurface = false;
                CopyOnWriteArrayList<VideoSurfaceLifecycleListener> listenerList = listeners;
                // When the setting is on, the CopyOnWriteArrayList is iterated directly, since its
                // iterator is already a snapshot; otherwise each callback first copies the list
                // into a new ArrayList.
                List<VideoSurfaceLifecycleListener> iterator = PlayerSettingCenter.getCallbackOptModel().getEnableSurfaceUpdateOpt() ?
                        listenerList : new ArrayList<>(listeners);
                for (VideoSurfaceLifecycleListener listener : iterator) {
                    listener.onSurfaceAvailable(width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                CopyOnWriteArrayList<VideoSurfaceLifecycleListener> listenerList = listeners;
                List<VideoSurfaceLifecycleListener> iterator = PlayerSettingCenter.getCallbackOptModel().getEnableSurfaceUpdateOpt() ?
                        listenerList : new ArrayList<>(listeners);
                for (VideoSurfaceLifecycleListener listener : iterator) {
                    listener.onSurfaceDestroyed();
                }
                // Per the TextureView contract, returning true lets the view release the
                // SurfaceTexture, while returning false leaves that to the owner. Example: hold()
                // then destroy stores the texture and returns false; without hold, the field is
                // cleared and true is returned.
                heldSurfaceTexture = shouldHoldSurface ? surface : null;
                return !shouldHoldSurface;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                CopyOnWriteArrayList<VideoSurfaceLifecycleListener> listenerList = listeners;
                List<VideoSurfaceLifecycleListener> iterator = PlayerSettingCenter.getCallbackOptModel().getEnableSurfaceUpdateOpt() ?
                        listenerList : new ArrayList<>(listeners);
                for (VideoSurfaceLifecycleListener listener : iterator) {
                    listener.onSurfaceTextureSizeChanged(width, height);
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                CopyOnWriteArrayList<VideoSurfaceLifecycleListener> listenerList = listeners;
                // This callback fires for every frame, so with the setting off, a copy of the list
                // is made per frame.
                List<VideoSurfaceLifecycleListener> iterator = PlayerSettingCenter.getCallbackOptModel().getEnableSurfaceUpdateOpt() ?
                        listenerList : new ArrayList<>(listeners);
                for (VideoSurfaceLifecycleListener listener : iterator) {
                    listener.onSurfaceTextureUpdated(surface);
                }
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when
     * initView installs the callbacks that read it. Duplicates are allowed: a listener added twice
     * is notified twice, and remove drops only one copy.
     */
    private CopyOnWriteArrayList<VideoSurfaceLifecycleListener> listeners = new CopyOnWriteArrayList<>();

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
        return mTextureView;
    }

    @Override
    public boolean isTextureAvailable() {
        return mTextureView.isTextureAvailable();
    }

    @Override
    public void markNeedReCreateSurface() {
        mTextureView.markNeedReCreateSurface();
    }

    @Override
    public void reCreateSurface() {
        mTextureView.reCreateSurface();
    }

    @Override
    public void release() {
        logD("VideoSurfaceHolderImpl", "release SurfaceTexture:" + heldSurfaceTexture);
        // Frees only a texture kept by a held destroy; if nothing was held, this is a no-op apart
        // from logging.
        if (heldSurfaceTexture != null) {
            heldSurfaceTexture.release();
        }
    }

    @Override
    public void hold() {
        shouldHoldSurface = true;
    }

    @Override
    public void relax() {
        shouldHoldSurface = false;
    }

    @Override
    @VideoSurfaceHolder.ViewType
    public int viewType() {
        // Returns 0, where SurfaceViewWrapper returns 1.
        return 0;
    }

    @Override
    public Surface getSurface() {
        return mTextureView.getSurface();
    }

    @Override
    public void resume() {
        mTextureView.resume();
    }

    @Override
    public void onHolderBind(View targetView) {
        VideoSurfaceHolderUtils.onHolderBind(this, targetView);
    }

    @Override
    public void onHolderUnbind(View view) {
        VideoSurfaceHolderUtils.onHolderUnbind(this, view);
    }

    @Override
    public ImageView getSurfaceViewBackImageView() {
        return VideoSurfaceHolderUtils.getSurfaceViewBackImageView(this);
    }

    @Override
    public FrameLayout getSurfaceViewSmartFrameLayout() {
        return VideoSurfaceHolderUtils.getSurfaceViewSmartFrameLayout(this);
    }

    @Override
    public void onPageResume() {
        VideoSurfaceHolderUtils.onPageResume(this);
    }

    @Override
    public void onPagePause() {
        VideoSurfaceHolderUtils.onPagePause(this);
    }

    /**
     * Fake surfaces are not supported here: the setter ignores its argument and isToFakeSurface
     * always returns false.
     */
    @Override
    public void setToFakeSurface(boolean isToFakeSurface) {
    }

    /**
     * Selection has no effect on a TextureView holder.
     */
    @Override
    public void onSelected(boolean isSelected) {

    }

    @Override
    public boolean isToFakeSurface() {
        return false;
    }
}

/*
 * Hosts video output in a texture-based view and relays its surface events to registered
 * listeners. The parent-taking constructor builds the view and inserts it into the parent, while
 * the other adopts a ready-made view; both then install one SurfaceTextureListener whose four
 * callbacks each loop over the listener list. Surface access, availability and recreation go to
 * the view, while page and bind events are handed to VideoSurfaceHolderUtils. Listeners can be
 * registered at any time, because each dispatch iterates a snapshot of the list.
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

import java.util.concurrent.CopyOnWriteArrayList;

public class TextureViewWrapperV2 implements VideoSurfaceHolder {
    private final KeepSurfaceTextureViewV2 mTextureView;
    /**
     * Copy-on-write, so a listener that adds or removes listeners from inside a callback changes
     * only later dispatches and never breaks the loop in progress.
     */
    private CopyOnWriteArrayList<VideoSurfaceLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public TextureViewWrapperV2(ViewGroup parent) {
        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "use textureViewV2");
        mTextureView = new KeepSurfaceTextureViewV2(parent.getContext());
        ViewGroup.LayoutParams params;
        // Layout params must match the parent's class; every branch fills the parent, and the
        // frame and relative branches also center the view.
        if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            );
        } else if (parent instanceof RelativeLayout){
            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ((RelativeLayout.LayoutParams)params).addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Index 0 makes the texture view the parent's first child, so by default it draws beneath
        // the parent's other children.
        parent.addView(mTextureView, 0, params);
        initView();
    }

    /**
     * Adopts a view the caller has already placed; nothing is added to a layout here.
     */
    public TextureViewWrapperV2(KeepSurfaceTextureViewV2 textureView) {
        mTextureView = textureView;
        initView();
    }

    private void initView() {
                    // A TextureView holds only one SurfaceTextureListener, so this one fans each
                    // event out to every registered listener.
                    mTextureView.setSurfaceTextureListener(
                            new TextureView.SurfaceTextureListener() {
                                @Override
                                public void onSurfaceTextureAvailable(
                                        SurfaceTexture surface, int width, int height) {
                                    for(VideoSurfaceLifecycleListener listener:listeners){
                                        listener.onSurfaceAvailable(width, height);
                                    }
                                }

                                @Override
                                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                                    for(VideoSurfaceLifecycleListener listener:listeners){
                                        listener.onSurfaceDestroyed();
                                    }
                                    // Returning true lets the TextureView release the
                                    // SurfaceTexture itself once this callback returns.
                                    return true;
                                }

                                @Override
                                public void onSurfaceTextureSizeChanged(
                                        SurfaceTexture surface, int width, int height) {
                                    for(VideoSurfaceLifecycleListener listener:listeners){
                                        listener.onSurfaceTextureSizeChanged(width, height);
                                    }
                                }

                                @Override
                                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                                    for(VideoSurfaceLifecycleListener listener:listeners){
                                        listener.onSurfaceTextureUpdated(surface);
                                    }
                                }
                            });
    }


    @Override
    public Surface getSurface() {
        return mTextureView.getSurface();
    }

    @Override
    public void removeLifecycleListener(VideoSurfaceLifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addLifecycleListener(VideoSurfaceLifecycleListener listener) {
        listeners.add(listener);
    }

    @Override
    @ViewType
    public int viewType() {
        // Always TEXTURE_VIEW, whichever constructor built the wrapper.
        return TEXTURE_VIEW;
    }

    @Override
    public View getView() {
        return mTextureView;
    }

    /**
     * The fake-surface flag is not stored: the setter does nothing and the getter always returns
     * false.
     */
    @Override
    public void setToFakeSurface(boolean toFakeSurface) {

    }

    @Override
    public boolean isToFakeSurface() {
        return false;
    }

    @Override
    public boolean isTextureAvailable() {
        return mTextureView.isTextureAvailable();
    }

    @Override
    public void onHolderBind(View holderView) {
        // Bind, unbind and page events go to VideoSurfaceHolderUtils, whose shown hooks do nothing
        // and whose view getters return null.
        VideoSurfaceHolderUtils.onHolderBind(this, holderView);
    }

    @Override
    public void onHolderUnbind(View holderView) {
        VideoSurfaceHolderUtils.onHolderUnbind(this, holderView);
    }

    @Override
    public void onSelected(boolean selected) {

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
    public void onPagePause() {
        VideoSurfaceHolderUtils.onPagePause(this);
    }

    @Override
    public void onPageResume() {
        VideoSurfaceHolderUtils.onPageResume(this);
    }

    @Override
    public void markNeedReCreateSurface() {
        if(mTextureView != null) {
            mTextureView.markNeedReCreateSurface();
        }
    }

    @Override
    public void reCreateSurface() {
        if(mTextureView != null) {
            mTextureView.reCreateSurface();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void relax() {
        // Relax and hold only write a debug log; the surface is left as it is.
        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "relax ");
    }

    @Override
    public void hold() {
        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "hold ");
    }

    @Override
    public void release() {
        LogLancet.printLog(Level.D, "VideoSurfaceHolderImpl", "release mTextureView :" +mTextureView);
        // Releases the view's resources; registered listeners stay in the list.
        mTextureView.release();
    }
}

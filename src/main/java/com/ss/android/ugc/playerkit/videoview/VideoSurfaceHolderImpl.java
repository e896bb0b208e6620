/*
 * Chooses a surface backend (surface control, surface view or a texture-view wrapper) and forwards
 * every holder call to it. The static factories weigh caller flags against Config,
 * PlayerSettingCenter, the API level and the chipset, store the backend in wrapper, and tag its
 * view with the new holder. wrap() reads that tag back, so one texture view yields one holder.
 * Some delegating methods guard against a null wrapper and some do not.
 */
package com.ss.android.ugc.playerkit.videoview;

import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.Config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoSurfaceHolderImpl implements VideoSurfaceHolder {
    /**
     * Set by every factory; stays null only after the no-arg constructor, and then the unguarded
     * delegating methods throw NullPointerException.
     */
    protected VideoSurfaceHolder wrapper;

    public VideoSurfaceHolderImpl() {
    }

    public VideoSurfaceHolderImpl(VideoSurfaceHolder wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Passing boolean false picks the boolean overload; with no surface view requested,
     * create(parent, false, false) fails both surface checks and yields a plain texture wrapper.
     */
    public static VideoSurfaceHolderImpl create(ViewGroup parent) {
        return create(parent, false);
    }

    /**
     * Surface control needs both the Config flag and TYPE_SURFACE_CONTROL; surface view needs
     * TYPE_SURFACE_VIEW and a device not excluded by the MTK check. Anything else, including
     * TYPE_SURFACE_CONTROL with the flag off, gets a non-V2 texture wrapper.
     */
    public static VideoSurfaceHolderImpl create(ViewGroup parent, @SurfaceType int surfaceType) {
        VideoSurfaceHolderImpl videoSurfaceHolder = new VideoSurfaceHolderImpl();
        if (Config.getInstance().isUseSurfaceControl() && surfaceType == SurfaceType.TYPE_SURFACE_CONTROL) {
            videoSurfaceHolder.wrapper = new SurfaceControlWrapper(parent);
        } else if (surfaceType == SurfaceType.TYPE_SURFACE_VIEW && !isMTKDeviceAndNotEnabledSurfaceView()) {
            videoSurfaceHolder.wrapper = new SurfaceViewWrapper(parent);
        } else {
            initTextureViewWrapper(false, videoSurfaceHolder, parent);
        }
        // The tag links the view back to its holder so wrap() can return this holder instead of
        // making a second one.
        videoSurfaceHolder.getView().setTag(videoSurfaceHolder);
        return videoSurfaceHolder;
    }

    /**
     * Downgrades a surface-view request on MTK devices before delegating, since the three-argument
     * overload does not run that check itself.
     */
    public static VideoSurfaceHolderImpl create(ViewGroup parent, boolean isUseSurfaceView) {
        if (isUseSurfaceView && isMTKDeviceAndNotEnabledSurfaceView()) {
            isUseSurfaceView = false;
        }
        return create(parent, isUseSurfaceView, false);
    }

    public static VideoSurfaceHolderImpl create(ViewGroup parent, boolean isUseSurfaceView, boolean trueForceSurfaceView) {
        VideoSurfaceHolderImpl videoSurfaceHolder = new VideoSurfaceHolderImpl();
        // Surface control wins whenever Config allows it and a surface view was requested, even if
        // trueForceSurfaceView is also set.
        if (Config.getInstance().isUseSurfaceControl() && isUseSurfaceView) {
            videoSurfaceHolder.wrapper = new SurfaceControlWrapper(parent);
        } else if ((isEnableSurfaceView() && trueForceSurfaceView) || (Config.getInstance().isUseSurfaceView() && isUseSurfaceView)) {
            videoSurfaceHolder.wrapper = new SurfaceViewWrapper(parent);
        } else {
            initTextureViewWrapper(false, videoSurfaceHolder, parent);
        }
        videoSurfaceHolder.getView().setTag(videoSurfaceHolder);
        return videoSurfaceHolder;
    }

    /**
     * Same selection as the three-argument overload, except that the texture fallback can be the
     * V2 wrapper.
     */
    public static VideoSurfaceHolderImpl create(ViewGroup parent, boolean isUseSurfaceView, boolean trueForceSurfaceView, boolean useTextureV2) {
        VideoSurfaceHolderImpl videoSurfaceHolder = new VideoSurfaceHolderImpl();
        if (Config.getInstance().isUseSurfaceControl() && isUseSurfaceView) {
            videoSurfaceHolder.wrapper = new SurfaceControlWrapper(parent);
        } else if ((isEnableSurfaceView() && trueForceSurfaceView) || (Config.getInstance().isUseSurfaceView() && isUseSurfaceView)) {
            videoSurfaceHolder.wrapper = new SurfaceViewWrapper(parent);
        } else {
            initTextureViewWrapper(useTextureV2, videoSurfaceHolder, parent);
        }
        videoSurfaceHolder.getView().setTag(videoSurfaceHolder);
        return videoSurfaceHolder;
    }

    /**
     * Never forces a surface view; trueForceSurfaceView is passed as false.
     */
    public static VideoSurfaceHolderImpl createInstance(ViewGroup parent, boolean isUseSurfaceView, boolean useTextureV2) {
        return create(parent, isUseSurfaceView, false, useTextureV2);
    }

    /**
     * Skips every surface check, though the texture wrapper may still be the reuse variant when
     * PlayerSettingCenter enables surface texture reuse.
     */
    public static VideoSurfaceHolderImpl createTextureView(ViewGroup parent) {
        VideoSurfaceHolderImpl videoSurfaceHolder = new VideoSurfaceHolderImpl();
        initTextureViewWrapper(false, videoSurfaceHolder, parent);
        videoSurfaceHolder.getView().setTag(videoSurfaceHolder);
        return videoSurfaceHolder;
    }

    private static void initTextureViewWrapper(boolean useTexturev2, VideoSurfaceHolderImpl
            videoSurfaceHolder, ViewGroup parent) {
        // V2 takes priority: useTexturev2 true ignores the reuse setting entirely.
        videoSurfaceHolder.wrapper = useTexturev2 ? new TextureViewWrapperV2(parent) : PlayerSettingCenter.getEnableSurfaceTextureReuse() ? new DTextureViewWrapper(parent) : new TextureViewWrapper(parent);
    }

    /**
     * Returns the holder already in the view's tag if present; otherwise wraps the view in a
     * TextureViewWrapper and tags it, so repeat calls get the same holder.
     */
    public static VideoSurfaceHolderImpl wrap(KeepSurfaceTextureView textureView) {
        Object tag = textureView.getTag();
        if (tag instanceof VideoSurfaceHolderImpl) {
            return (VideoSurfaceHolderImpl) tag;
        }
        VideoSurfaceHolderImpl videoSurfaceHolder = new VideoSurfaceHolderImpl();
        videoSurfaceHolder.wrapper = new TextureViewWrapper(textureView);
        textureView.setTag(videoSurfaceHolder);
        return videoSurfaceHolder;
    }

    private static boolean isEnableSurfaceView() {
        int SDK_INT = Build.VERSION.SDK_INT;
        return SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Cached chipset check: -1 until first computed, then 0 or 1 for the rest of the process,
     * since nothing resets it.
     */
    private static int chipsetIsMTK = -1;
    private static final int CHIPSET_NOT_FETCHED = -1;
    private static final int CHIPSET_NOT_MTK = 0;
    private static final int CHIPSET_MTK = 1;

    private static boolean isMTKDeviceAndNotEnabledSurfaceView() {
        // When PlayerSettingCenter enables surface views on MTK devices the answer is false and
        // the hardware string is not read, so the cache fills only on a call with that setting
        // off.
        if (!PlayerSettingCenter.getEnableSurfaceViewForMtkDevices()) {
            if (chipsetIsMTK == CHIPSET_NOT_FETCHED) {
                // matches requires the whole string to fit, so "mt6765" and "mt" match while
                // "MT6765" and "mt6765a" do not.
                if (Build.HARDWARE.matches("mt[0-9]*")) {
                    LogLancet.printLog(Level.D, "SurfaceView", "on MTK device");//MTK chipset
                    chipsetIsMTK = CHIPSET_MTK;
                } else {
                    LogLancet.printLog(Level.D, "SurfaceView", "not on MTK device");
                    chipsetIsMTK = CHIPSET_NOT_MTK;
                }
            }
            return chipsetIsMTK == CHIPSET_MTK;
        }
        return false;
    }

    /**
     * No null check here, nor in removeLifecycleListener, viewType, isTextureAvailable, the
     * fake-surface pair, getView, getSurface, resume, relax or hold.
     */
    @Override
    public void addLifecycleListener(VideoSurfaceLifecycleListener listener) {
        wrapper.addLifecycleListener(listener);
    }

    @Override
    public void removeLifecycleListener(VideoSurfaceLifecycleListener listener) {
        wrapper.removeLifecycleListener(listener);
    }

    @ViewType
    @Override
    public int viewType() {
        return wrapper.viewType();
    }

    @Override
    public void release() {
        if (wrapper != null) {
            wrapper.release();
        }
    }

    @Override
    public boolean isTextureAvailable() {
        return wrapper.isTextureAvailable();
    }

    @Override
    public void onHolderBind(View holderView) {
        if (wrapper != null) {
            wrapper.onHolderBind(holderView);
        }
    }

    @Override
    public void onHolderUnbind(View holderView) {
        if (wrapper != null) {
            wrapper.onHolderUnbind(holderView);
        }
    }

    @Override
    public void onSelected(boolean selected) {
        if (wrapper != null) {
            wrapper.onSelected(selected);
        }
    }

    /**
     * Returns false whatever backend was chosen; viewType() reports the actual kind.
     */
    public boolean isUseSurfaceView() {
        return false;
    }

    @Override
    public void setToFakeSurface(boolean isToFakeSurface) {
        wrapper.setToFakeSurface(isToFakeSurface);
    }

    @Override
    public boolean isToFakeSurface() {
        return wrapper.isToFakeSurface();
    }

    @Override
    public ImageView getSurfaceViewBackImageView() {
        return wrapper != null ? wrapper.getSurfaceViewBackImageView() : null;
    }

    @Override
    public FrameLayout getSurfaceViewSmartFrameLayout() {
        return wrapper != null ? wrapper.getSurfaceViewSmartFrameLayout() : null;
    }

    @Override
    public void onPagePause() {
        if (wrapper != null) {
            wrapper.onPagePause();
        }
    }

    @Override
    public void onPageResume() {
        if (wrapper != null) {
            wrapper.onPageResume();
        }
    }

    @Override
    public void markNeedReCreateSurface() {
        if (wrapper != null) {
            wrapper.markNeedReCreateSurface();
        }
    }

    @Override
    public void reCreateSurface() {
        if (wrapper != null) {
            wrapper.reCreateSurface();
        }
    }

    @Override
    public View getView() {
        return wrapper.getView();
    }

    @Override
    public Surface getSurface() {
        return wrapper.getSurface();
    }

    @Override
    public void resume() {
        wrapper.resume();
    }

    @Override
    public void relax() {
        wrapper.relax();
    }

    @Override
    public void hold() {
        wrapper.hold();
    }

    /**
     * Exposes the chosen backend, or null after the no-arg constructor.
     */
    public VideoSurfaceHolder getWrapper() {
        return wrapper;
    }

    /**
     * Source-only constants for create(ViewGroup, int). TYPE_TEXTURE_VIEW is never tested; any
     * value other than the two checked ones yields a texture wrapper.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SurfaceType {
        int TYPE_SURFACE_VIEW = 1;
        int TYPE_TEXTURE_VIEW = 2;
        int TYPE_SURFACE_CONTROL = 3;
    }
}

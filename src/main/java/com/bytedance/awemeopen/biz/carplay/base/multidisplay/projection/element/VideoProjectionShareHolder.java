package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.element;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext;
import com.bytedance.awemeopen.infra.base.player.IAoPlayer;
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource;

/**
 * 上屏共享元素holder，存储上屏共享属性
 */
public interface VideoProjectionShareHolder {

    /**
     * Unlike VideoProjectionViewElementAbility, this holder exposes a FragmentActivity, a container view and
     * userSingleClick instead of an Activity and a size view.
     */
    FragmentActivity activity();

    ViewGroup containerView(); //给Window上屏的View父容器

    IAoPlayer videoPlayer(); //上屏共享播放器

    PlayerContext videoPlayerContext();

    void userSingleClick();

    void saveSurfaceSource(AbsSurfaceSource surfaceSource); //上屏专用的surface

    boolean isVideoProjecting(); //当前是否正在上屏播放
}

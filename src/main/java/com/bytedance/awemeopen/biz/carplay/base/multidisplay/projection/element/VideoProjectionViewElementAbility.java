/*
 * Abilities a view element must expose for projection: its Activity, the shared player and its
 * context, the view giving the video size, a store for the projection surface, and whether
 * projection is active.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.element;

import android.app.Activity;
import android.view.View;

import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext;
import com.bytedance.awemeopen.infra.base.player.IAoPlayer;
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource;

public interface VideoProjectionViewElementAbility {

    Activity activity();

    IAoPlayer videoPlayer();

    PlayerContext videoPlayerContext();

    View videoSizeView();

    void saveSurfaceSource(AbsSurfaceSource surfaceSource); //上屏专用的surface

    boolean isVideoProjecting(); //当前是否正在上屏播放
}

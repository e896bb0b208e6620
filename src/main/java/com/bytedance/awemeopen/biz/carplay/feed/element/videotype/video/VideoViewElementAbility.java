/*
 * Supplies a video view element with what it renders and plays through: the view sized for the
 * video, the Activity, the IAoPlayer with its PlayerContext, and projection state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video;

import android.app.Activity;
import android.view.View;

import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext;
import com.bytedance.awemeopen.infra.base.player.IAoPlayer;
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource;

public interface VideoViewElementAbility {
    View videoSizeView();
    Activity activity();

    IAoPlayer videoPlayer();

    PlayerContext videoPlayerContext();

    /**
     * Passes a surface source back to the host.
     */
    void saveSurfaceSource(AbsSurfaceSource surfaceSource);

    boolean isVideoProjecting();
}

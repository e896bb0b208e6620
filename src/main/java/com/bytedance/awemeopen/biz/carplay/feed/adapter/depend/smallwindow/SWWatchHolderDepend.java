/*
 * Gives a small-window watch feed holder what it needs from its host: the player and its context,
 * the owning fragment, activity and container view. It also carries the actions a holder triggers
 * for an Aweme, such as digg, follow, author page, comments and mask layer, plus projection exit
 * and switching to listen. Holders call these rather than reaching into the host.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.smallwindow;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.infra.base.player.IAoPlayer;
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource;

public interface SWWatchHolderDepend {

    IAoPlayer videoPlayer();

    PlayerContext videoPlayerContext();

    SWWatchFeedFragment fragment();

    FragmentActivity activity();

    ViewGroup containerView();

    void saveSurfaceSource(AbsSurfaceSource absSurfaceSource);

    boolean isVideoProjecting();

    void goToAuthorPage(Aweme aweme, String enterFrom);

    void showMaskLayer(Aweme aweme);

    void digg(Aweme aweme);

    void undigg(Aweme aweme);

    void follow(Aweme aweme);

    void unfollow(Aweme aweme);

    void userSingleClick();

    void showDiggEffect(float rawX, float rawY);
    /**
     * The host receives the mix id, an operate code and an episode number and decides what they
     * mean.
     */
    void onClickMixCollect(String mixId, int operate, int episode);

    int isInMixCollect();

    void openCommentList(Aweme aweme);

    void closeCommentList();

    void exitVideoProjection();

    void toListen();
}

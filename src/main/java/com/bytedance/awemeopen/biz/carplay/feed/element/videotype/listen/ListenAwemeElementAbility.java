/*
 * Lists what a listen element asks of its host: whether it may show, handling of a menu click on
 * an Aweme, projection state and the FragmentActivity.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.listen;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface ListenAwemeElementAbility {
    boolean canShowListenAweme();
    void onClickListenMenu(Aweme aweme);
    boolean isVideoProjecting();
    FragmentActivity activity();
}

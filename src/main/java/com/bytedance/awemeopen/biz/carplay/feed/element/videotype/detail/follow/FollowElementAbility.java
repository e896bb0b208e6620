/*
 * Callback for a tap on the follow control of an Aweme.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.follow;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface FollowElementAbility {
    void onClickFollow(Aweme aweme);
}

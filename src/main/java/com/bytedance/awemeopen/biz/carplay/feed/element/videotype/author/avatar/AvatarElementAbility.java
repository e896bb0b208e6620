/*
 * Callbacks for an author avatar: handle taps, report projection state and whether taps are
 * allowed.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface AvatarElementAbility {

    void onClickAvatar(Aweme aweme);

    boolean isVideoProjecting();

    boolean canClickAvatar();
}

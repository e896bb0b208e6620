/*
 * Lets a more-menu element ask its host to show a mask layer for an Aweme.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface MoreMenuElementAbility {
    void showMaskLayer(Aweme aweme);
}

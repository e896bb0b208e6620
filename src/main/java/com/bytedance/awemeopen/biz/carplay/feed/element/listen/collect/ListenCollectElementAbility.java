/*
 * Host callback for the listen view's collect-button click on an Aweme.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.collect;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface ListenCollectElementAbility {

    void onCollectBtnClick(Aweme aweme);
}

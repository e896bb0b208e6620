/*
 * Host callback for a collect-button click on an Aweme.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.collect;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface CollectElementAbility {

    void onCollectBtnClick(Aweme aweme);
}

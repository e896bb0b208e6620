/*
 * Callback for tapping the watch menu of an Aweme in listen mode.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.watch;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface ListenWatchAwemeElementAbility {

    public void onClickWatchMenu(Aweme aweme);
}

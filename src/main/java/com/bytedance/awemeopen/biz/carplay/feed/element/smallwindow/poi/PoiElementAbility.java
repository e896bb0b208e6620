/*
 * Lets a small-window element open an Aweme's POI and ask whether to show it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.smallwindow.poi;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

public interface PoiElementAbility {
    public void openPoi(Aweme aweme);

    public boolean isShowPoi();

}

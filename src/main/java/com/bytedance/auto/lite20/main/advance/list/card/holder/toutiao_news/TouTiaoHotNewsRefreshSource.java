/*
 * Names the two triggers for a hot news refresh: fragment start and holder view update.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.toutiao_news;

public enum TouTiaoHotNewsRefreshSource {
    /**
     * 由Fragment启动的时候触发
     */
    FROM_FRAGMENT_ON_START,
    /**
     * 由当前Holder刷新Item状态的时候触发
     */
    FROM_HOLDER_UPDATE_VIEW,
}

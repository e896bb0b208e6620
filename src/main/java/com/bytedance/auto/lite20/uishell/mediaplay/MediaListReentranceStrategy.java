package com.bytedance.auto.lite20.uishell.mediaplay;

import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList;

/**
 * Decides whether an incoming media list counts as the one already current.
 */
public interface MediaListReentranceStrategy {

    /**
     * @param current 当前的 MediaList
     * @param incoming 新的 MediaList
     *
     * @return 判断两个 MediaList 是否是同一个
     */
    boolean areSameMediaList(IMediaList current, IMediaList incoming);
}

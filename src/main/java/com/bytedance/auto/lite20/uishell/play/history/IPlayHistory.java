package com.bytedance.auto.lite20.uishell.play.history;

import com.bytedance.auto.lite20.uishell.data.FeedItemModel;

/**
 * 视频播放的历史记录
 */
public interface IPlayHistory {

    /**
     * 上报当前的历史记录
     *
     * @param feedItemModel
     * @param currentActivePosition
     */
    void reportPlayHistory(FeedItemModel feedItemModel, int currentActivePosition);
}

/*
 * Declares a video list source driven by a link: page status, the list and the current selection
 * are exposed both as LiveData and as direct getters, the selection moves by video id, and the
 * player's list can be replaced with strings.
 */
package com.bytedance.auto.lite30.llm.video.core.api;

import androidx.lifecycle.LiveData;

import com.bytedance.auto.lite.base.core.state.PageStatus;
import com.bytedance.auto.lite30.llm.video.core.data.VideoItem;

import java.util.List;

public interface IVideoSearchApi {

    void setLink(String link);

    /**
     * 如果数据拉取失败，可以再次拉取数据
     */
    void retryFetchData();

    /// 数据

    LiveData<PageStatus> getDataStateLiveData();

    LiveData<Integer> getSelectedIndexLiveData();

    LiveData<VideoItem> getSelectedVideoLiveData();

    LiveData<List<VideoItem>> getVideoListLiveData();

    VideoItem getSelectedVideo();

    int getSelectedIndex();

    List<VideoItem> getVideoList();

    /// 切换item

    boolean selectByVideoId(String videoId);

    void release();

    void updatePlayerVideoList(List<String> videoList);
}

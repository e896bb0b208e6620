/*
 * Declares a POI list source driven by a link: page status, the list and the current selection are
 * exposed both as LiveData and as direct getters, and callers move the selection by index or one
 * step back or forward.
 */
package com.bytedance.auto.lite30.llm.lbs.core.api;

import androidx.lifecycle.LiveData;

import com.bytedance.auto.lite.base.core.state.PageStatus;
import com.bytedance.auto.lite30.llm.lbs.core.data.PoiItem;

import java.util.List;

public interface ILbsApi {

    void setLink(String link);

    /**
     * 如果数据拉取失败，可以再次拉取数据
     */
    void retryFetchData();

    /// 数据

    LiveData<PageStatus> getDataStateLiveData();

    LiveData<Integer> getSelectedIndexLiveData();

    LiveData<PoiItem> getSelectedPoiLiveData();

    LiveData<List<PoiItem>> getPoiListLiveData();

    PoiItem getSelectedPoi();

    int getSelectedIndex();

    List<PoiItem> getPoiList();

    /// 切换item

    boolean selectByIndex(int index);

    boolean selectPrevious();

    boolean selectNext();

    void release();

}

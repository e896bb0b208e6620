/*
 * Wraps a VideoSearchMgr tied to viewModelScope and republishes its state for the UI. Each item is
 * converted to Video, and a missing selection is replaced with Video.empty. Selection, link and
 * player-list calls pass straight through to the manager, and the manager is released when the
 * view model is cleared.
 */
package com.bytedance.auto.lite30.llm.video.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite30.llm.video.core.api.IVideoSearchApi
import com.bytedance.auto.lite30.llm.video.core.api.VideoSearchMgr
import com.bytedance.auto.lite30.llm.video.ui.data.Video
import com.bytedance.auto.lite30.llm.video.ui.data.toVideo

class VideoSearchViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "VideoSearchViewModel"
    }

    var isPageChangingConfiguration: Boolean = false

    private val videoSearchApi: IVideoSearchApi by lazy { VideoSearchMgr("", viewModelScope) }

    val videoListLiveData = videoSearchApi.videoListLiveData.map { list -> list.map { it.toVideo() } }

    val selectedVideoLiveData: LiveData<Video> by lazy {
        // distinctUntilChanged stops re-emitting when a new item converts to an equal Video, e.g.
        // repeated null selections all become Video.empty.
        videoSearchApi.selectedVideoLiveData.map { it?.toVideo() ?: Video.empty }.distinctUntilChanged()
    }

    val pageStatus: LiveData<PageStatus> get() = videoSearchApi.dataStateLiveData

    val selectedIndex: Int get() = videoSearchApi.selectedIndex

    val selectedIndexLiveData get() = videoSearchApi.selectedIndexLiveData

    /**
     * map results only track their source while observed, so without an active observer this
     * getter and videoList return the empty fallback.
     */
    val selectedVideo get() = selectedVideoLiveData.value ?: Video.empty

    val videoList get() = videoListLiveData.value ?: emptyList()

    override fun onCleared() {
        super.onCleared()
        videoSearchApi.release()
    }

    fun retryFetchData() {
        videoSearchApi.retryFetchData()
    }

    fun selectByVideoId(videoId: String?) = videoSearchApi.selectByVideoId(videoId)

    fun setLink(link: String) {
        videoSearchApi.setLink(link)
    }

    fun updatePlayerVideoList(list: List<String>) = videoSearchApi.updatePlayerVideoList(list)
}

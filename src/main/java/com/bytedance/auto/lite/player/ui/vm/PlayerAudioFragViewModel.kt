/*
 * Holds the audio player screen's state: load status, lyric visibility, the category tab list and
 * selection, and two one-shot flags. fetchAudioCategoryList loads the tabs on an IO coroutine only
 * when none are held. It posts the loaded list, or on failure posts ERROR(-1) and an empty list.
 * Because an empty list counts as no data, a later fetch retries.
 */
package com.bytedance.auto.lite.player.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.player.ui.state.ILoadState
import com.bytedance.auto.lite20.uishell.data.Tab
import com.bytedance.auto.lite20.uishell.repo.TabDataRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerAudioFragViewModel : BaseViewModel() {
    val displayStatusLiveData = MutableLiveData<ILoadState>()
    /**
     * Same object as displayStatusLiveData, so a write through either name reaches the same
     * observers.
     */
    private val _displayStatusLiveData = displayStatusLiveData
    private val _isLyricShowing = MutableLiveData<Boolean>()
    /**
     * Observers are notified only when the value differs from the last one, so showing lyrics
     * twice in a row fires once.
     */
    val isLyricShowing: LiveData<Boolean> = _isLyricShowing.distinctUntilChanged()
    val tabListLiveData = MutableLiveData<List<Tab>>()
    private var loadJob: Job? = null
    val selectedAudioCategory = MutableLiveData<Tab>()
    var hasAudioCategoryAutoDropDown = false

    var hasExeAutoSwitch2Lyrics = false

    /**
     * A null list and an empty list both count as missing, which is what lets a failed load be
     * fetched again.
     */
    private fun hasTabData() = tabListLiveData.value != null && tabListLiveData.value.isNullOrEmpty().not()

    fun changLyricState(isShow: Boolean) {
        _isLyricShowing.value = isShow
        if (isShow) {
            // Only ever set to true here, so once lyrics have been shown the flag stays true for
            // the life of this view model.
            hasExeAutoSwitch2Lyrics = true
        }
    }

    fun changeDisplayStatus(loadState: ILoadState) {
        _displayStatusLiveData.value = loadState
    }

    fun fetchAudioCategoryList(fromCategory: String) {
        if (!hasTabData()) {
            // Uses setValue, so fetchAudioCategoryList must be called on the main thread.
            changeDisplayStatus(ILoadState.LOADING)
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    // 通过接口获取列表
                    tabListLiveData.postValue(
                        TabDataRepo.loadTabList(
                            mapOf(
                                "from_category" to fromCategory,
                                "layout_style" to "vertical"
                            )
                        )
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // postValue is needed here because this block runs on the IO dispatcher.
                    _displayStatusLiveData.postValue(ILoadState.ERROR(-1))
                    tabListLiveData.postValue(emptyList())
                }
            }
        }
    }

    /**
     * False when no load was started, after it finishes or fails, or after onCleared drops the
     * job.
     */
    fun isLoading(): Boolean = loadJob?.isActive ?: false

    override fun onCleared() {
        // viewModelScope cancels the coroutine when the view model is cleared; this only drops the
        // reference.
        loadJob = null
    }

}

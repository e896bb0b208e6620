/*
 * Sums a RecyclerView's vertical scroll deltas into a running total and publishes every new total
 * through LiveData. Attach rvScrollListener to a list and observe offset to get the list's
 * accumulated scroll position.
 */
package com.bytedance.auto.lite20.main.advance.list.longvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import kotlin.properties.Delegates

class FadedSlideBgViewModel : BaseViewModel() {
    private val _offset: MutableLiveData<Int> = MutableLiveData()
    val offset: LiveData<Int> = _offset

    /**
     * Each assignment calls setValue, which must run on the main thread, where RecyclerView
     * delivers onScrolled.
     */
    private var totalOffsetY: Int by Delegates.observable(0, { _, _, readyToSet ->
        _offset.value = readyToSet
    })

    val rvScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalOffsetY += dy
            }
        }
    }

    companion object {
        private const val TAG = "FadedSlideBgViewModel"
    }
}

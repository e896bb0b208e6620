/*
 * Drives an auto-advancing banner by holding the card list, the selected index and a poll that
 * moves the selection forward every five seconds. The host feeds lifecycle events to
 * lifecycleObserver and page events to vpCallback. Resume, an idle pager and new data while in the
 * foreground start the poll, while pause or a moving pager cancel it. Every change of
 * selectedIndex republishes the index, re-marks the cards and pushes the list, so selection must
 * change on the main thread.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.data.Card

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.properties.Delegates

class CellSuffuseBannerViewModel: BaseViewModel() {
    companion object {
        private const val TAG = "CellBannerViewModel"
        private const val POLL_INTERVAL = 5000L // 5s
    }

    private val currentCardList = mutableListOf<Card>()
    private val _listLiveData = MutableLiveData<List<Card>>()
    val listLiveData: LiveData<List<Card>> = _listLiveData

    /**
     * Each assignment, even of an unchanged value, restarts the poll when true and stops it when
     * false.
     */
    private var isForeground by Delegates.observable(false) { _, _, newValue ->
        resetPoll(newValue)
    }

    /**
     * Setting this publishes the index and re-marks the whole list; the initial 0 triggers
     * neither.
     */
    private var selectedIndex: Int by Delegates.observable(0) { _, _, newValue ->
        _selectedIndexLiveData.value = newValue
        updateCardList()
    }
    private val _selectedIndexLiveData = MutableLiveData<Int>(selectedIndex)
    val selectedIndexLiveData: LiveData<Int> = _selectedIndexLiveData

    val selectedCard: LiveData<Card?> = Transformations.map(selectedIndexLiveData) {
        // Null when the list is empty or the index is out of range, such as the -1 that clamping
        // gives on an empty list.
        currentCardList.getOrNull(it)
    }

    private val size get() = currentCardList.size

    val lifecycleObserver: LifecycleEventObserver by lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isForeground = true
                Lifecycle.Event.ON_PAUSE -> isForeground = false
                else -> Unit
            }
        }
    }

    val vpCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Going idle while paused must not restart polling.
                    if (!isForeground) return
                    resetPoll(true)
                } else {
                    // Stop polling while the pager is moving
                    resetPoll(false)
                }
            }

            override fun onPageSelected(position: Int) {
                selectedIndex = checkListBound(position)
            }
        }
    }

    private var job: Job? = null
    /**
     * Cold flow, so each launch starts a fresh five-second wait, and it completes at once on an
     * empty list; for example, selectedIndex 2 with 3 cards emits 0.
     */
    private val pollFlow: Flow<Int> = flow {
        // Size is read before each wait and used for the next index
        var count = size
        while (count > 0) {
            delay(POLL_INTERVAL)
            emit((selectedIndex + 1) % count)
            count = size
        }
    }
        // Only the waits above run on Default; onEach runs in viewModelScope on the main thread,
        // where selectedIndex publishes to LiveData.
        .flowOn(Dispatchers.Default)
        .onEach {
            selectedIndex = it
        }

    private fun updateCardList() {
        _listLiveData.value = updateSelect(currentCardList)
    }

    private fun updateSelect(array: List<Card>): List<Card> {
        // Mutates isSelected on the shared Card objects, then returns a new list so LiveData
        // observers get a fresh instance.
        return array
            .mapIndexed { index, item ->
                item.also {
                    it.isSelected = index == selectedIndex
                }
            }
    }

    private fun updateSelect(index: Int) {
        CubeLogger.d(TAG, "updateSelect(): $index")

        selectedIndex = checkListBound(index)
        if (isForeground) {
            resetPoll(true)
        }
    }

    private fun checkListBound(index: Int): Int {
        // Clamps into 0..size-1, so 5 with 3 cards gives 2; with no cards the upper bound wins and
        // gives -1.
        return index.coerceAtLeast(0).coerceAtMost(size - 1)
    }

    fun updateData(cards: List<Card>) {
        CubeLogger.d(TAG, "updateData(): $cards")

        currentCardList.clear()
        currentCardList.addAll(cards)
        // Re-clamps the old index against the new list; the assignment also republishes the list
        // even when the index is unchanged.
        updateSelect(selectedIndex)
        if (isForeground) {
            resetPoll(true)
        }
    }

    private fun resetPoll(restart: Boolean) {
        CubeLogger.d(TAG, "resetPollJob(): restart")

        // Cancelling first keeps at most one poll job running.
        job?.cancel()
        if (restart) {
            job = pollFlow.launchIn(viewModelScope)
        }
    }
}

/*
 * Holds the gallery's card list and selected index, and moves the selection forward every five
 * seconds. updateData and updateSelect both clamp the index and restart that timer. Each write to
 * selectedIndex updates the index LiveData behind selectedCard and rebuilds listLiveData with
 * isSelected flags.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.data.Card
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CellGalleryViewModel : BaseViewModel() {

    companion object {

        private const val POLL_INTERVAL = 5_000L
        private const val TAG = "GalleryViewModel"
    }

    private var job: Job? = null

    private val currentCardList = ArrayList<Card>()

    private val _listLiveData = MutableLiveData<List<Card>>()

    val listLiveData: LiveData<List<Card>> = _listLiveData

    /**
     * Delegates.observable fires on every set, even when the value is unchanged, so assigning the
     * same index still re-evaluates selectedCard against a new list.
     */
    var selectedIndex: Int by Delegates.observable(0) { _, _, newValue ->
        _selectedIndexLiveData.value = newValue
        updateCardList()
    }
        private set

    private val _selectedIndexLiveData = MutableLiveData(selectedIndex)

    val selectedCard: LiveData<Card?> = _selectedIndexLiveData.map { i ->
        currentCardList.getOrNull(i)
    }

    private inline val size: Int
        get() = currentCardList.size

    /**
     * Clamps into 0..size-1, so with 4 cards 7 becomes 3 and -2 becomes 0. With no cards the
     * result is -1, which selectedCard maps to null.
     */
    private fun checkListBound(index: Int) = index.coerceAtLeast(0).coerceAtMost(size - 1)

    // Advances the selection to the next card every POLL_INTERVAL, wrapping around.
    private val pollFlow = flow {
        delay(POLL_INTERVAL)
        while (true) {
            if (size > 0) {
                // Wraps to the start, so with 4 cards index 3 advances to 0.
                emit((selectedIndex + 1) % size)
            }
            delay(POLL_INTERVAL)
        }
    }.onEach {
        selectedIndex = it
    }.flowOn(Dispatchers.Main)

    private fun resetPoll() {
        CubeLogger.d(TAG, "resetPollJob()")
        // Cancels the previous job first, so only one poll runs and the five-second wait starts
        // over after each change.
        job?.cancel()
        job = pollFlow.launchIn(viewModelScope)
    }

    internal fun updateCardList() {
        _listLiveData.value = currentCardList.updateSelect()
    }

    private fun MutableList<Card>.updateSelect(): List<Card> {
        // Sets isSelected on the same Card objects in place and returns a new list for submitList.
        return mapIndexed { index, card ->
            card.isSelected = index == selectedIndex
            card
        }
    }

    fun cancelPoll() {
        CubeLogger.d(TAG, "cancelPoll()")
        job?.cancel()
    }

    fun updateData(cards: List<Card>) {
        CubeLogger.d(TAG, "updateData(): $cards")
        val safeList = cards.subList(0, cards.size.coerceAtMost(6))
        currentCardList.clear()
        currentCardList.addAll(safeList)
        // Clamps the previous index to the new size, so 5 becomes 2 when only three cards arrive.
        updateSelect(checkListBound(selectedIndex))
        resetPoll()
    }

    fun updateSelect(index: Int) {
        CubeLogger.d(TAG, "updateSelect(): $index")
        selectedIndex = checkListBound(index)
        resetPoll()
    }
}

/*
 * Drives the secondary home list: it fetches cards for one group id through HomeListRepo and
 * exposes the list, the page title and a PageStatus as LiveData. fetchData takes the title and
 * group id from the arguments and starts a refresh only while nothing is loaded. load either
 * refreshes (30 cards, page cursor reset) or appends (10 cards), with at most one active job at a
 * time. GroupPageKeeper reads next page and offset from each response, so each append continues
 * where the previous page ended.
 */
package com.bytedance.auto.lite20.main.advance.list.page

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupContent
import com.bytedance.auto.lite20.main.advance.list.fetch.HomeListRepo
import com.bytedance.auto.lite20.uishell.pagekeeper.AbsSingleDirectionPageKeeper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class HomeSecondaryViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "HomeSecondaryViewModel"
    }

    /**
     * Owns all loaded cards across pages; _list only ever receives copies of it, so observers get
     * a snapshot instead of the mutable list.
     */
    private val totalList = mutableListOf<Card>()
    private val _list = MutableLiveData<List<Card>>()
    val list: LiveData<List<Card>> = _list

    // Appends a "no_more" tail card once the last page has been reached
    val listWithTail = list.map {
        // hasMore is read when list emits; loadCards updates it before _list is set, so after the
        // last page (hasMore false) the emitted list gains one extra card with cid "no_more".
        if (!hasMore) {
            it + Card(cid = "no_more")
        } else {
            it
        }
    }

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _pageState = MutableLiveData<PageStatus>()
    val pageState: LiveData<PageStatus> = _pageState

    private var loadJob: Job? = null

    private var groupId: String? = null

    private val pageKeeper by lazy { GroupPageKeeper().apply { resetPageInfo() } }

    private var hasMore = true

    /**
     * Any failure, including a failed fetch, is logged and turned into an empty list, so callers
     * see "no cards" instead of an exception.
     */
    private suspend fun loadCards(groupId: String, limit: Int): List<Card>? = try {
        CubeLogger.d(TAG, "loadCards(), groupId: $groupId")
        val params = mutableMapOf<String, Any?>().apply {
            put("group_id", groupId)
            put("limit", limit)
            put("scene", "second_page")
        }
        // Adds the stored page cursor to the request; after resetPageInfo this is the first page.
        pageKeeper.applyTargetPageInfo(params)
        val info = HomeListRepo.fetchGroupContent(params)
        yield()
        hasMore = info.data.hasMore
        // Saves the response's next page and offset for the following append.
        pageKeeper.parsePageInfo(info)
        val list = info.data.list
        CubeLogger.d(TAG, "loadCards() success, list: $list")
        list
    } catch (t: Throwable) {
        CubeLogger.e(TAG, "loadCards() error: ${t.message}")
        emptyList()
    }

    fun fetchData(args: Bundle?) {
        args?.getString("title")?.let {
            _title.value = it
        }
        args?.getString("group_id")?.let {
            groupId = it
        }
        // Skips the fetch when cards already exist, so calling fetchData again keeps the current
        // list.
        if (totalList.isEmpty()) {
            load(append = false)
        }
    }

    fun load(append: Boolean) {
        // Drops the call while a previous load is running, so a refresh and an append never
        // overlap.
        if (loadJob?.isActive == true) {
            return
        }
        // Append stops once the server has reported no more pages; a refresh still runs.
        if (append && !hasMore) {
            return
        }
        loadJob = viewModelScope.launch {
            val limit = if (append) {
                10
            } else {
                30
            }
            if (!append) {
                pageKeeper.resetPageInfo()
                _pageState.value = PageStatus.LOADING
            }
            // Without a group id the coroutine ends here, leaving a refresh in LOADING.
            val card = loadCards(groupId ?: return@launch, limit)
            if (card != null) {
                if (append) {
                    if (card.isNotEmpty()) {
                        totalList.addAll(card)
                        _list.value = totalList.toList()
                        _pageState.value = PageStatus.SUCCESS
                        CubeLogger.d(TAG, "Append list success")
                    } else {
                        _pageState.value = PageStatus.EMPTY("Load more empty")
                        CubeLogger.d(TAG, "Append list failed, do nothing")
                    }
                } else {
                    if (card.isNotEmpty()) {
                        totalList.clear()
                        totalList.addAll(card)
                        _list.value = totalList.toList()
                        _pageState.value = PageStatus.SUCCESS
                        CubeLogger.d(TAG, "Refresh list failed, do nothing")
                    } else {
                        // A refresh with no cards keeps the old list; it reports EMPTY if cards
                        // were shown before and ERROR if the page has nothing to show.
                        _pageState.value = if (totalList.isNotEmpty()) {
                            PageStatus.EMPTY("Refresh empty")
                        } else {
                            PageStatus.ERROR("Refresh error")
                        }
                        CubeLogger.d(TAG, "Refresh list failed, show error")
                    }
                }
            }
        }
    }

    private class GroupPageKeeper : AbsSingleDirectionPageKeeper<GroupContent>() {
        /**
         * The returned function hands nextPage and nextOffset from the response to the keeper's
         * callback.
         */
        override fun parsePageInfoFromResponse(data: GroupContent): ((Int, Int) -> Unit) -> Unit = { keep ->
            val nextPage = data.nextPage
            val nextOffset = data.nextOffset
            keep.invoke(nextPage, nextOffset)
            CubeLogger.d(TAG, "onPageInfoKept, nextPage: $nextPage, nextOffset: $nextOffset")
        }
    }
}

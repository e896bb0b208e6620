/*
 * Holds the items and load state for a card that must be filled to a fixed count, fetching in
 * repeated requests until it has enough. loadDatas sets the state to LOADING. A LoadTask then
 * copies the current items and calls the subclass's abstract loadDatas again and again. After each
 * reply, checkAndLoadMore stops with success, stops at the failure or request limit, or publishes
 * the partial list and fetches more. The final list goes to success or fail, which rewrite the
 * LiveData and fire one-shot events.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.base.kts.update
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.log.AoLogger

abstract class FixedCardViewModel<T> : ViewModel() {

    /**
     * Starts as an empty list, so the !! reads in success and fail depend on this value never
     * being set to null.
     */
    val listDatasLiveData: MutableLiveData<ListDatas<MutableList<T>>> =
        MutableLiveData<ListDatas<MutableList<T>>>().apply {
            value = ListDatas(mutableListOf())
        }

    val listStateLiveData: MutableLiveData<ListState> = MutableLiveData<ListState>().apply {
        value = ListState()
    }

    var loadSuccessEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    var loadFailEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    var loadMoreNoMore: MutableLiveEvent<Boolean> = MutableLiveEvent()

    /**
     * Sent as card_type in every monitor event that checkAndLoadMore posts.
     */
    abstract val cardType: String

    var openId = ""

    /**
     * The update method has its own curMaxRow parameter, which shadows this property and leaves it
     * unchanged.
     */
    var curMaxRow = 1

    /**
     * The LOADING state makes later loadDatas and update calls return early until success or fail
     * replaces it.
     */
    open fun loading() {
        listStateLiveData.update {
            this.state = ListState.State.LOADING
            this.loadMoreState = ListState.LoadMoreState.HIDE
        }
    }

    open fun success(list: List<T>) {
        // Changes the existing ListDatas and ListState objects in place, then reassigns them so
        // observers are still notified. setValue must run on the main thread, so load callbacks
        // have to arrive there.
        val datas = listDatasLiveData.value!!
        val state = listStateLiveData.value!!
        datas.data.clear()
        datas.data.addAll(list)
        // An empty result becomes NO_CONTENT rather than ERROR.
        state.state = if (datas.data.isEmpty()) {
            ListState.State.NO_CONTENT
        } else {
            ListState.State.CONTENTS
        }
        listDatasLiveData.value = datas
        listStateLiveData.value = state

        loadSuccessEvent.value = Unit
    }

    open fun fail(handMore: Boolean) {
        val datas = listDatasLiveData.value!!
        val state = listStateLiveData.value!!
        // The error state shows only when nothing is on screen. If items from an earlier load or
        // from onLoadContinue remain, the state goes back to CONTENTS and only the fail event
        // fires.
        state.state = if (datas.data.isEmpty()) ListState.State.ERROR else ListState.State.CONTENTS
        listStateLiveData.value = state
        loadFailEvent.value = Unit
    }

    /**
     * Goes back to NEW with an empty list, so the next loadDatas fills from zero.
     */
    open fun resetData() {
        listDatasLiveData.update {
            this.data.clear()
        }

        listStateLiveData.update {
            this.state = ListState.State.NEW
            this.loadMoreState = ListState.LoadMoreState.HIDE
        }
    }

    fun update(c: Context, curMaxRow: Int) {
        val applicationContext = c.applicationContext
        if (listStateLiveData.value?.state == ListState.State.LOADING) return
        loadMoreNoMore.value = false

        // Passes an empty oldList, so the task fetches a fresh set of up to curMaxRow items
        // without showing batches along the way. The result replaces the list only when it is
        // non-empty, whatever the success flag is.
        LoadTask(
            context = applicationContext,
            oldList = mutableListOf(),
            limitCount = curMaxRow,
            loadCount = loadCount(),
            onLoadContinue = {
                // No-op
            },
            onLoadFinished = { success, list ->
                if (list.isNotEmpty()) {
                    this@FixedCardViewModel.success(list)
                }
            }
        ).load()
    }

    /**
     * A new instance is made for each task because its counters are mutable. Override this to
     * change the limits.
     */
    open fun loadCount(): LoadCount {
        return LoadCount()
    }

    fun loadDatas(
        c: Context,
        limitCount: Int,
        handMore: Boolean = false,
    ) {
        val applicationContext = c.applicationContext
        if (listStateLiveData.value?.state == ListState.State.LOADING) return

        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17card",
            "loadDatas ${this::class.java.simpleName} handMore=$handMore limitCount=$limitCount"
        )

        // Read before loading() so the task starts from the items already shown and only fetches
        // the shortfall.
        val data = listDatasLiveData.value!!.data
        loading()

        LoadTask(
            context = applicationContext,
            oldList = data,
            limitCount = limitCount,
            loadCount = loadCount(),
            onLoadContinue = { list ->
                listDatasLiveData.update {
                    AoLogger.d(
                        "awemecarsdk_3.20.0.0-rc.17card",
                        "LoadTask onLoadContinue preSize=${this.data.size}, size= ${list.size}"
                    )
                    // The task's list already contains the old items, so replacing the contents
                    // duplicates nothing.
                    this.data.clear()
                    this.data.addAll(list)
                }
                listStateLiveData.update { this.state = ListState.State.LOADING }
            },
            onLoadFinished = { success, list ->
                AoLogger.d(
                    "awemecarsdk_3.20.0.0-rc.17card",
                    "LoadTask onLoadFinished ,success=$success, handMore=$handMore, size=${list.size}"
                )
                if (success || list.isNotEmpty() && !handMore) {
                    // Groups as success || (non-empty && !handMore): a partial list is still shown
                    // unless handMore is set.
                    this@FixedCardViewModel.success(list)
                } else {
                    fail(handMore)
                }
            }
        ).load()
    }

    /**
     * 加载数据的实现
     */
    abstract fun loadDatas(
        context: Context,
        task: LoadTask,
        onLoadSuccess: (List<T>) -> Unit,
        onLoadFailed: () -> Unit
    )

    /**
     * One instance drives one fill sequence through load and checkAndLoadMore. As an inner class,
     * it calls the outer abstract loadDatas and reads cardType.
     */
    inner class LoadTask(
        val context: Context,
        oldList: List<T>,
        val limitCount: Int,
        val loadCount: LoadCount,
        val onLoadContinue: (List<T>) -> Unit,
        val onLoadFinished: (isSuccess: Boolean, list: List<T>) -> Unit
    ) {

        // Start of the whole sequence, used for the duration in each monitor event.
        private val beginTime = System.currentTimeMillis()

        // Counts requests for the monitor events only. The stop decision uses
        // loadCount.requestCount, which counts successful replies only.
        private var requestCount = 1

        // A copy, so adding replies leaves the list in listDatasLiveData untouched until a
        // callback hands this one over.
        val newList: MutableList<T> = mutableListOf<T>().apply {
            addAll(oldList)
        }

        fun load() {
            val size = newList.size
            // An already full list finishes at once, with no request and no monitor event.
            if (size >= limitCount) {
                AoLogger.i(
                    "awemecarsdk_3.20.0.0-rc.17card",
                    "Card Fill Completed. dataSize: $size, limitCount: $limitCount"
                )
                onLoadFinished(true, newList)
            } else {
                // Each request should end in exactly one callback, because each call drives the
                // next step. A successful reply passes true, which skips the failure-limit check.
                loadDatas(
                    context,
                    this@LoadTask,
                    onLoadSuccess = { list ->
                        loadCount.requestCount++
                        newList.addAll(list)
                        checkAndLoadMore(true)
                    },
                    onLoadFailed = {
                        loadCount.failCount++
                        checkAndLoadMore(false)
                    }
                )
            }
        }

        // With the default limits and limitCount 6: a reply of 4 items gives size 4 and 1 of 5
        // replies, so loading continues. A next reply of 3 gives size 7 and finishes with success.
        // Three failures without reaching 6 stop at the failure limit.
        fun checkAndLoadMore(handMore: Boolean) {
            val size = newList.size
            // The order matters: a full list wins over both limits.
            when {
                // 填充够了，收集埋点
                size >= limitCount -> {
                    AoLogger.i(
                        "awemecarsdk_3.20.0.0-rc.17card",
                        "Card Fill Completed. dataSize: $size, limitCount: $limitCount"
                    )
                    cardType.also { cardType ->
                        AoEvent.builder("ao_card_net_monitor")
                            .kv("result", "success")
                            .kv("request_count", requestCount)
                            .kv(
                                "card_type",
                                cardType
                            ).kv("duration", System.currentTimeMillis() - beginTime)
                            .kv("limit_count", limitCount)
                            .kv("data_size", size).build().flush()
                    }
                    onLoadFinished(true, newList)
                }

                // fail 次数超过最大次数，收集埋点
                handMore.not() && loadCount.failCount >= loadCount.failMaxCount -> {
                    AoLogger.w(
                        "awemecarsdk_3.20.0.0-rc.17card",
                        "fail count reached dataSize: $size, ${loadCount.failMaxCount}"
                    )
                    cardType.also { cardType ->
                        AoEvent.builder("ao_card_net_monitor")
                            .kv("result", "fail")
                            .kv("request_count", requestCount)
                            .kv(
                                "card_type",
                                cardType
                            )
                            .kv(
                                "fail_type",
                                "fail_max_count"
                            ).kv("duration", System.currentTimeMillis() - beginTime)
                            .kv("data_size", size)
                            .kv("limit_count", loadCount.failMaxCount).build().flush()
                    }
                    onLoadFinished(false, newList)
                }

                // request 次数超过最大次数，收集埋点
                loadCount.requestCount >= loadCount.requestMaxCount -> {
                    // Reached after five successful replies that still leave the list short. Also
                    // reached after a failure below the failure limit once replies have hit their
                    // limit.
                    AoLogger.w(
                        "awemecarsdk_3.20.0.0-rc.17card",
                        "request count reached dataSize: $size, ${loadCount.requestMaxCount}"
                    )
                    cardType.also { cardType ->
                        AoEvent.builder("ao_card_net_monitor").kv("result", "fail")
                            .kv("request_count", requestCount)
                            .kv("card_type", cardType)
                            .kv("fail_type", "request_max_count")
                            .kv("duration", System.currentTimeMillis() - beginTime)
                            .kv("data_size", size)
                            .kv("limit_count", loadCount.requestMaxCount).build().flush()
                    }

                    onLoadFinished(false, newList)
                }

                // 其他情况，继续拉取
                else -> {
                    // Publishes the partial list so the card can show it while the next request
                    // runs. load() then checks the size again before fetching.
                    requestCount += 1
                    onLoadContinue(newList)
                    load()
                }
            }
        }
    }
}

/*
 * Loads long-video recommendations for a fixed card and turns each load result into list data,
 * list state and one-shot events for the card UI. loadDatas builds LongVideoRecParams and calls
 * ILongVideoFeedService.refreshFeed. The service callback is mapped onto the onSuccess/onFail
 * lambdas, which presumably lead into success or fail. Those two share loadMoreCount with
 * resetData to cap how often more can be loaded, and loading clears loadMoreNoMore before each
 * request.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.rec

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardViewModel
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.ContentFeedParamsModifier
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service.ILongVideoFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service.LongVideoRecParams
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.ListCallback

internal class LongVideoRecCardViewModel : FixedCardViewModel<Aweme>() {
    override val cardType: String = "carplay_longvideo_flow"

    /**
     * Counts loads from 1. Each successful non-empty load and each failed load-more raises it
     * until it equals loadMoreMaxCount, and resetData puts it back to 1.
     */
    private var loadMoreCount = 1
    var loadMoreMaxCount = 5

    var contentParams: AoContentParams = AoContentParams(
            container = Container.CARD_CONTAINER,
            entrance = Entrance.LONG_VIDEO_REC,
            feedType = FeedType.LONG_VIDEO)

    private val contentModifier = ContentFeedParamsModifier()

    /**
     * Replaces the list rather than appending, since every load is a fresh refreshFeed. Both
     * LiveData values must already be non-null, or the !! throws.
     */
    override fun success(list: List<Aweme>) {
        val listDatas = listDatasLiveData.value!!
        val listState = listStateLiveData.value!!
        listDatas.data.clear()
        listDatas.data.addAll(list)
        if (listDatas.data.isEmpty()) {
            listState.state = ListState.State.NO_CONTENT
            listState.loadMoreState = ListState.LoadMoreState.HIDE
        } else {
            listState.state = ListState.State.CONTENTS
            // With the defaults 1 and 5, the first four non-empty results show HAND_MORE and raise
            // the count to 5, so the fifth result shows NO_MORE.
            if (loadMoreCount == loadMoreMaxCount) {
                listState.loadMoreState = ListState.LoadMoreState.NO_MORE
                loadMoreNoMore.value = true
            } else {
                listState.loadMoreState = ListState.LoadMoreState.HAND_MORE
                loadMoreCount += 1
            }
        }
        listDatasLiveData.value = listDatas
        listStateLiveData.value = listState
        loadSuccessEvent.value = Unit
    }

    /**
     * Keeps the items already shown. Only the state is republished, and the error state appears
     * only when nothing is loaded.
     */
    override fun fail(isLoadMore: Boolean) {
        val listDatas = listDatasLiveData.value!!
        val listState = listStateLiveData.value!!
        if (listDatas.data.isEmpty()) {
            listState.state = ListState.State.ERROR
        } else {
            listState.state = ListState.State.CONTENTS
            if (isLoadMore) {
                if (loadMoreCount == loadMoreMaxCount) {
                    listState.loadMoreState = ListState.LoadMoreState.NO_MORE
                    loadMoreNoMore.value = true
                } else {
                    listState.loadMoreState = ListState.LoadMoreState.ERROR
                }
                // Failed load-more attempts count toward the limit just as successes do.
                loadMoreCount += 1
            }
        }
        listStateLiveData.value = listState
        loadFailEvent.value = Unit
    }

    override fun loading() {
        super.loading()
        // Set after super.loading() so a new request starts with no-more cleared.
        loadMoreNoMore.value = false
    }

    override fun resetData() {
        super.resetData()
        loadMoreCount = 1
    }

    override fun loadDatas(
        context: Context,
        loadTask: LoadTask,
        onSuccess: (List<Aweme>) -> Unit,
        onFail: () -> Unit
    ) {
        val params = LongVideoRecParams()
        params.hostEnterFrom = cardType
        // Sends the aid of at most the first 100 items already in newList, so the server can
        // exclude them, and asks for 20 new items.
        params.shownIds = loadTask.newList.take(SERVER_FILTER_COUNT).mapTo(mutableListOf()) { it.aid }
        params.expectCount = REQUEST_EXPECT_COUNT
        contentModifier.modifyParamsByContentService(params, contentParams)
        AoServiceManager.get(ILongVideoFeedService::class.java).refreshFeed(
            context,
            params,
            object : ListCallback<Aweme> {
                override fun onSuccess(data: List<Aweme>) {
                    onSuccess.invoke(data)
                }

                // The exception is dropped, and the caller only learns that the load failed.
                override fun onFail(e: java.lang.Exception) {
                    onFail.invoke()
                }
            }
        )
    }

    companion object {
        /**
         * 服务端排除已看过内容param桶
         */
        const val SERVER_FILTER_COUNT = 100

        /**
         * 每次取数期望数量
         */
        const val REQUEST_EXPECT_COUNT = 20
    }
}

/*
 * Renders the hot list as a fixed entry card whose items come from the shared HotFeedManager
 * cache. HotFeedCardViewModel loads the items and HotFeedCardAdapter binds them. A refresh request
 * goes through update(), which makes the manager refetch. The observer added in initViewModels
 * then redraws the card when the refetched list lands. Tapping the title or an item opens the hot
 * page, and showContent sends a show event at most once per flag between initViewModels calls.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.hot

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.card.base.StateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedBaseCard
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardAdapter
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardViewModel
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedItemEntity
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem

@SuppressLint("ViewConstructor")
class HotFeedCard(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    name: String,
    uiParams: UIParams
) : FixedBaseCard<HotItem>(context, lifecycleOwner, viewModelStoreOwner, name, uiParams) {

    /**
     * Set once a show event has gone out while the shared list was still empty; cleared with
     * hasReportLoaded on every initViewModels.
     */
    private var hasReportLoading = false
    private var hasReportLoaded = false

    override fun createAdapter(): FixedCardAdapter<HotItem> {
        return HotFeedCardAdapter(this)
    }

    override fun viewModelClass(): Class<out FixedCardViewModel<HotItem>> {
        return HotFeedCardViewModel::class.java
    }

    override fun createOnClickTitleAction(): (() -> Unit)? {
        return {
            AoServiceManager.get(INavigationService::class.java)
                .startHotPage(context, TraceParams("carplay_hot"), null)
        }
    }

    override fun initViewModels() {
        hasReportLoading = false
        hasReportLoaded = false
        super.initViewModels()

        // Calls super.update() and not this.update(): this.update() refetches, the fetch sets a
        // new value, and the observer would fire again in an endless refetch loop. Empty lists,
        // such as the initial value, are skipped.
        HotFeedManager.hotListLiveData.observe(lifecycleOwner) {
            if (it.isNotEmpty()) {
                super.update()
            }
        }
    }

    override fun onDiggStatusChanged(aid: String) {
        // 热榜不支持点赞
    }

    override fun onClick(entity: FeedItemEntity, position: Int) {
        // Entities that are not hot items are ignored, so no callback, navigation or event fires.
        val cast = entity as? HotFeedItemEntity ?: return

        // The item's hotSpotId as a string goes both to the host callback and to the hot page, so
        // the page can open on that topic.
        uiParams.onItemClick?.invoke(position, cast.data.hotSpotId.toString())
        AoServiceManager.get(INavigationService::class.java)
            .startHotPage(context, TraceParams("carplay_hot"), cast.data.hotSpotId.toString())

        FeedEventDataModel.hotListTopicClick(position = "homepage_hot", topicNumber = 1, playType = "watch")
    }

    override fun update() {
        HotFeedManager.update()
    }

    /**
     * The show branch reports only while the cache is empty and only once; for example, a first
     * show with an empty list reports and sets hasReportLoading, and later shows skip. The hide
     * branch reports once per hasReportLoaded.
     */
    override fun showContent(show: Boolean) {
        super.showContent(show)
        if (show) {
            if (hasReportLoading || HotFeedManager.hotList.isNotEmpty()) {
                return
            }
            hasReportLoading = true
        } else {
            if (hasReportLoaded) {
                return
            }
            hasReportLoaded = true
        }
        FeedEventDataModel.hotListShow(position = "homepage_hot_loading", showMethod = "auto", playType = "watch")
    }

    companion object {

        /**
         * The passed UIParams is changed in place when its title is empty, and the card is
         * returned only after inits() has run on it.
         */
        fun create(
            context: Context,
            stateAndLifecycle: StateAndLifecycle,
            name: String = "default",
            uiParams: UIParams = UIParams()
        ): HotFeedCard {
            if (uiParams.titleName.isEmpty()) {
                uiParams.titleName = context.getString(R.string.aoc_hot_list)
            }
            return HotFeedCard(
                context,
                stateAndLifecycle.lifecycleOwner(),
                stateAndLifecycle.viewModelStoreOwner(),
                name,
                uiParams
            ).apply {
                inits()
            }
        }
    }
}

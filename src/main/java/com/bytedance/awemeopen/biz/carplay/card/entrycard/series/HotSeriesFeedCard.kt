/*
 * A fixed entry card that lists hot series. create() fills in a default title and calls inits().
 * The card names HotSeriesFeedCardViewModel as its data source and HotSeriesCardAdapter as its
 * adapter, and passes itself to the adapter as the click callback. A tap on an item reports the
 * position and aweme id through uiParams, then opens that series' detail page.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.series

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
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

@SuppressLint("ViewConstructor")
class HotSeriesFeedCard(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    name: String,
    uiParams: UIParams,
) :
    FixedBaseCard<Aweme>(context, lifecycleOwner, viewModelStoreOwner, name, uiParams) {

    companion object {

        fun create(
            context: Context,
            stateAndLifecycle: StateAndLifecycle,
            name: String = "default",
            uiParams: UIParams = UIParams()
        ): HotSeriesFeedCard {
            // Only an empty title is replaced, so a title set by the caller is kept; uiParams is
            // changed in place, so a UIParams object passed by the caller changes too.
            if (uiParams.titleName.isEmpty()) {
                uiParams.titleName = context.getString(R.string.aoc_hot_list)
            }

            return HotSeriesFeedCard(
                context, stateAndLifecycle.lifecycleOwner(), stateAndLifecycle.viewModelStoreOwner(),
                name, uiParams
            ).apply {
                // inits() runs inside apply right after construction, so the card that is returned
                // is already set up.
                inits()
            }
        }
    }

    override fun viewModelClass(): Class<out FixedCardViewModel<Aweme>> {
        return HotSeriesFeedCardViewModel::class.java
    }

    override fun createAdapter(): FixedCardAdapter<Aweme> {
        return HotSeriesCardAdapter(this)
    }

    /**
     * Tapping the card title does nothing.
     */
    override fun createOnClickTitleAction(): () -> Unit {
        return {
        }
    }

    override fun onClick(entity: FeedItemEntity, position: Int) {
        // Entities other than FeedAwemeItemEntity are ignored: no item callback and no navigation.
        if (entity !is FeedAwemeItemEntity) {
            return
        }
        // The caller's item hook runs before navigation and is skipped when onItemClick is null.
        uiParams.onItemClick?.invoke(position, entity.aweme.aid)
        AoServiceManager.get(INavigationService::class.java)
            .startSeriesDetailPage(context, TraceParams("carplay_series_hot"), entity.aweme.seriesInfo?.seriesId!!)
    }
}

/*
 * Builds the web feed entry card and turns item taps into navigation to the recommended watch feed
 * page. create fills in a default title when none is set. It then builds the card from the
 * lifecycle and view-model owners in StateAndLifecycle and calls inits before returning the card.
 * The card passes itself to WebFeedAdapter as the click callback, so taps come back into onClick,
 * and viewModelClass names WebFeedViewModel as the data source.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web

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
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.FeedNaviParams
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

@SuppressLint("ViewConstructor")
class WebFeedCard(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    name: String,
    uiParams: UIParams
) : FixedBaseCard<Aweme>(
    context, lifecycleOwner, viewModelStoreOwner, name, uiParams
) {

    companion object {

        fun create(
            context: Context,
            stateAndLifecycle: StateAndLifecycle,
            name: String = "default",
            uiParams: UIParams = UIParams()
        ): WebFeedCard {
            // Only an empty title is replaced, and the change is written into the given UIParams
            // object itself, so the caller's instance also ends up with the default title.
            if (uiParams.titleName.isEmpty()) {
                uiParams.titleName =
                    context.getString(R.string.aoc_entrycard_title_choiceness)
            }
            val card = WebFeedCard(
                context,
                stateAndLifecycle.lifecycleOwner(),
                stateAndLifecycle.viewModelStoreOwner(),
                name,
                uiParams
            )
            // Cards built through create are initialized here, while constructing WebFeedCard
            // directly skips this call.
            card.inits()
            return card
        }

    }
    override fun createAdapter(): FixedCardAdapter<Aweme> = WebFeedAdapter(this)
    override fun onClick(
        entity: FeedItemEntity,
        position: Int
    ) {
        // Entities of any other type are ignored, so neither the hook nor navigation runs for
        // them.
        if (entity !is FeedAwemeItemEntity) {
            return
        }
        // The caller's hook runs before navigation and receives the position and the aid. It is
        // skipped when onItemClick is null.
        uiParams.onItemClick?.invoke(
            position, entity.aweme.aid
        )

        // The tapped aid opens the watch feed page with the web_feed content scene and the
        // carplay_web_feed trace name.
        val params = FeedNaviParams()
        params.aid = entity.aweme.aid
        params.assignAidsFinishTips = false
        params.contentScene = "web_feed"
        val s = AoServiceManager.get(INavigationService::class.java)
        s.startRecWatchFeedPage(
            context,
            TraceParams("carplay_web_feed"),
            params
        )

    }

    override fun viewModelClass(): Class<out FixedCardViewModel<Aweme>> = WebFeedViewModel::class.java

}

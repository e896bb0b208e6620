/*
 * Builds the guess-you-like entry card. The create factory fills in a default title, builds the
 * card with the lifecycle and view-model owners taken from StateAndLifecycle, and then calls
 * inits. The card passes itself to its adapter as the click callback and names
 * GuessYouLikeCardViewModel as the source of its Aweme list. On a tap it reports the position and
 * aid, then opens the recommended watch feed at that video.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.gsul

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
class GuessYouLikeCard(
    context: Context, 
    lifecycleOwner: LifecycleOwner, 
    viewModelStoreOwner: ViewModelStoreOwner, 
    name: String, 
    uiParams: UIParams
) : FixedBaseCard<Aweme>(context, lifecycleOwner, viewModelStoreOwner, name, uiParams) {
    /**
     * Passing this makes the card the adapter's ItemClickCallback, so taps on items arrive in
     * onClick below.
     */
    override fun createAdapter(): FixedCardAdapter<Aweme> = GuessYouLikeAdapter(this)

    override fun onClick(entity: FeedItemEntity, position: Int) {
        // Only Aweme-backed entities can be opened. Any other entity is ignored, and the caller's
        // onItemClick hook is skipped as well.
        if (entity !is FeedAwemeItemEntity) return
        // onItemClick is optional; when it is null, only the navigation below happens.
        uiParams.onItemClick?.invoke(position, entity.aweme.aid)

        val params = FeedNaviParams()
        params.aid = entity.aweme.aid

        params.assignAidsFinishTips = false
        // The page opens at this aid with scene "guess_you_like" and trace "carplay_guess", the
        // same string as the view model's cardType.
        params.contentScene = "guess_you_like"
        val navi = AoServiceManager.get(INavigationService::class.java)
        navi.startRecWatchFeedPage(context, TraceParams("carplay_guess"), params)
    }

    override fun viewModelClass(): Class<out FixedCardViewModel<Aweme>> = GuessYouLikeCardViewModel::class.java

    companion object {
        fun create(
            context: Context, 
            stateAndLifecycle: StateAndLifecycle, 
            name: String = "default", 
            uiParams: UIParams = UIParams()
        ): GuessYouLikeCard {
            // A title the caller supplies is kept. Only an empty title is replaced with the
            // localized default, and the change is written into the UIParams that was passed in.
            if (uiParams.titleName.isEmpty()) uiParams.titleName = context.getString(R.string.aoc_entrycard_title_guessyoulike)
            return GuessYouLikeCard(
                context, 
                stateAndLifecycle.lifecycleOwner(), 
                stateAndLifecycle.viewModelStoreOwner(), 
                name, 
                uiParams
            ).apply {
                // inits is called here, after construction, so a card built directly through the
                // constructor does not get this call.
                inits()
            }
        }
    }
}

/*
 * Loads the card's items from the recommendation feed service. Each loadDatas call builds fresh
 * FeedParams, lets the content modifier adjust them for the card-container, guess-you-like,
 * main-feed context, and refreshes the feed. It then passes the Aweme list or a failure to the
 * callbacks it was given.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.gsul

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardViewModel
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.ContentFeedParamsModifier
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.domain.base.template.ListCallback

class GuessYouLikeCardViewModel : FixedCardViewModel<Aweme>() {
    override val cardType = "carplay_guess"
    private val modifier: ContentFeedParamsModifier = ContentFeedParamsModifier()
    /**
     * A fixed content context, reused for every load, that tells the modifier which container,
     * entrance and feed type the request is for.
     */
    private val cp = AoContentParams(
        Container.CARD_CONTAINER, 
        Entrance.GUESS_YOU_LIKE, 
        FeedType.MAIN
    )

    override fun loadDatas(
        context: Context, 
        loadTask: LoadTask, 
        onSuccess: (List<Aweme>) -> Unit, 
        onFail: () -> Unit
    ) {
        val recService = AoServiceManager.get(IRecFeedService::class.java)
        val params = FeedParams()
        // The modifier runs after this assignment, so any value it writes to this field takes
        // precedence.
        params.hostEnterFrom = "carplay_hot"
        modifier.modifyParamsByContentService(params, cp)
        recService.refreshFeed(context, params, object : ListCallback<Aweme> {
            override fun onSuccess(data: List<Aweme>) {
                onSuccess(data)
            }

            // The exception, which may be null, is dropped; the caller learns only that the load
            // failed.
            override fun onFail(e: Exception?) {
                onFail()
            }
        })
    }
}

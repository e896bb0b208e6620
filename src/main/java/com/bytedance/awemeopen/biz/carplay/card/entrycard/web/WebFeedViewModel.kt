/*
 * Loads the Aweme list for the web feed card from IWebFeedService. Each load builds fresh
 * WebFeedListParams and lets the content modifier fill them from the card container, the web feed
 * entrance and the feed type. It then sets the page size and the enter-from value, and relays the
 * service result to onSuccess or onFail.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardViewModel
import com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service.IWebFeedService
import com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service.WebFeedListParams
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.ContentFeedParamsModifier
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.ListCallback

class WebFeedViewModel : FixedCardViewModel<Aweme>() {

    override val cardType = "carplay_web_feed"

    private val modifier = ContentFeedParamsModifier()

    /**
     * This is built once per view model and reused for every load.
     */
    private val cp = AoContentParams(
        Container.CARD_CONTAINER,
        Entrance.WEB_FEED,
        FeedType.WEB_FEED
    )

    /**
     * count always ends up between 10 and 30: limitCount 3 gives 6, which is raised to 10, and
     * limitCount 20 gives 40, which is cut to 30.
     */
    override fun loadDatas(
        ctx: Context,
        loadTask: LoadTask,
        onSuccess: (list: List<Aweme>) -> Unit,
        onFail: () -> Unit
    ) {
        val s = AoServiceManager.get(IWebFeedService::class.java)
        val params = WebFeedListParams()
        // The modifier runs before count and hostEnterFrom are set, so those two values override
        // anything it writes to the same fields.
        modifier.modifyParamsByContentService(params, cp)

        // The count starts from twice limitCount and then passes through coerceAtLeast with 10 and then
        // coerceAtMost with 30. For example, limitCount 6 gives 12 as the first argument.
        params.count = (loadTask.limitCount * 2).coerceAtLeast(10).coerceAtMost(30)
        params.hostEnterFrom = "carplay_web_feed"
        s.getWebFeedList(ctx, params, object : ListCallback<Aweme> {
            // The exception is dropped here, so onFail receives no details about the failure.
            override fun onFail(e: Exception) {
                onFail()
            }
            override fun onSuccess(list: MutableList<Aweme>) {
                onSuccess(list)
            }
        })
    }
}

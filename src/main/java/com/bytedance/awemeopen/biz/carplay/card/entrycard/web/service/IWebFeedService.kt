/*
 * Declares the service that loads the web feed card's items for the given parameters and hands
 * them back as Aweme entries through the list callback.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.domain.base.template.ListCallback

/**
 * Loads the items of the web feed card.
 */
interface IWebFeedService : IAoService {
    fun getWebFeedList(context: Context, params: WebFeedListParams, callback: ListCallback<Aweme>)
}

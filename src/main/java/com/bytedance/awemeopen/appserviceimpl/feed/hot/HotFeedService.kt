/*
 * Serves the hot list by handing each request to a lazily created HotFeedDomain. Results come back
 * through the caller's ListCallback, not as a return value.
 */
package com.bytedance.awemeopen.appserviceimpl.feed.hot

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem
import com.bytedance.awemeopen.common.service.feed.hot.IHotFeedService
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.domain.feed.hot.HotFeedDomain

class HotFeedService : IHotFeedService {

    val domain: HotFeedDomain by lazy { HotFeedDomain() }

    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }

    override fun onRecycle() {
    }

    override fun getHotList(context: Context, callback: ListCallback<HotItem>) {
        // Passes the application context instead of the caller's context, so anything the domain
        // holds is not tied to an activity.
        domain.getHotList(context.applicationContext, callback)
    }
}

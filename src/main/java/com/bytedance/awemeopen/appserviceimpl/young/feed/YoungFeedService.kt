/*
 * Bridges the young-mode feed service interface to YoungFeedDomain. Each call copies the caller's
 * params into the domain's own params type, asks the domain to load or refresh, and keeps only the
 * items that IFeedItemTypeService reports as video. It then sends the result to the caller's
 * callback. When the response extra says the token is invalid, a silent host-token refresh is
 * started before the list is delivered.
 */
package com.bytedance.awemeopen.appserviceimpl.young.feed

import android.content.Context
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.common.service.young.feed.IYoungFeedService
import com.bytedance.awemeopen.common.service.young.feed.YoungFeedParams
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.domain.base.template.ListCallbackWithErrorCode
import com.bytedance.awemeopen.domain.young.feed.YoungFeedDomain
import com.bytedance.awemeopen.domain.young.feed.YoungFeedParams as YoungFeedParams1

class YoungFeedService : IYoungFeedService {
    /**
     * Created on the first loadMore or refreshFeed call and shared by both, so both paging calls
     * go through the same domain instance.
     */
    private val youngFeedDomain: YoungFeedDomain by lazy {
        YoungFeedDomain()
    }

    /**
     * Only birthday is copied; every other field of the domain params keeps its default.
     */
    private fun transform(params: YoungFeedParams): YoungFeedParams1 {
        return YoungFeedParams1().also {
            it.birthday = params.birthday
        }
    }

    override fun loadMore(
        context: Context,
        params: YoungFeedParams,
        callback: ListCallback<Aweme>,
    ) {
        // The filter runs on the raw page: a null page stays null, so the callback below reports
        // failure instead of an empty list.
        youngFeedDomain.loadMoreFeed(context.applicationContext, transform(params), filter = {
            it?.filter { i ->
                AoServiceManagerInner.get(IFeedItemTypeService::class.java).isVideoType(i)
            }?.toMutableList()
        }) { list, extra, e ->
            if (list == null || e != null) {
                // Failure covers both a thrown error and a missing list; e may be null when only
                // the list was absent.
                callback.onFail(e)
                return@loadMoreFeed
            }
            // The refresh is fire-and-forget: the current page is still passed to onSuccess.
            if (extra?.tokenInValidate() == true) {
                AoServiceManagerInner.get(IUserInfoService::class.java).silentRefreshHostAccessToken()
            }
            callback.onSuccess(list)
        }
    }

    override fun refreshFeed(
        context: Context,
        params: YoungFeedParams,
        callback: ListCallbackWithErrorCode<Aweme>,
    ) {
        youngFeedDomain.refreshFeed(context.applicationContext, transform(params), filter = {
            it?.filter { i ->
                AoServiceManagerInner.get(IFeedItemTypeService::class.java).isVideoType(i)
            }?.toMutableList()
        }) { list, extra, errorCode, e ->
            if (list == null || e != null) {
                // Unlike loadMore, the domain's error code is forwarded alongside the error.
                callback.onFail(e, errorCode)
                return@refreshFeed
            }
            if (extra?.tokenInValidate() == true) {
                AoServiceManagerInner.get(IUserInfoService::class.java).silentRefreshHostAccessToken()
            }
            callback.onSuccess(list)
        }
    }
}

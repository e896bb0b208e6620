/*
 * Loads a web feed list in the background and hands it to a ListCallback on the UI thread.
 * getWebFeedList converts WebFeedListParams into WebFeedParams and runs WebFeedRepo on the IO
 * pool. Back on the UI thread, it gathers the returned items into a new list, stamps each with the
 * response's logPb and its author's open id, and calls onSuccess. An error goes to onFail.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service

import android.content.Context

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.infra.base.task.AoPool

class WebFeedService : IWebFeedService {

    private fun convertParams(params: WebFeedListParams): WebFeedParams {
        val localParams = WebFeedParams()
        // A missing count defaults to 20, and a missing enter-from defaults to an empty string.
        localParams.count = params.count ?: 20
        localParams.moduleId = params.moduleId
        localParams.referType = params.referType
        localParams.hostEnterFrom = params.hostEnterFrom ?: ""
        localParams.aoContentScene = params.aoContentScene
        return localParams
    }

    /**
     * 获取信息流结果
     */
    override fun getWebFeedList(
        context: Context,
        params: WebFeedListParams,
        callback: ListCallback<Aweme>
    ) {
        val appContext = context.applicationContext
        AoPool.executeIO {
            val webListResult = WebFeedRepo.getWebListResult(appContext, convertParams(params))
            AoPool.runOnUIThread {
                webListResult.then( { data ->
                    val webFeedList = data
                    val feedId = webFeedList.logPb
                    // A null list is replaced by an empty one and stored back, so a success with
                    // no items still calls onSuccess with an empty list.
                    val itemList = webFeedList.list ?: mutableListOf<Aweme>().also { webFeedList.list = it }
                    ArrayList<Aweme>().also { localList ->
                        localList.addAll(itemList)
                        localList.forEach { aweme ->
                            aweme.logPb = feedId
                            aweme.author?.apply {
                                openId = aweme.extra.open_id ?: ""
                            }
                        }
                    }.let { list ->
                        callback.onSuccess(list)
                    }
                    return@then Unit
                }, { t, _ ->
                    callback.onFail(t)
                    return@then Unit
                })
            }
        }
    }

}

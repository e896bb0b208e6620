/*
 * Runs the selected-items fetch on an IO thread and hands the outcome to the callback on the UI
 * thread. The caller's params are copied into the repository's params type. Each returned Aweme is
 * stamped with the response's logPb and with its author's openId before onSuccess runs.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service

import android.content.Context

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.task.AoPool

class SelectedFeedService : ISelectedFeedService {

    private fun convertParams(params: SelectedListParams): SelectedFeedParams {
        val feedParams = SelectedFeedParams(params.aids)
        feedParams.hostEnterFrom = params.hostEnterFrom
        return feedParams
    }

    override fun getSelectedList(
            context: Context,
            articleListParams: SelectedListParams,
            callback: SelectedListCallback
    ) {
        // Keeps only the application context, so the background task holds no Activity.
        val ctx = context.applicationContext
        AoPool.executeIO {
            val result = SelectedFeedRepo.getSelectedListResult(ctx, convertParams(articleListParams))
            AoPool.runOnUIThread {
                result.then(
                        {
                            // A missing list is replaced with an empty one, so a response with no
                            // items still reaches onSuccess with an empty list.
                            if (it.list == null) {
                                it.list = ArrayList()
                            }
                            val list = it.list
                            val confList = mutableListOf<Aweme>()
                            list?.let {
                                confList.addAll(it)
                            }
                            confList.forEach { c ->
                                c.logPb = it.logPb
                                c.author?.openId = c.extra.open_id ?: ""
                            }
                            callback.onSuccess(confList)
                        },
                        { e, _ ->
                            callback.onFail(e)
                        }
                )
            }
        }
    }
}

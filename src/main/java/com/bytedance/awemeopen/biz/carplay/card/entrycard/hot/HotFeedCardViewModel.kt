/*
 * Loads card data through HotFeedManager.getHotList without forcing a fetch. A non-empty cache is
 * therefore reused, and only an empty one triggers a service request. The ListCallback is adapted
 * to the base lambdas, and the exception is dropped on failure.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.hot

import android.content.Context
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardViewModel
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.LoadCount
import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem
import com.bytedance.awemeopen.domain.base.template.ListCallback

class HotFeedCardViewModel : FixedCardViewModel<HotItem>() {

    override val cardType: String = "carplay_hot"

    override fun loadCount(): LoadCount {
        return LoadCount(1)
    }

    override fun loadDatas(
        context: Context,
        loadTask: LoadTask,
        onSuccess: (List<HotItem>) -> Unit,
        onFail: () -> Unit
    ) {
        HotFeedManager.getHotList(context, object : ListCallback<HotItem> {
            override fun onFail(e: Exception?) {
                onFail.invoke()
            }

            override fun onSuccess(data: List<HotItem>) {
                onSuccess.invoke(data)
            }
        })
    }

}

/*
 * Supplies the hot series card's data: loadDatas asks the IEntertainmentSeries service for the hot
 * series list and forwards the result to the caller's onSuccess or onFail.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.series

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardViewModel
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.LoadCount
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.ListCallback

class HotSeriesFeedCardViewModel : FixedCardViewModel<Aweme>() {
    /**
     * Card type key; the card passes the same string in TraceParams when it opens a series.
     */
    override val cardType: String get() {
        return "carplay_series_hot"
    }

    override fun loadCount(): LoadCount {
        return LoadCount(1)
    }

    override fun loadDatas(
        context: Context,
        loadTask: LoadTask,
        onSuccess: (List<Aweme>) -> Unit,
        onFail: () -> Unit
    ) {
        AoServiceManager.get(IEntertainmentSeries::class.java)
            .getHotSeriesList(context, object : ListCallback<Aweme> {
                override fun onSuccess(data: MutableList<Aweme>) {
                    onSuccess.invoke(data)
                }

                // The service's exception is not passed on, because the caller's onFail takes no
                // arguments.
                override fun onFail(exception: Exception?) {
                    onFail.invoke()
                }
            })
    }
}

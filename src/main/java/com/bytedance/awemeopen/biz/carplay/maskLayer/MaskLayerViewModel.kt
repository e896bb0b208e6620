/*
 * Holds the mask layer's one-shot UI events and runs the dislike request. The UI calls methods
 * such as dislike or showToast and observes read-only LiveEvent views of private mutable events.
 * dislike builds a DislikeModel from the Aweme and passes it to IDislikeService. Each callback
 * outcome maps to a toast string id, and the Aweme is emitted on dislikeResult only on success.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.dislike.DislikeCallback
import com.bytedance.awemeopen.common.service.dislike.DislikeModel
import com.bytedance.awemeopen.common.service.dislike.IDislikeService
import com.bytedance.awemeopen.infra.base.context.AoContext

class MaskLayerViewModel : ViewModel() {

    private val _maskLayerEvent = MutableLiveEvent<Boolean>()
    val maskLayerEvent: LiveEvent<Boolean> = _maskLayerEvent

    /**
     * This event is obtained from DisLikeLiveDataHepler.INSTANCE rather than created here.
     */
    private val _dislikeResult: MutableLiveEvent<Aweme> = DisLikeLiveDataHepler.INSTANCE.getEvent()
    val dislikeResult: LiveEvent<Aweme> = _dislikeResult

    /**
     * Typed as Any, but within this class only string resource ids are posted.
     */
    private val _showToast = MutableLiveEvent<Any>()
    val showToast: LiveEvent<Any> = _showToast

    private val _showReportDialogEvent = MutableLiveEvent<Boolean>()
    val showReportDialogEvent: LiveEvent<Boolean> = _showReportDialogEvent

    fun updateMaskLayer(aweme: Aweme?, fragmentName: String, show: Boolean) {
        // Only the show flag reaches observers of maskLayerEvent.
        _maskLayerEvent.value = show
    }

    fun dislike(aweme: Aweme) {
        // A missing author or openId becomes an empty string, while a missing logPb leaves the
        // impression id null.
        val authorId = aweme.author?.openId ?: ""
        val aid = aweme.aid
        val immpId = aweme.logPb?.imprId
        val model = DislikeModel(authorId, aid, true, immpId)
        AoServiceManager.get(IDislikeService::class.java).dislike(
            AoContext.getApplication(),
            model, null, object : DislikeCallback {
                override fun onSuccess() {
                    // The disliked Aweme is emitted before the success toast, so observers of
                    // dislikeResult react first.
                    _dislikeResult.setValue(aweme)
                    _showToast.setValue(R.string.aoc_dislike_decrease_recommend_tip)
                }

                override fun onNetworkFail() {
                    _showToast.setValue(R.string.aoc_network_unavailable)

                }

                override fun onFail(e: Exception?) {
                    _showToast.setValue(R.string.aoc_dislike_operate_failed)
                }
            })
    }

    fun showReportDialog() {
        _showReportDialogEvent.setValue(true)
    }

    fun showToast(@StringRes id: Int?) {
        // A null id is ignored, so callers may pass an optional resource without checking it
        // first.
        if (null == id) return
        _showToast.setValue(id)

    }
}

/*
 * Bridges a feed page's audio focus requests to an AudioFocusManager and mirrors focus changes
 * back into the feed's player data model. After bind, apply or abandon requests arrive as (apply,
 * tag) pairs from the data model's audioFocusManager observable and become request or abandon
 * calls on the manager. registerAudioFocusChangeListener connects the manager's callbacks to
 * updateAudioFocus, so focus and stream state flow back into the data model. bind records the
 * manager's current focus and stream in the player context, and registration compares against that
 * snapshot.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.audiofocus

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.isTopActivity
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerHelper
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.bdp.bdpbase.manager.BdpManager

class AudioFocusHelper(
    val feedViewModel: FeedViewModel<*>,
    val callback: Callback? = null
) : FeedPlayerHelper {

    interface Callback {
        val activity: Activity?
    }

    /**
     * Video pages each get their own manager, while listen pages share the global instance.
     * Because that instance holds a single listener, the most recent registration from any
     * listen-page helper wins.
     */
    private val manager by lazy {
        val isVideo = !feedViewModel.feedConfig.isListenPage
        if (isVideo) {
            AudioFocusManager(isVideo)
        } else {
            AudioFocusManager.globalAudioFocusManager
        }
    }

    fun abandonAudioFocus(tag: String) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "try to abandon audio focus $tag")
        manager.abandonAudioFocus()
    }

    fun tryToApplyAudioFocus(tag: String) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "try apply focus when $tag")

        // If the data model already reports focus, no request is made, so no repeated request and
        // no toast.
        if (feedViewModel.feedPlayerDataModel.hasAudioFocus()) {
            return
        }
        val success = manager.requestAudioFocus()
        if (!success) {

            //如果列表为0无需提示
            if (feedViewModel.awemeListSize() <= 0) {
                return
            }

            // The toast only appears when the request failed, the list is non-empty and the
            // service allows it.
            val canToast = canToastOnRequestAudioFocusFail
            if (canToast) {
                AocCompatToastUtils.showToast(context, R.string.aoc_tips_of_request_audio_focus_fail)
            }
        }
    }

    /**
     * The service is asked once per helper, and the answer is cached for its lifetime.
     */
    private val canToastOnRequestAudioFocusFail: Boolean by lazy {
        BdpManager.getInst().getService(AoAudioFocusService::class.java).canToastOnRequestAudioFocusFail()
    }

    override fun bind() {
        val feedPlayerDataModel = feedViewModel.feedPlayerDataModel
        // Saves the manager's focus and stream in the player context;
        // registerAudioFocusChangeListener later diffs against this saved value. Reading them
        // creates the underlying manager if it does not yet exist.
        feedPlayerDataModel.playerContext().apply {
            audioFocus = manager.isAudioFocus
            audioStream = manager.audioStream
        }
        // observeForever is not tied to a lifecycle, so unbind must be called to remove the
        // observer and stop requests reaching this helper.
        feedPlayerDataModel.audioFocusManager.observeForever(observer)
    }

    override fun unbind() {
        feedViewModel.feedPlayerDataModel.audioFocusManager.removeObserver(observer)
    }

    private val observer = Observer<Pair<Boolean, String>> {
        // An emitted pair of (true, tag) requests focus, while (false, tag) abandons it; the tag
        // is used only for logging.
        if (it != null) {
            val (apply, tag) = it
            if (apply) {
                tryToApplyAudioFocus(tag)
            } else {
                abandonAudioFocus(tag)
            }
        }
    }

    fun registerAudioFocusChangeListener() {
        manager.setAudioFocusChangeListener(listener)
        val oldFocus = feedViewModel.feedPlayerDataModel.playerContext().audioFocus
        val newFocus = manager.isAudioFocus
        val oldStream = feedViewModel.feedPlayerDataModel.playerContext().audioStream
        val newStream = manager.audioStream
        // Catches changes made while no listener was attached. For example, if the snapshot had
        // focus true and stream 3 but the manager now reports false and 3, the data model gets
        // updated with false and 3.
        if ((oldFocus != newFocus) || (oldStream != newStream)) {
            AoLogger.i(
                "awemecarsdk_3.20.0.0-rc.17feed",
                "onAudioFocusChange oldAudioFocus=${oldFocus}, newAudioFocus=${newFocus}, oldAudioStream=${oldStream}, newAudioStream=${newStream}"
            )
            listener.onAudioFocusChange(newFocus, newStream)
        }

    }

    fun unregisterAudioFocusChangeListener() {
        manager.setAudioFocusChangeListener(null)
    }

    private val listener = object : AudioFocusManager.AudioFocusChangeListener {
        override fun onAudioFocusChange(audioFocus: Boolean, audioStream: Int) {
            // audioFocusLoss keeps its default value
            feedViewModel.feedPlayerDataModel.updateAudioFocus(audioFocus, audioStream = audioStream)
        }

        override fun onAudioFocusChange(
            audioFocus: Boolean,
            audioFocusLoss: Boolean,
            audioStream: Int
        ) {
            val playerContext = feedViewModel.feedPlayerDataModel.playerContext()
            // With no callback or activity, the activity counts as not on top, so a loss is not
            // forwarded.
            val isTopActivity = callback?.activity?.isTopActivity() ?: false
            AoLogger.i(
                "awemecarsdk_3.20.0.0-rc.17feed", "onAudioFocusChange ${feedViewModel.feedDataModel.currentAweme()?.aid}" +
                        ", isTopActivity=${isTopActivity}" +
                        ", playerContext=${playerContext}" +
                        ", audioFocus=${audioFocus}" +
                        ", audioFocusLoss=${audioFocusLoss}" +
                        ", audioStream=${audioStream}"
            )
            // A permanent loss is reported only when the activity is on top and this is not a
            // listen page. Otherwise it is passed as false, even though focus itself is still
            // reported as false.
            feedViewModel.feedPlayerDataModel.updateAudioFocus(
                audioFocus,
                audioFocusLoss && isTopActivity && !feedViewModel.feedConfig.isListenPage,
                audioStream
            )
        }
    }

    /**
     * Falls back to the application context when there is no activity, so the toast can still be
     * shown.
     */
    private val context: Context get() = callback?.activity ?: AoContext.application
}

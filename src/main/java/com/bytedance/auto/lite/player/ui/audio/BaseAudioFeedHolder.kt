/*
 * Adds playback-speed control and long-text popups to audio feed holders. At construction it
 * subscribes to the shared audio view model: a change of index closes any open speed dropdown, a
 * change of speed redraws the speed button, and a prepare state applies a queued speed. rendered()
 * wires the speed button to a dropdown that either starts playback with the chosen speed queued or
 * sets it on the current player at once. The selection hooks bind the title and author views to
 * the popup manager, and unselection unbinds them.
 */
package com.bytedance.auto.lite.player.ui.audio

import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite.player.ui.R
import com.bytedance.auto.lite.player.ui.util.ImmerseLogReport
import com.bytedance.auto.lite.player.ui.util.ImmersePopFactory
import com.bytedance.auto.lite.player.ui.util.LongTextExpandPopupManager
import com.bytedance.auto.lite.player.ui.util.toSpeedImage
import com.bytedance.auto.lite.style.widget.IOptionSelector
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePrepare
import com.bytedance.auto.lite20.uishell.ui.PlayListDialogFragment
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

abstract class BaseAudioFeedHolder<Binding : ViewDataBinding>(
    parent: ViewGroup,
    layoutId: Int,
    private val fragmentFetcher: () -> Fragment
) :
    BaseFeedHolder<Binding>(parent, layoutId, fragmentFetcher) {

    /**
     * Holds the most recent dropdown, so that a change of the selected index can dismiss it.
     */
    private var speedSelector: IOptionSelector? = null
    /**
     * Read from the view model on each access, and null while the speed LiveData holds no value.
     */
    private val currentSpeed: Float?
        get() = vmAudioPlay.speed.value

    abstract override fun getImmerseAudioTitle(): TextView
    abstract override fun getImmerseImgAudioSpeed(): MusicFuncBtnView

    init {
        initBizObserver()
    }

    private fun initBizObserver() {
        vmAudioPlay.selectedIndex.observe(viewLifecycleOwner) {
            CubeLogger.d("BaseAudioHolder", "PlayIndex Changed!")
            speedSelector?.dismiss()
        }
        vmAudioPlay.speed.observeFilter(viewLifecycleOwner) {
            CubeLogger.d("BaseAudioHolder", "currentPlaySpeedLiveData speed: $it")
            immerseImgAudioSpeed.toSpeedImage(it)
        }
        // A speed chosen before playback started is applied once the player is preparing
        vmAudioPlay.playState.observeFilter(viewLifecycleOwner) {
            if (it is PlayStatePrepare) {
                vmAudioPlay.pendingSpeed?.let { speed ->
                    currentAudioPlayWrapper.setSpeed(speed)
                    vmAudioPlay.pendingSpeed = null
                }
            }
        }
    }

    /**
     * Created on first use by either selection hook and tied to holderLifecycle.
     */
    private val popupManager by lazy { LongTextExpandPopupManager(holderLifecycle) }

    /**
     * Long-text popups are bound only while this holder is the selected page, and
     * BaseMusicFeedAdapter calls these hooks when a page switch completes.
     */
    override fun onHolderSelected() {
        super.onHolderSelected()
        popupManager.bind(immerseAudioTitle)
        popupManager.bind(immerseAudioAuthor)
    }

    override fun onHolderUnselected() {
        super.onHolderUnselected()
        popupManager.unbind(immerseAudioTitle)
        popupManager.unbind(immerseAudioAuthor)
    }

    override fun onPlayListBtnClick() {
        PlayListDialogFragment.deepLinkTo(fragment.findNavController(), 0, 0, vmAudioPlay.plid.orEmpty())
    }

    override fun rendered(data: FeedItemModel) {
        super.rendered(data)
        immerseImgAudioSpeed.contentDescription =
            fragment.resources.getText(R.string.immerse_accessibility_playspeed)

        // Only the item that is playing shows the view model's speed on its button.
        if (currentItemIsPlaying) {
            currentSpeed?.toFloat()?.let { immerseImgAudioSpeed.toSpeedImage(it) }
        }

        immerseImgAudioSpeed.setDebounceOnClickListener {
            // This requires vmAudioPlay.speed to hold a value when the button is clicked,
            // otherwise the !! throws.
            val selector = ImmersePopFactory.retrieveSpeedPopup(fragment.requireContext(),
                currentSpeed!!)
            selector.setOnOptionClickCallback {
                // The option id is used as an index into PlaybackSpeed.values(), so the option ids
                // must follow the enum's declaration order.
                val speed = PlaybackSpeed.values()[it.id]
                // When isMediaListPlay() is false, playback is started and the speed is only
                // queued, and the playState observer applies it once PlayStatePrepare arrives.
                if (vmAudioPlay.isMediaListPlay().not()) {
                    vmAudioPlay.startPlay()
                    vmAudioPlay.pendingSpeed = speed.value
                } else {
                    currentAudioPlayWrapper.setSpeed(speed.value)
                }
                vmAudioPlay.selectedMedia.value?.run {
                    ImmerseLogReport.reportSpeedChange(this, speed)
                }
                true
            }
            selector.showAsDropDown(immerseImgAudioSpeed)
            speedSelector = selector
        }
    }
}

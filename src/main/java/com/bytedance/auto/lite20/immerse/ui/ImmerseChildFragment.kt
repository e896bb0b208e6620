/*
 * Base class for one item page inside the immerse flow, used by subclasses that supply the time
 * labels, play button, seek bar and progress bar. It finds its FeedItemModel by the "index"
 * argument in the player's selected list. It links seek-bar track-end events and fast-forward
 * gestures to seeks on the shared player. It fetches fresh media info on start and listens for
 * collect and speed voice commands only while resumed. State is split between the fragment and
 * three view models: parentVM for page and category, vmPlayer for playback and the media list, and
 * a per-item ImmerseItemViewModel for gesture, collect and follow state.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite.player.ui.util.expandTouchRegion
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.vm.GestureEvent
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModelFactory
import com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel
import com.bytedance.auto.lite20.immerse.widget.ImmerseGestureConstraintLayout
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.data.getGroupPaymentLevel
import com.bytedance.auto.lite20.uishell.data.getMediaType
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.data.key
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel
import com.bytedance.auto.lite20.uishell.play.report.isLogin
import com.bytedance.auto.lite20.uishell.play.report.isSodaVip

abstract class ImmerseChildFragment : BaseFragment() {
    protected val parentVM: ImmerseViewModel by createNavViewModelLazy(
        R.id.navigation_immerse_flow,
        null,
        ImmerseViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    protected val vmPlayer: FeedVideoModel by createNavViewModelLazy(
        R.id.navigation_immerse_flow,
        null,
        FeedVideoModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    /**
     * Lets only one follow request run at a time; doFollow clears it before the request and its
     * callback sets it back.
     */
    private var isCanFollowHttp = true
    protected val handler = Handler(Looper.getMainLooper())

    // Scoped to the immerse flow graph entry and keyed per feed item; falls back to a detached instance.
    protected val vmItem: ImmerseItemViewModel by lazy {
        // Checking the back stack first avoids calling getBackStackEntry when the flow graph is
        // absent, because that call throws in that case.
        val flowEntry = findNavController().backStack.lastOrNull {
            it.destination.id == R.id.navigation_immerse_flow
        }
        if (flowEntry != null) {
            ViewModelProvider(
                findNavController().getBackStackEntry(R.id.navigation_immerse_flow),
                ImmerseItemViewModelFactory(itemData)
            ).get(itemData.key(), ImmerseItemViewModel::class.java)
        } else {
            CubeLogger.w(TAG, "safeGraphViewModels cannot found immerse flow entry")
            ImmerseItemViewModel(FeedItemModel())
        }
    }

    val itemData: FeedItemModel
            by lazy {
                // Computed once, so later changes to the list don't change it. An index past the
                // end, such as 5 in a 3-item list, gives an empty FeedItemModel.
                vmPlayer.playWrapper.selectedMediaList.list.getOrNull(index) ?: FeedItemModel()
            }

    protected val index: Int
        get() = requireArguments().get("index")!! as Int

    protected val extraMap: HashMap<String, Any?> by lazy {
        // The id key is "group_id" for video and "audio_id" for every other type. Payment level is
        // sent only for music items and is the string "NULL" otherwise. The map is built on first
        // use, so the login and VIP flags reflect that moment.
        hashMapOf(
            if (itemData.getMediaType() == MediaType.VIDEO) "group_id" to itemData.itemId
            else "audio_id" to itemData.itemId,
            "source" to itemData.source,
            "media_type" to itemData.mediaType,
            "group_payment_level" to if (itemData.isMusicType()) itemData.getGroupPaymentLevel() else "NULL",
            "qishui_vip" to (isSodaVip(itemData.mediaType)),
            "login" to isLogin()
        )
    }

    val isSelected: Boolean
        get() = itemData == vmPlayer.playWrapper.selectedMedia

    abstract val currentPositionTx: TextView
    abstract val durationTx: TextView

    abstract val playControlImg: ImageView

    abstract val seekBar: SeekBar
    abstract val progressBar: ProgressBar

    open fun supportOrder(order: String) = false

    /**
     * Uses reflection to rewrite the thread id stored in a SeekBar superclass. It goes exactly
     * three superclass steps up from the runtime class. getDeclaredField looks only in that one
     * class, so if the field is not declared there, the lookup fails into the catch block.
     */
    private fun changeSeekBarCreateThreadID(seekBar: SeekBar) {
        val hackWithCreateThreadIdField =
            "mUiThreadId"
        val progressBarClass =
            seekBar.javaClass.superclass.superclass.superclass
        try {
            val field =
                progressBarClass.getDeclaredField(hackWithCreateThreadIdField)
            field.isAccessible = true
            val mainHandlerThread = Looper.getMainLooper().thread
            val currentID = mainHandlerThread.id
            // Writes the main looper's thread id into the field only when the stored value
            // differs.
            field.getLong(seekBar).takeIf { it != currentID }?.let {
                field.setLong(seekBar, currentID)
            }
        } catch (e: Throwable) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2, ExceptionBusinessType.Immerse,
                "changeSeekBarCreateThreadID", null, e
            )
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs inside onViewCreated, so a subclass that overrides it must have seekBar ready
        // before calling super.
        observeSeekbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the posted expandTouchRegion and any other pending runnables so none of them
        // touch a destroyed view.
        handler.removeCallbacksAndMessages(null)
    }

    protected open fun observeGesture(
        view: ImmerseGestureConstraintLayout,
        vm: ImmerseItemViewModel
    ) {
        // The gesture starts from the player's current position.
        view.onFastForwardBegin = {
            vmPlayer.playWrapper.position
        }

        // Sends the direction event first, then clamps the target to 0..duration. With a duration
        // of 60000, a target of 65000 becomes 60000 and a target of -300 becomes 0.
        view.onFastForwardProcess = { targetPos: Int, isFastForward: Boolean ->
            val duration = vmPlayer.playWrapper.duration
            when {
                isFastForward -> {
                    vm.onGestureEvent(GestureEvent.GestureMoveRight)
                }
                else -> {
                    vm.onGestureEvent(GestureEvent.GestureMoveLeft)
                }
            }
            when {
                targetPos > duration -> vm.onFastForwardTriggered(duration)
                targetPos < 0 -> vm.onFastForwardTriggered(0)
                else -> vm.onFastForwardTriggered(targetPos)
            }
        }

        // The subclass hook runs before the gesture state resets. The final seek is capped at
        // duration, so a final position of 70000 with a duration of 60000 seeks to 60000.
        view.onFastForwardFinished = { finalPos: Int ->
            onFastForwardFinished()
            vm.onGestureEvent(GestureEvent.GestureMoveNone)
            val duration = vmPlayer.playWrapper.duration
            val processPos = if (finalPos > duration) duration else finalPos
            vmPlayer.playWrapper.seekTo(processPos)
        }
    }

    private fun updateFeedItem() {
        // Lists whose id URI has the path "/single" never fetch. The fetch also needs supportUgc
        // to be exactly true, so false or null returns early.
        if (Uri.parse(vmPlayer.playWrapper.selectedMediaList.id).path == "/single") {
            return
        }
        vmItem.supportUgc.value.takeIf { it == true } ?: return
        vmItem.fetchMediaInfo()
    }

    private fun observeSeekbar() {
        seekBar.setPadding(0, 0, 0, 0)
        seekBar.max = (1000)
        changeSeekBarCreateThreadID(seekBar)
        // Posted to run after the current main-thread message, so measuredHeight is read after
        // onViewCreated returns instead of during it.
        handler.post {
            seekBar.expandTouchRegion(seekBar.measuredHeight * 2)
        }

        // Observe with the view lifecycle when available, otherwise forever.
        val onSeekbarTrackEnd = vmPlayer.onSeekbarTrackEnd
        viewLifecycleOwner?.let { owner ->
            onSeekbarTrackEnd.observe(owner) {
                // The pair's second value says whether to seek, and the first value is the target
                // position.
                if (it.second) {
                    vmPlayer.playWrapper.seekTo(it.first)
                }
            }
        } ?: onSeekbarTrackEnd.observeForever {
            if (it.second) {
                vmPlayer.playWrapper.seekTo(it.first)
            }
        }
    }

    protected open fun onFastForwardFinished() {
    }

    private fun doFollow(cb: () -> Unit) {
        if (!isCanFollowHttp) return
        isCanFollowHttp = false
        // A null or empty category is sent as the literal string "Null". followStatus is updated
        // only when the callback reports success. The flag is cleared and cb runs in every
        // callback.
        vmItem.doFollow(
            parentVM.pageName,
            if (parentVM.getCategoryStr().isNullOrEmpty()) {
                "Null"
            } else {
                parentVM.getCategoryStr()
            }

        ) { t, status ->
            if (t) {
                itemData.authorInfo?.followStatus = status
            }
            isCanFollowHttp = true
            cb.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so returning to the page refreshes the item's info again.
        updateFeedItem()
    }

    abstract fun onPlayListShow()

    override fun onResume() {
        super.onResume()
        // Voice actions are registered on resume and removed on pause, so they are active only
        // while this page is resumed.
        registerVoiceOrders()
    }

    override fun onPause() {
        super.onPause()
        unregisterVoiceOrders()
        // Resets the gesture state so a gesture cut off by the pause does not leave a direction
        // showing.
        vmItem.onGestureEvent(GestureEvent.GestureMoveNone)
    }

    private fun registerVoiceOrders() {
        VoiceManager.registerVoiceActionWithCallback(
            "COLLECT"
        ) { _, _ -> handleOrder("COLLECT") }

        VoiceManager.registerVoiceActionWithCallback(
            "CANCEL_COLLECT"
        ) { _, _ -> handleOrder("CANCEL_COLLECT") }

        VoiceManager.registerVoiceActionWithCallback(
            "PLAY_SPEED_#"
        ) { params, _ ->
            CubeLogger.d(TAG,"speed params: $params")
            // The parameter must parse as a float and equal a PlaybackSpeed value exactly. "1.5"
            // applies only if some PlaybackSpeed has the value 1.5, and non-numeric text is
            // ignored.
            params.toFloatOrNull()?.let { speed ->
                PlaybackSpeed.values().firstOrNull { speed == it.value }?.let {
                    vmPlayer.playWrapper.setSpeed(speed)
                }
            }
        }
    }

    private fun unregisterVoiceOrders() {
        VoiceManager.unregisterVoiceAction("COLLECT")
        VoiceManager.unregisterVoiceAction("CANCEL_COLLECT")
        VoiceManager.unregisterVoiceAction("PLAY_SPEED_#")
    }

    private fun handleOrder(order: String) {
        CubeLogger.d(TAG, "handleOrder: $order")
        // Both branches call the same collection method, which acts as a toggle guarded by the
        // current state. COLLECT on an item that is already collected does nothing, and a null
        // state matches neither branch.
        when {
            order == "COLLECT" && (vmItem.isCollection.value == false) -> {
                vmItem.collection(extraMap)
            }
            order == "CANCEL_COLLECT" && (vmItem.isCollection.value == true) -> {
                vmItem.collection(extraMap)
            }
        }
    }

    companion object {
        const val TAG = "ImmerseChildFragment"
    }
}

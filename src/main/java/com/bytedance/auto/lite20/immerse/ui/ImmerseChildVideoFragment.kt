/*
 * Binds one full-screen video page in an immersive pager to the player view model's LiveData: play
 * state, render and size events, loading, errors, speed, resolution and progress. Most observers
 * act only while this page is selected. onViewCreated sets up the views, then the listeners,
 * clicks, player observers and gestures, and registers a navigation listener that onDestroyView
 * removes. A TransitionViewModel looked up through the immerse flow graph holds the option state
 * and idle timer; user actions reset or stop that timer, and a pause forces the FULL state.
 * Subclasses supply the concrete views through the abstract properties.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite.player.ui.util.ImmerseLogReport
import com.bytedance.auto.lite.player.ui.util.ImmersePopFactory
import com.bytedance.auto.lite.style.widget.IOptionSelector
import com.bytedance.auto.lite20.immerse.NavigationImmerseFlowDirections
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.transition.OptionState
import com.bytedance.auto.lite20.immerse.vm.ClickAction
import com.bytedance.auto.lite20.immerse.vm.GestureEvent
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel
import com.bytedance.auto.lite20.immerse.vm.TransitionViewModel
import com.bytedance.auto.lite20.immerse.widget.ImmerseGestureConstraintLayout
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateError
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePause
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePlay
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePrepare
import com.bytedance.auto.lite20.uishell.ui.videorender.VideoRenderView
import com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView
import com.ss.ttvideoengine.model.VideoRef

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ImmerseChildVideoFragment : ImmerseChildFragment() {
    /**
     * A getter, so each read sees the current isSelected value rather than the value at
     * construction.
     */
    private val needShowSurface
        get() = isSelected
    /**
     * Holds the one speed or definition popup that is open. Each new popup dismisses and replaces
     * the previous one. A selection change, leaving FULL and onDestroyView also dismiss it.
     */
    private var settingSelector: IOptionSelector? = null
    /**
     * Looked up by the navigation_immerse_flow graph id, with this fragment's store and default
     * factory passed as the other two inputs.
     */
    private val transitionViewModel: TransitionViewModel by createNavViewModelLazy(
        R.id.navigation_immerse_flow,
        null,
        TransitionViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    /**
     * Nullable views may be absent in a subclass layout; every use goes through ?., so a missing
     * view simply skips its label update or popup anchor.
     */
    abstract val immerseCollectView: TextView?
    abstract val renderView: VideoRenderView
    abstract val immerseErrorLayout: PlayerErrorView
    abstract val loadingStatusView: LoadingStatusView
    abstract val immerseSpeedSetting: TextView?
    abstract val immerseDefinitionSetting: TextView?
    abstract val immerseBottomProgressBar: ProgressBar
    abstract val immerseVideoRoot: ImmerseGestureConstraintLayout

    /**
     * Restarts the idle timer whenever navigation lands on either immerse host destination, such
     * as on returning from a destination pushed above it.
     */
    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        CubeLogger.d("ImmerseChildFragment", "onDestinationChanged ${destination.displayName}")
        if (destination.id == R.id.immerse_immersenotabfragment ||
            destination.id == R.id.immerse_immersetabfragment) {
            transitionViewModel.resetIdleTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initListener()

        observeButton()
        observePlayer()
        observeGesture(immerseVideoRoot, vmItem)

        // Added on every view creation and removed in onDestroyView with the same instance, so
        // recreated views don't stack duplicate listeners.
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener)
    }

    private fun initView() {
        // Drawing is allowed only when this page is selected and the player's playing media is
        // this page's item, because the player can be on another page's media.
        renderView.renderCondition = {
            isSelected && isSelectedItemPlaying()
        }
        // The render view hands its surface to the player through this function reference when it
        // attaches.
        renderView.surfaceAttach = vmPlayer::setSurface
        // The loading tip lies on the video, dark by day too, so it takes the video's text colour.
        loadingStatusView.setDefaultLoadingTipColor(requireContext().getColor(R.color.immerse_video_text_1))
        itemData.run {
            loadCover(coverUrl)
        }
    }

    /**
     * Compares the item with the player's playing media by equality; false while the player holds
     * another item or none.
     */
    private fun isSelectedItemPlaying() = itemData == vmPlayer.playWrapper.playingMedia

    private fun observeButton() {
        vmItem.clickEventLiveData.observe(viewLifecycleOwner) {
            when (it) {
                ClickAction.ClickPlayerControl -> {
                    // The pause report and timer stop happen only when the toggle will pause. The
                    // PlayStatePause observer then forces the FULL state.
                    if (vmPlayer.playWrapper.isPlaying()) {
                        transitionViewModel.stopIdleTimer()
                        reportPauseEvent(false)
                    }
                    vmPlayer.togglePlayPause()
                }
                ClickAction.ClickCollection -> {
                    // Login is started when the user is logged out, but the collection request
                    // below still runs.
                    if (!CubeAccount.isLogin()) {
                        CubeAccount.login(parentVM.pageName)
                    }
                    transitionViewModel.resetIdleTimer()
                    immerseCollectView?.run {
                        // 防止快速连续操作
                        if (tag != null) {
                            return@observe
                        }
                        // The view's tag serves as an in-flight flag. It is set before the request
                        // and cleared in the completion callback, so taps made in between return
                        // early.
                        tag = 0
                        vmItem.collection(extraMap) {
                            tag = null
                        }
                    }
                }

                ClickAction.ClickPlayList -> {
                    // Stops a second play list dialog from stacking when it is already the current
                    // destination.
                    val last = findNavController().currentBackStackEntry?.destination?.id
                    if (last == R.id.video_play_list_dialog_fragment) return@observe
                    onPlayListShow()
                    transitionViewModel.stopIdleTimer()
                }

                ClickAction.ClickSpeed -> {
                    transitionViewModel.resetIdleTimer()
                    // Closes any open popup before building a new one, so only one selector exists
                    // at a time.
                    settingSelector?.dismiss()
                    settingSelector = null

                    val popup = ImmersePopFactory.retrieveSpeedPopup(
                        requireContext(),
                        vmPlayer.playWrapper.speed
                    ).apply {
                        // option.id is used as an index into PlaybackSpeed.values(), so the
                        // popup's option ids must follow the enum order.
                        setOnOptionClickCallback { option ->
                            val speed = PlaybackSpeed.values()[option.id]
                            vmPlayer.playWrapper.setSpeed(speed.value)
                            ImmerseLogReport.reportSpeedChange(vmPlayer.playWrapper.selectedMedia, speed)
                            true
                        }
                    }
                    // Without the anchor view the popup is not shown, but it is still kept as the
                    // current selector.
                    immerseSpeedSetting?.let {
                        popup.showAsDropDown(it)
                    }
                    settingSelector = popup
                }

                ClickAction.ClickDefinition -> {
                    transitionViewModel.resetIdleTimer()
                    settingSelector?.dismiss()
                    settingSelector = null

                    // With no supported list or no current resolution there is nothing to offer,
                    // so the handler returns without a popup.
                    val resolutions = vmPlayer.playWrapper.supportResolutions ?: return@observe
                    val currentResolution = vmPlayer.playWrapper.resolution ?: return@observe
                    val popup = ImmersePopFactory.retrieveDefinitionPopup(
                        requireContext(),
                        resolutions,
                        currentResolution
                    ).apply {
                        setOnOptionClickCallback { option ->
                            val newResolution = resolutions[option.id]
                            vmPlayer.playWrapper.resolution = newResolution
                            // Fills the switching format string with the new resolution's
                            // video-type label.
                            ToastUtils.show(
                                resources.getString(R.string.uishell_switching_resolution)
                                    .format(newResolution.toString(VideoRef.TYPE_VIDEO)),
                                context
                            )
                            ImmerseLogReport.reportDefinitionChange(vmPlayer.playWrapper.selectedMedia.itemId, newResolution)
                            true
                        }
                    }
                    immerseDefinitionSetting?.let {
                        popup.showAsDropDown(it)
                    }
                    settingSelector = popup
                }
                else -> {}
            }
        }
    }

    override fun observeGesture(view: ImmerseGestureConstraintLayout, vm: ImmerseItemViewModel) {
        super.observeGesture(view, vm)
        // A left or right drag stops the idle timer and GestureMoveNone restarts it. All other
        // gestures are handled by the super implementation.
        vmItem.gestureEventLiveData.observe(viewLifecycleOwner) {
            when(it) {
                GestureEvent.GestureMoveLeft, GestureEvent.GestureMoveRight -> {
                    transitionViewModel.stopIdleTimer()
                }
                GestureEvent.GestureMoveNone -> {
                    transitionViewModel.resetIdleTimer()
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d("ImmerseChildFragment", "immerse onDestroyView $this")
        // Dismissed here because the popup outlives the view otherwise.
        settingSelector?.dismiss()
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        // Drops the SeekbarListener that initListener set on the seek bar.
        with(seekBar) {
            setOnSeekBarChangeListener(null)
        }
        // Clears the tap, double-tap, down and size callbacks assigned in initListener.
        immerseVideoRoot.resetListener()
    }

    override fun onPlayListShow() {
        findNavController().safeNavigate(NavigationImmerseFlowDirections.actionImmerseVideoPlayList(1, parentVM.getPlayListType()))
    }

    override fun onStart() {
        super.onStart()
        // A selected page that is not playing shows the spinner at start. PlayStatePrepare or
        // loadingDone hides it.
        if (isSelected && !vmPlayer.playWrapper.isPlaying()) {
            loadingStatusView.showLoading()
        }
    }

    override fun supportOrder(order: String): Boolean {
        return when (order) {
            "FOLLOW", "COLLECT",
            "CANCEL_FOLLOW", "CANCEL_COLLECT" -> {
                // Follow and collect orders, and their cancels, are refused while the parent is in
                // motor guide mode. All other orders go to the base class.
                !parentVM.isMotorGuide()
            }
            else -> super.supportOrder(order)
        }
    }

    private fun observePlayer() {
        // Event-style LiveData (value, pending flag): observed with the view lifecycle owner,
        // or forever when there is none
        val render = vmPlayer.render
        // Only pending events, where second is true, act. The cover is hidden only on the selected
        // page so other pages keep their cover image.
        val renderObserver = Observer<Pair<*, Boolean>> { pair ->
            if (pair.second) {
                CubeLogger.d("ImmerseChildFragment", "render needShowSurface $needShowSurface itemData:$itemData selectedMedia:${vmPlayer.playWrapper.selectedMedia}")
                if (needShowSurface) {
                    renderView.run {
                        setCoverVisibility(false)
                    }
                }
            }
        }
        viewLifecycleOwner?.let { render.observe(it, renderObserver) } ?: render.observeForever(renderObserver)

        // The pair is ((width, height), mediaId). The size is applied only when it belongs to this
        // page's item, since every page observes the same LiveData.
        vmPlayer.videoSizeWithMediaId.observe(viewLifecycleOwner) {
            val realMediaId = it.second
            val w = it.first.first
            val h = it.first.second
            if (realMediaId == itemData.itemId) {
                CubeLogger.d("ImmerseChildFragment", "videoSizeWithMediaId resized, w: $w, h: $h")
                renderView.resizeSurface(w, h)
            }
        }

        vmPlayer.selectedIndex.observe(viewLifecycleOwner) {
            settingSelector?.dismiss()
            settingSelector = null
            transitionViewModel.moveToState(OptionState.FULL)
            transitionViewModel.resetIdleTimer()
            // A null index or another page's index means this page is not selected, so its UI is
            // reset. For example, page 3 resets on index 4, while page 4 re-attaches its surface
            // if the surface is ready and the player is on this item.
            if (it == null || index != it) {
                resetUIState()
            } else {
                CubeLogger.d("ImmerseChildFragment", "selectedIndex it: $it" )
                if (renderView.isSurfaceAvailable() && isSelectedItemPlaying()) {
                    renderView.run {
                        attachSurface()
                    }
                }
            }
        }
        // scroll event
        vmPlayer.feederScrollStateLiveData.map {
            // Scroll state 0 shows the thin bottom bar, but only in SIMPLE or IMMERSE. The check
            // runs only when the scroll state emits.
            if (it == 0 &&
                (transitionViewModel.currentTransitionState == OptionState.SIMPLE ||
                        transitionViewModel.currentTransitionState == OptionState.IMMERSE)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }.observe(viewLifecycleOwner) { visible ->
            immerseBottomProgressBar.visibility = visible
        }

        vmPlayer.playState.observe(viewLifecycleOwner) playStateObserve@ { playState ->
            if (!isSelected) {
                return@playStateObserve
            }
            CubeLogger.d("ImmerseChildFragment", "receive playState: $playState")
            when (playState) {
                is PlayStatePause -> {
                    // The pause drawable is paired with the play accessibility text, the action a
                    // tap would take.
                    playControlImg.run {
                        setImageResource(R.drawable.immerse_video_ic_pause)
                        contentDescription = this@ImmerseChildVideoFragment.resources.getText(R.string.uishell_accessibility_play)
                    }
                    // A pause pins the controls in FULL with no idle timeout. PlayStatePlay
                    // restarts the timer.
                    transitionViewModel.moveToState(OptionState.FULL)
                    transitionViewModel.stopIdleTimer()
                }

                is PlayStatePlay -> {
                    playControlImg.run {
                        setImageResource(R.drawable.immerse_video_ic_play_media)
                        contentDescription = this@ImmerseChildVideoFragment.resources.getText(R.string.uishell_accessibility_pause)
                    }
                    immerseErrorLayout.visibility = View.GONE
                    renderView.run {
                        setCoverVisibility(false)
                    }
                    transitionViewModel.resetIdleTimer()
                }

                is PlayStatePrepare -> {
                    loadingStatusView.hide()
                    // The surface is attached on prepare only when it is available and the
                    // player's media is this page's item.
                    if (renderView.isSurfaceAvailable() && isSelectedItemPlaying()) {
                        renderView.run {
                            attachSurface()
                        }
                    }
                }
                else -> {}
            }
        }
        vmPlayer.speed.observe(viewLifecycleOwner) {
            CubeLogger.d("ImmerseChildFragment", "currentPlaySpeedLiveData speed: $it")
            if (isSelected) {
                // Shown as "1.5x" for speed 1.5. resetUIState restores "1.0x".
                immerseSpeedSetting?.text = "${it}x"
            }
        }

        vmPlayer.resolution.observe(viewLifecycleOwner) {
            immerseDefinitionSetting?.text = it.toString(VideoRef.TYPE_VIDEO)
        }

        val playError = vmPlayer.playError
        val playErrorObserver = Observer<Pair<*, Boolean>> { pair ->
            if (pair.second) {
                // The value is cast to PlayStateError, so this LiveData must only carry that type.
                val error = pair.first as PlayStateError
                if (isSelected) {
                    CubeLogger.d("ImmerseChildFragment", "immerse child onError ${error.errorCode} itemId ${error.mediaId} this $itemData")
                    // The error view appears only for this page's own media id. The idle timer is
                    // stopped so the retry view stays in place.
                    if (error.mediaId == itemData.itemId) {
                        transitionViewModel.stopIdleTimer()
                        immerseErrorLayout.visibility = View.VISIBLE
                        loadingStatusView.hide()
                    }
                }
            }
        }
        viewLifecycleOwner?.let { playError.observe(it, playErrorObserver) } ?: playError.observeForever(playErrorObserver)

        val loading = vmPlayer.loading
        val loadingObserver = Observer<Pair<*, Boolean>> { pair ->
            if (pair.second) {
                if (isSelected) {
                    // delay show 800ms
                    handler.postDelayed({
                        loadingStatusView.showLoading()
                    }, 800L)
                }
            }
        }
        viewLifecycleOwner?.let { loading.observe(it, loadingObserver) } ?: loading.observeForever(loadingObserver)

        val loadingDone = vmPlayer.loadingDone
        val loadingDoneObserver = Observer<Pair<*, Boolean>> { pair ->
            if (pair.second) {
                if (isSelected) {
                    // Removes every pending callback and message on the handler, including a
                    // queued showLoading, before hiding the spinner.
                    handler.removeCallbacksAndMessages(null)
                    loadingStatusView.hide()
                }
            }
        }
        viewLifecycleOwner?.let { loadingDone.observe(it, loadingDoneObserver) } ?: loadingDone.observeForever(loadingDoneObserver)
    }

    private fun reportPauseEvent(isDoubleClick: Boolean) {
        CubeAppLogger.report2("pause") {
            it.put("group_id", itemData.itemId)
            // A double tap is reported as double_click and the control button as click_pause.
            it.put("pause_type", if (isDoubleClick) "double_click" else "click_pause")
            it.put("media_type", itemData.mediaType)
        }
    }

    private fun resetUIState() {
        CubeLogger.d("ImmerseChildFragment", "resetUIState")
        // Puts the page back to defaults when it loses selection: a 1.0x label, no error view, and
        // both bars at 0.
        immerseSpeedSetting?.text = "1.0x"
        immerseErrorLayout.visibility = View.GONE
        seekBar.run {
            setProgress(0)
            setSecondaryProgress(0)
        }
        progressBar.run {
            setProgress(0)
            setSecondaryProgress(0)
        }
    }

    protected open fun initListener() {
        // A resource flag read once. When true, each size change also schedules a relayout of the
        // render view after 100 ms.
        val isNeedDelayVrv = requireContext().resources.getBoolean(R.bool.vrv_surfaceView_need_delay_refresh)
        vmPlayer.positionStr.observe(viewLifecycleOwner) {
            // A page that is not selected shows TimeUtils.formatMS(0) instead of the player's
            // position, since that position belongs to the selected item.
            currentPositionTx.text = if (isSelected) it else TimeUtils.formatMS(0)
        }
        vmPlayer.durationStr.observe(viewLifecycleOwner) {
            durationTx.text = if (isSelected) it else TimeUtils.formatMS(0)
        }

        with(seekBar) {
            // The plugin's progress and buffered values are mirrored into both the seek bar and
            // progressBar, and only on the selected page.
            with(vmPlayer.seekBarPlugin) {
                progress.observe(viewLifecycleOwner) {
                    if (isSelected) {
                        setProgress(it)
                        progressBar.setProgress(it)
                    }
                }
                bufferedProgress.observe(viewLifecycleOwner) {
                    if (isSelected) {
                        setSecondaryProgress(it)
                        progressBar.setSecondaryProgress(it)
                    }
                }
            }
            setOnSeekBarChangeListener(SeekbarListener())
        }

        immerseVideoRoot.run {
            // A single tap toggles the option state through reverseState.
            onSingleTapUp = {
                transitionViewModel.reverseState()
            }
            // A double tap toggles play and pause, and reports a double_click pause only when
            // playing.
            onDoubleTap = {
                if (vmPlayer.playWrapper.isPlaying()) {
                    reportPauseEvent(true)
                }
                vmPlayer.togglePlayPause()
            }
            onDownEvent = {
                if (it?.action == MotionEvent.ACTION_DOWN) {
                    transitionViewModel.resetIdleTimer()
                }
            }
            // Re-applies the last known video size to the new layout, falling back to 0 when the
            // size is null.
            onSizeChanged = { width, height ->
                CubeLogger.d("ImmerseChildFragment", "onSizeChanged width: $width height:$height ")
                resizeVideoIfNeeded(vmPlayer.videoSize.value?.first ?: 0, vmPlayer.videoSize.value?.second ?: 0)
                if (isNeedDelayVrv) {
                    CubeLogger.d("ImmerseChildFragment", "onSizeChanged isNeedDelayVrv")
                    // Launched in the view lifecycle scope, so the delayed relayout is cancelled
                    // if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(100)
                        renderView.vrvRequestLayout()
                    }
                }
            }
        }

        // Interactive
        immerseErrorLayout.run {
            // Retry asks the player to play again. The error view is hidden by the next
            // PlayStatePlay.
            onRetryOrder = {
                CubeLogger.d("ImmerseChildFragment", "player onErrorRetry")
                vmPlayer.playWrapper.play()
            }
            // A tap outside the retry target toggles the option state, the same as a single tap on
            // the video.
            onOuterClick = {
                transitionViewModel.reverseState()
            }
        }
        transitionViewModel.stateLiveData.observe(viewLifecycleOwner) {
            // Any state other than FULL dismisses an open popup.
            if (it != OptionState.FULL) {
                settingSelector?.dismiss()
            }
        }
    }

    /**
     * Forwards seek bar callbacks to the player's seek bar plugin and adds idle-timer handling:
     * the timer stops while the thumb is held and restarts on release.
     */
    inner class SeekbarListener : SeekBar.OnSeekBarChangeListener {
        /**
         * The plugin's listener is read once, when the SeekbarListener is constructed.
         */
        private val delegate:SeekBar.OnSeekBarChangeListener = vmPlayer.seekBarPlugin.onSeekBarChangeListener

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            delegate.onProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            vmPlayer.seekBarPlugin.onSeekBarChangeListener.onStartTrackingTouch(seekBar)
            transitionViewModel.stopIdleTimer()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            vmPlayer.seekBarPlugin.onSeekBarChangeListener.onStopTrackingTouch(seekBar)
            transitionViewModel.resetIdleTimer()
        }
    }

    /**
     * Open so subclasses can change how the cover loads.
     */
    protected open fun loadCover(url: String) {
        renderView.loadCover(url)

        // Preloads the next item's cover through Glide. getOrNull makes this a no-op on the last
        // item.
        vmPlayer.playWrapper.selectedMediaList.list.getOrNull(index + 1)?.run {
            Glide.with(requireContext()).load(coverUrl).preload()
        }
    }

    private fun resizeVideoIfNeeded(width: Int, height: Int) {
        // A width of 0 means the layout has not been measured yet, so no resize is attempted.
        if (immerseVideoRoot.measuredWidth <= 0) {
            return
        }
        // Only the selected page resizes its surface, because the video size comes from the
        // player.
        if (needShowSurface) {
            renderView.resizeSurface(width, height)
        }
    }
}

/*
 * Drives an immersive video page from a player view model shared across the immerse navigation
 * graph, turning its list and playback events into loading, error, empty and play-finished screens
 * and into control-visibility states of a transition controller. onCreateView puts the controller
 * into the shared TransitionViewModel and registers media-session and driving-limit observers, and
 * onViewCreated then registers the LiveData observers. onDestroyView clears the controller and
 * releases the player. onStart/onStop restore and stop playback, and onResume/onPause hide and
 * restore system bars. When driving limits playback, a dialog appears, and its stop action leaves
 * the whole immerse flow.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bytedance.auto.lite.adaption.common.DrivingLimitCallback
import com.bytedance.auto.lite.adaption.common.LimitDialogCallback
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.state.ILoadState
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.transition.OptionState
import com.bytedance.auto.lite20.immerse.transition.TransitionController
import com.bytedance.auto.lite20.immerse.vm.ImmerseVideoFragViewModel
import com.bytedance.auto.lite20.immerse.vm.TransitionViewModel
import com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel
import com.bytedance.auto.lite20.uishell.mediaplay.video.VideoSessionCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.play.repository.DisplayStatus
import com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView

abstract class BaseVideoImmerseFragment : BasePlayerImmerseFragment() {
    /**
     * Subclasses supply this stub. It is inflated on the first ERROR state only, and afterwards
     * only its root's visibility changes.
     */
    abstract val immerseErrorView: ViewStubProxy

    open fun backViewVisible(visible: Boolean) {
        immerseBackView.isVisible = visible
    }

    /**
     * Computed once from the navigation argument: "motor_guide" gives MotorImmerseFeeder, and
     * every other category gives XiguaImmerseFeeder.
     */
    override val pageName: String by lazy {
        when (args.fromCategory) {
            "motor_guide" -> "MotorImmerseFeeder"
            else -> "XiguaImmerseFeeder"
        }
    }

    /**
     * Scoped to the immerse navigation graph, so other fragments in that graph share the same
     * controller and idle timer.
     */
    protected val transitionViewModel by navGraphViewModels<TransitionViewModel>(R.id.navigation_immerse_flow)
    private var firstEntrance = true // 首次进入时忽略滚动状态回调

    /**
     * Read once, so onResume and onStop always agree on whether system bars are managed.
     */
    private val isFullScreenEnable by lazy {
        CubePlatformConfig.videoFullScreen()
    }

    open fun observe() {
        vmPlayer.feederScrollStateLiveData.observe(viewLifecycleOwner) {
            // The first emission only clears firstEntrance, even if it is 2. Later, only a
            // non-null 2 moves the controls to FULL, and other values just keep the flag false.
            if (firstEntrance.not() && it != null && it == 2) {
                transitionViewModel.moveToState(targetState = OptionState.FULL)
            } else {
                this.firstEntrance = false
            }
        }
        vmPlayer.playState.observe(viewLifecycleOwner) {
            if (it != null) {
                // Any non-null play state hides the finish view, for example when playback resumes
                // after the list completed.
                playFinishView.root?.visibility = View.GONE
            }
        }
        vmPlayer.listLoadError.observe(viewLifecycleOwner) {
            // Each list event is a pair whose second flag must be true to count. For errors, first
            // carries the error passed into ERROR.
            if (it.second) {
                vmVideoFragViewModel.changeDisplayStatus(ILoadState.ERROR(it.first))
            }
        }
        vmPlayer.listLoadingStart.observe(viewLifecycleOwner) {
            if (it.second) {
                vmVideoFragViewModel.changeDisplayStatus(ILoadState.LOADING)
            }
        }

        vmPlayer.listLoadComplete.observe(viewLifecycleOwner) {
            if (it.second) {
                // A completed load with an empty selected media list shows EMPTY rather than
                // CONTENT.
                vmVideoFragViewModel.changeDisplayStatus(
                    if (player.selectedMediaList.list.isEmpty()) ILoadState.EMPTY else ILoadState.CONTENT
                )
            }
        }

        vmVideoFragViewModel.displayStatusLiveData.observe(viewLifecycleOwner) {
            CubeLogger.d("immerse_module", "displayStatusLiveData $it")
            when (it) {
                is ILoadState.ERROR -> {
                    // 进入失败状态 将状态设置为完全显示状态
                    transitionViewModel.moveToState(targetState = OptionState.FULL)
                    transitionViewModel.stopIdleTimer()
                    stopLoading()
                    // The stub's parent is non-null only before inflation, so the retry handler is
                    // installed once. Later errors only make the already inflated view visible
                    // again.
                    if (immerseErrorView.viewStub?.parent != null) {
                        (immerseErrorView.viewStub?.inflate() as PlayerErrorView).onRetryOrder = {
                            // 设置重试按钮的点击事件
                            immerseErrorView.root?.visibility = View.GONE
                            startLoading()
                            vmPlayer.reloadPlayList()
                        }
                    }
                    immerseErrorView.root?.visibility = View.VISIBLE
                }

                // LOADING goes through the startLoading override, which also stops the idle timer.
                ILoadState.LOADING -> startLoading()
                ILoadState.CONTENT -> {
                    // CONTENT ends loading and hides any error view left from an earlier failure.
                    stopLoading()
                    immerseErrorView.root?.visibility = View.GONE
                }

                ILoadState.EMPTY -> {
                    // EMPTY leaves the error view and loading state as they are and relies on the
                    // showEmpty override.
                    showEmpty()
                }

                else -> {}
            }
        }


        vmPlayer.render.observe(viewLifecycleOwner) {
            // A render event with a true flag ends the loading indicator; the log prints the
            // fragment itself.
            if (it.second) {
                CubeLogger.d("immerse_module", "render receive $this")
                stopLoading()
            }
        }

        vmPlayer.listPlayComplete.observe(viewLifecycleOwner) {
            if (it.second) {
                // When the whole list finishes, the controls switch to IMMERSE and the finish
                // layout is shown. It is inflated once, and its replay action navigates up.
                transitionViewModel.moveToState(targetState = OptionState.IMMERSE)
                if (playFinishView.viewStub?.parent != null) {
                    CubeLogger.d("immerse_module", "playFinishView inflate")
                    (playFinishView.viewStub?.inflate() as ImmersePlayFinishLayout).onReplayClick = { findNavController().navigateUp() }
                }
                playFinishView.root?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Graph-scoped as well, so the play list and wrapper survive across fragments in the immerse
     * flow.
     */
    val vmPlayer by navGraphViewModels<FeedVideoModel>(R.id.navigation_immerse_flow)
    protected val player: IPlayWrapper by lazy {
        vmPlayer.playWrapper
    }
    /**
     * Scoped to this fragment alone; it holds only this page's display status.
     */
    private val vmVideoFragViewModel by viewModels<ImmerseVideoFragViewModel>()

    abstract val playFinishView: ViewStubProxy

    private val drivingDialog by lazy {
        // Created on first access, which can be the dismiss call in onDestroyView. Construction is
        // finished by then, so limitDialogCallback, declared below, is already set.
        val dialog = PlatformLoader.platform.createLimitDialog()
        dialog.setDialogCallback(limitDialogCallback)
        dialog
    }

    private val drivingLimitCallback = object : DrivingLimitCallback {
        override fun onVideoLimit(isLimited: Boolean) {
            CubeLogger.d("immerse_module", "drivingLimitCallback, isLimited: $isLimited ")
            // Limited: mark the wrapper, pause and show the dialog. Unlimited: clear the mark,
            // resume only if the user had not paused, and dismiss.
            if (isLimited) {
                player.driveLimitState = true
                player.pause(false)
                drivingDialog.show(requireActivity())
            } else {
                player.driveLimitState = false
                if (player.pauseByUser.not()) {
                    player.play()
                }
                drivingDialog.dismiss()
            }
        }
    }

    private val limitDialogCallback = object : LimitDialogCallback {
        override fun onStopPlay() {
            // Pops back past the immerse graph itself, inclusive, leaving the whole flow.
            findNavController().popBackStack(R.id.navigation_immerse_flow, true)
        }

        override fun onContinuePlay() {
        }
    }


    private val builtTransitionController by lazy {
        // The first lambda lists every view id the controller handles. FULL lists all of them
        // except the seek bar, while SIMPLE and IMMERSE list only the seek bar. Ids are resolved
        // to views lazily through viewFinder.
        TransitionController.Builder(viewFinder) {
            arrayOf(
                R.id.immerse_tab_layout,
                R.id.immerse_video_info, R.id.immerse_video_seek_bar,
                R.id.immerse_btn_back, R.id.immerse_video_title,
                R.id.immerse_author_info, R.id.immerse_fullscreen_tx,
                R.id.immerse_child_motor_detail_placeholder,
                R.id.immerse_top_mask
            )
        }
            .addState(targetState = OptionState.FULL) {
                arrayOf(
                    R.id.immerse_tab_layout,
                    R.id.immerse_video_info,
                    R.id.immerse_btn_back, R.id.immerse_video_title,
                    R.id.immerse_author_info, R.id.immerse_fullscreen_tx,
                    R.id.immerse_child_motor_detail_placeholder,
                    R.id.immerse_top_mask
                )
            }
            .addState(targetState = OptionState.SIMPLE) {
                arrayOf(R.id.immerse_video_seek_bar)
            }
            .addState(targetState = OptionState.IMMERSE) {
                arrayOf(R.id.immerse_video_seek_bar)
            }
            .setupFadeIn(android.R.anim.fade_in)
            .setupFadeOut(android.R.anim.fade_out)
            .build()
    }

    // 查找页面及 ViewPager 首个子页面中所有该 id 的 View
    private val viewFinder: (Int) -> Set<View> = finder@{ id ->
        val target = view?.findViewById<View>(id)
        val viewSet = HashSet<View>()
        // If the id is missing from the page root, the ViewPager is not searched and the result is
        // empty.
        if (target == null) return@finder viewSet
        else viewSet.add(target)
        val viewPager = view?.findViewById<ViewGroup>(R.id.vp)
        // Only the first child of the pager is scanned, and each of its children may contribute
        // one match. The set removes duplicates when the same view is found twice.
        if (viewPager != null && viewPager.childCount != 0) {
            (viewPager.getChildAt(0) as ViewGroup)
                .children.forEach { child ->
                    val found = child.findViewById<View>(id) ?: return@forEach
                    viewSet.add(found)
                }
        }
        return@finder viewSet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Set after super creates the view, so the controller's lookups have a view hierarchy to
        // search.
        transitionViewModel.transitionController = builtTransitionController
        // Added to the fragment lifecycle, not the view lifecycle, so the player observer follows
        // the fragment as a whole.
        lifecycle.addObserver(vmPlayer.lifecycleObserver)

        with(MediaManager) {
            observeVideoSession(requireActivity(), viewLifecycleOwner, VideoSessionCallback("xigua_video", player))
            observeDrivingLimit(viewLifecycleOwner, drivingLimitCallback)
        }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the graph-scoped view model keeps no controller for a destroyed view
        // hierarchy.
        transitionViewModel.transitionController = null
        // Reports state code 1 for the current item before the player is released.
        MediaManager.updateVideoPlaybackState(vmPlayer.playWrapper.playingMedia.itemId, 1)
        vmPlayer.release()

        drivingDialog.dismiss()
    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        // Removes the listener installed in onResume so it does not act while the page is paused.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        PlatformLoader.platform.systemUiSettings.onVideoPagePause(requireActivity())
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        if (isFullScreenEnable) {
            // Skipped during configuration changes. Otherwise, whenever the FULLSCREEN flag drops
            // to zero, the listener hides the system bars again.
            if (!requireActivity().isChangingConfigurations) {
                activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
                    if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                        CubeLogger.d("immerse_module", "The system bars are visible: $visibility")
                        activity?.let { PlatformLoader.platform.systemUiSettings.hideSystemUI(it) }
                    } else {
                        CubeLogger.d("immerse_module", "The system bars are not visible $visibility")
                    }
                }
                PlatformLoader.platform.systemUiSettings.hideSystemUI(requireActivity())
            }
        }
        PlatformLoader.platform.systemUiSettings.onVideoPageResume(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // Pairs with vmPlayer.stop in onStop, so playback resumes when the page becomes visible
        // again.
        vmPlayer.restoreIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        vmPlayer.stop()
        if (isFullScreenEnable) {
            // Mirrors onResume: bars are shown again only when the activity is not changing
            // configuration.
            if (!requireActivity().isChangingConfigurations) {
                PlatformLoader.platform.systemUiSettings.showSystemUI(requireActivity())
            }
        }
        // Stops the idle timer so it is not left running while the page is not visible.
        transitionViewModel.stopIdleTimer()
        //在onStop中释放音频焦点
        player.abandonAudioFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
    }

    override fun showError(error: DisplayStatus.ERROR) {
        super.showError(error)
        // Each of these three overrides adds a stop of the shared idle timer to the base behavior,
        // so the timer is halted whenever error, empty or loading is shown.
        transitionViewModel.stopIdleTimer()
    }

    override fun showEmpty() {
        super.showEmpty()
        transitionViewModel.stopIdleTimer()
    }

    override fun startLoading() {
        super.startLoading()
        transitionViewModel.stopIdleTimer()
    }

}

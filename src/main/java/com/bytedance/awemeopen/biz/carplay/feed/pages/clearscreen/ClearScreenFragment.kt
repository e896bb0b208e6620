/*
 * Builds the clear-screen feed page by collecting a fixed set of base controllers and an
 * overridable set of extension controllers. It also picks the feed view model, either a clone
 * taken from a play snapshot in the arguments or whatever the base class sets up. The page model
 * lives in a fragment-scoped ClearScreenViewModel and is read once through a lazy property, so it
 * must be set before viewModel is first read. Lifecycle callbacks keep the player's display id
 * current, and the player is recycled on a detach that is not part of a configuration change.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.ViewModelTree
import com.bytedance.awemeopen.biz.carplay.base.utils.DisplayUtils
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers.ClearScreenDialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers.ClearScreenFeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers.ClearScreenFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers.ClearScreenInteractiveController
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers.ClearScreenNaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers.ClearScreenSpeedLimitController
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers.ClearScreenStatusLoadController
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers.ClearScreenToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.autoplay.AutoPlayNextController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.debug.DebugController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog.DialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.event.FeedEventController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.lifecycle.LifecycleStateController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.mute.MuteController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.player.PlayerController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.screen.KeepScreenOnController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.audiofocus.WatchAudioFocusController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.autoplay.WatchedAutoStartPlayController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.IInteractiveController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.media.WatchMediaSessionController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.player.FeedSeekbarAnimController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.seekbar.FeedSeekBarController
import com.bytedance.awemeopen.biz.carplay.feed.player.mediasession.MediaSessionHelper

open class ClearScreenFragment : FeedFragment() {

    companion object {
        const val NAME = "recommend"
    }

    /**
     * ViewModelProvider(this) scopes the holder to this fragment, so the same instance comes back
     * after a configuration change, and the feed model chosen before the change comes back with
     * it.
     */
    private val clearScreenViewModel by lazy {
        ViewModelProvider(this).get(ClearScreenViewModel::class.java)
    }

    /**
     * The lazy property caches the first value it reads, so assigning
     * clearScreenViewModel.feedViewModel later does not reach this property or any controller that
     * uses viewModel.
     */
    private val watchViewModel: WatchFeedViewModel<*> by lazy {
        clearScreenViewModel.feedViewModel
    }

    /**
     * Every controller that reads viewModel gets the single cached watch model, never a newer
     * assignment.
     */
    override val viewModel: WatchFeedViewModel<*> get() {
        return watchViewModel
    }

    override fun layoutResId(): Int {
        return com.bytedance.awemeopen.biz.carplay.R.layout.aoc_fragment_feed_clear_screen
    }

    /**
     * Assigned in bindBaseControllers, so reading it before controllers are bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerController: PlayerController
    /**
     * These stay null until bindExtendsControllers runs, or for good if a subclass override never
     * sets them, in which case back presses and media skips do nothing.
     */
    var naviController: ClearScreenNaviController? = null
    var interactiveController: IInteractiveController? = null
    var seekBarController: FeedSeekBarController? = null

    /**
     * Creates the base controllers and stores several of them in fragment fields so other code can
     * reach them. It returns them in a fixed order, and bindControllers adds them in that same
     * order.
     */
    private fun bindBaseControllers(): List<IController> {
        val feedController = createFeedController()
        val feedItemsController = createFeedItemsController()
        val statusAndLoadUIController = createStatusAndLoadUIController()
        val lifeCycleController = LifecycleStateController(this)
        val playerController = PlayerController(this)
        val eventController = FeedEventController()

        val autoPlayNextController = AutoPlayNextController(this)
        // The skip callbacks read naviController when they fire, not when they are created, so
        // they work even though the navigation controller is only created later in
        // bindExtendsControllers. Next maps to +1 and previous maps to -1.
        val mediaSessionController =
            WatchMediaSessionController(this, object : MediaSessionHelper.Callback {
                override fun onSkipToNext() {
                    naviController?.goBackWithSkipAction(requireActivity(), 1)
                }

                override fun onSkipToPrevious() {
                    naviController?.goBackWithSkipAction(requireActivity(), -1)
                }
            })
        val speedLimitController = ClearScreenSpeedLimitController(this)
        val audioFocusController = WatchAudioFocusController(this)
        val autoStartPlayController = WatchedAutoStartPlayController(this)
        val keepScreenOnController = KeepScreenOnController(this)
        val debugController = DebugController(this)
        val muteController = MuteController(this)

        this.feedController = feedController
        this.feedItemsController = feedItemsController
        this.statusAndUiController = statusAndLoadUIController
        this.playerController = playerController
        this.autoPlayNextController = autoPlayNextController
        this.audioFocusController = audioFocusController
        this.debugController = debugController
        this.muteController = muteController

        return listOf(
            feedController,
            feedItemsController,
            statusAndLoadUIController,
            lifeCycleController,
            playerController,
            eventController,
            autoPlayNextController,
            mediaSessionController,
            speedLimitController,
            audioFocusController,
            autoStartPlayController,
            keepScreenOnController,
            debugController,
            muteController
        )
    }

    /**
     * Base controllers are always added ahead of the extension controllers.
     */
    override fun bindControllers(controllers: MutableList<IController>) {
        controllers.addAll(bindBaseControllers())
        controllers.addAll(bindExtendsControllers().run {
            return@run if (this.isNullOrEmpty()) emptyList() else this
        })
    }

    open fun createFeedController(): FeedController<*> {
        return ClearScreenFeedController(this)
    }

    open fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return ClearScreenStatusLoadController(this)
    }

    open fun createFeedItemsController(): FeedItemsController<*> {
        return ClearScreenFeedItemsController(this)
    }

    /**
     * Builds the controllers a subclass may change. By default there are six: the seek bar and its
     * animation controller, then interactive, navigation, toolbar and dialog. When
     * isPageSeekbarNeeded returns false, only the last four are added.
     */
    open fun bindExtendsControllers(): List<IController> {
        val controllers = mutableListOf<IController>()
        if (isPageSeekbarNeeded()) {
            // apply stores the seek bar controller in the fragment field before it is added to the
            // list, so the field and the list hold the same instance.
            val seekBarController = FeedSeekBarController(this, true, true).apply {
                this@ClearScreenFragment.seekBarController = this
            }
            controllers.add(seekBarController)
            controllers.add(FeedSeekbarAnimController(this))
        }

        // The interactive, navigation and dialog controllers are also kept in fields because
        // backPress and the media-session callbacks reach them through those fields.
        val interactiveController = createInteractiveController(this)
        this.interactiveController = interactiveController

        val naviController = createNavigationController(this)
        this.naviController = naviController

        val toolbarController = createToolBarController()
        val dialogController = createDialogController(this)
        this.dialogController = dialogController

        controllers.add(interactiveController)
        controllers.add(naviController)
        controllers.add(toolbarController)
        controllers.add(dialogController)

        return controllers
    }

    /**
     * Subclasses return false to leave out both the seek bar and its animation controller.
     */
    open fun isPageSeekbarNeeded(): Boolean {
        return true
    }

    open fun createNavigationController(fragment: ClearScreenFragment): ClearScreenNaviController {
        return ClearScreenNaviController(this)
    }

    open fun createToolBarController(): ClearScreenToolbarController {
        return ClearScreenToolbarController(this)
    }

    open fun createInteractiveController(fragment: ClearScreenFragment): IInteractiveController {
        return ClearScreenInteractiveController(this)
    }

    /**
     * Back presses go to the navigation controller; if it is null, the press is ignored.
     */
    override fun backPress(activity: FragmentActivity) {
        naviController?.goBack(activity)
    }

    /**
     * Reads the "params" bundle and, from it, the snapshot key. If the snapshot's data is a
     * WatchFeedViewModel, a clear-screen clone of it becomes the page model. In every other case
     * the base class handles the arguments; for example, null arguments give a null params bundle,
     * a null key and a null snapshot, so the base path runs.
     */
    override fun handleArguments(arguments: Bundle?) {
        val params = arguments?.getBundle("params")
        val snapshotKey = params?.getString("key.play.snapshot")
        // The snapshot is taken from MemoryBundle under the key passed in; with no key, nothing is
        // looked up.
        val snapshot = if (snapshotKey != null) MemoryBundle.pop<PlaySnapshot<*>>(snapshotKey) else null
        val data = snapshot?.data

        if (data is WatchFeedViewModel<*>) {
            // A clone is installed, not the source model, so the source page's model is not shared
            // with this page.
            clearScreenViewModel.feedViewModel =
                data.cloneForClearScreen() as WatchFeedViewModel<*>
        } else {
            super.handleArguments(arguments)
        }
    }

    open fun createDialogController(fragment: ClearScreenFragment): DialogController {
        return ClearScreenDialogController(this)
    }

    /**
     * Saves the ClearScreenViewModel holder rather than the inner feed model, so a restored tree
     * brings back the wrapper together with whichever model it currently holds.
     */
    override fun onSaveViewModelTree(viewModelTree: ViewModelTree) {
        viewModelTree.putViewModel(clearScreenViewModel)
    }

    override fun onResume() {
        super.onResume()
        updateDisplayId("onResume")
    }

    /**
     * Each update passes the current display id with a tag naming the callback that triggered it.
     */
    private fun updateDisplayId(from: String) {
        viewModel.feedPlayerDataModel.updateDisplayId(DisplayUtils.getDisplayId(requireActivity()), from)
    }

    /**
     * This is the earliest callback here that reads viewModel, so the lazy watch model is fixed to
     * whatever clearScreenViewModel holds at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        updateDisplayId("onAttach")
    }

    /**
     * A configuration change may move the activity to another display, so the display id is
     * refreshed here as well as on attach and resume.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDisplayId("onConfigurationChanged")
    }

    /**
     * The player is kept across configuration changes because the retained view model still owns
     * it; on any other detach, the player is recycled before the base class detaches.
     */
    override fun onDetach() {
        if (!isChangingConfigurations()) {
            viewModel.recyclePlayer()
        }

        super.onDetach()
    }

}

/*
 * Base fragment for the small-window watch feed. It builds the page's controllers, keeps selected
 * ones in fields for direct access, and keeps the player data model's display id current.
 * Subclasses supply the feed, feed-items and status/load UI controllers through abstract
 * factories, and may replace the interactive and navigation controllers. bindControllers calls
 * every factory and then appends all 24 controllers to the list it is given. The display id is
 * refreshed on attach, resume and configuration change, and the view model's player is recycled on
 * detach before the base detach runs.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch

import android.content.Context
import android.content.res.Configuration

import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.base.utils.DisplayUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.autoplay.AutoPlayNextController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.debug.DebugController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dislike.DislikeController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.event.FeedEventController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.lifecycle.LifecycleStateController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.mute.MuteController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.player.PlayerController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.screen.KeepScreenOnController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.SWFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.autoplay.SWWatchedAutoStartPlayController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.carlimit.SWCarSpeedLimitController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.dialog.SWWatchBasedDialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed.SWWatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.interactive.SWInteractiveController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.navi.SWRecNaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.toolbar.HideToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.voice.SWWatchVoiceController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.audiofocus.WatchAudioFocusController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.data.DataInsertController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.FullscreenController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.IInteractiveController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.media.WatchMediaSessionController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.player.FeedSeekbarAnimController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.seekbar.FeedSeekBarController

abstract class SWWatchFeedFragment : SWFeedFragment() {

    /**
     * Set only in bindControllers. Because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerController: PlayerController
    /**
     * These nullable references stay null until bindControllers assigns them. It assigns the same
     * instances it registers in the controller list.
     */
    var naviController: NaviController? = null
    var interactiveController: IInteractiveController? = null
    var dataInsetController: DataInsertController? = null


    /**
     * Holds the FeedSeekBarController that bindControllers creates with true as its second
     * argument. It is the same instance registered there as progressBar.
     */
    var seekBarController: FeedSeekBarController? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so requireActivity inside updateDisplayId finds the attached
        // activity.
        updateDisplayId("onAttach")
    }

    /**
     * Reads the host activity's display id and pushes it to the player data model, passing from as
     * a label naming the callback that triggered the update. requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    private fun updateDisplayId(from: String) {
        viewModel.feedPlayerDataModel
            .updateDisplayId(DisplayUtils.getDisplayId(requireActivity()), from)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the model follows the display the activity is on when it
        // returns to the foreground.
        updateDisplayId("onResume")
    }

    override fun onDetach() {
        // Recycles the player through the view model before the base detach, while the fragment is
        // still attached.
        viewModel.recyclePlayer()
        super.onDetach()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can accompany the activity moving to another display, so the id
        // is read again.
        updateDisplayId("onConfigurationChanged")
    }

    abstract fun createFeedController(): FeedController<*>

    abstract fun createFeedItemsController(): SWWatchFeedItemsController<*>

    abstract fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>>

    /**
     * The default returns an SWInteractiveController bound to this fragment. Subclasses override
     * it to supply a different IInteractiveController.
     */
    open fun createInteractiveController(fragment: FeedFragment): IInteractiveController {
        return SWInteractiveController(this)
    }

    /**
     * Overridable factory. bindControllers both stores its result in naviController and registers
     * it in the list.
     */
    open fun createNavigationController(): NaviController {
        return SWRecNaviController(this)
    }

    /**
     * Each controller is created exactly once, so every field and its list entry refer to the same
     * instance. The abstract factories run first, in the order feed, feed items, status/load UI.
     */
    override fun bindControllers(controllers: MutableList<IController>) {
        val feedController = createFeedController()
        val feedItemsController = createFeedItemsController()
        val uiController = createStatusAndLoadUIController()
        val lifecycleController = LifecycleStateController(this)
        val playControler = PlayerController(this)
        val eventController = FeedEventController()
        val autoPlayNextController = AutoPlayNextController(this)
        val sessionController = WatchMediaSessionController(this)
        val carLimitController = SWCarSpeedLimitController(this)
        val audioFocusController = WatchAudioFocusController(this)
        val debugController = DebugController(this)
        val interactiveController = createInteractiveController(this)
        val carVoiceController = SWWatchVoiceController(this)
        val naviController = createNavigationController()
        val hideToolbarController = HideToolbarController(this)
        val dataInsertController = DataInsertController(this)
        val fullscreenController = FullscreenController(this)
        val dislikeController = DislikeController(this)
        val hotSearchController = SWWatchedAutoStartPlayController(this)
        val keepScreenOnController = KeepScreenOnController(this)
        val muteController = MuteController(this)
        val dialogController = SWWatchBasedDialogController(this)
        val progressBar = FeedSeekBarController(this,true)
        val feedSeekBarController = FeedSeekbarAnimController(this)

        // Only 13 of the 24 controllers are kept in fields. The others, such as
        // lifecycleController or carLimitController, are reachable only through the list.
        this.feedController = feedController
        this.feedItemsController = feedItemsController
        statusAndUiController = uiController
        this.playerController = playControler
        this.autoPlayNextController = autoPlayNextController
        this.interactiveController = interactiveController
        this.naviController = naviController
        this.dataInsetController = dataInsertController
        this.audioFocusController = audioFocusController
        this.debugController = debugController
        this.muteController = muteController
        this.dialogController = dialogController
        this.seekBarController = progressBar
        // Controllers are added in this list's order, not the construction order above.
        // keepScreenOnController comes first and the two seek-bar controllers come last.
        controllers.addAll(
            listOf(
                keepScreenOnController,
                feedController,
                feedItemsController,
                uiController,
                lifecycleController,
                playControler,
                eventController,
                autoPlayNextController,
                sessionController,
                carLimitController,
                audioFocusController,
                interactiveController,
                carVoiceController,
                naviController,
                hideToolbarController,
                dataInsertController,
                fullscreenController,
                dislikeController,
                hotSearchController,
                debugController,
                muteController,
                dialogController,
                progressBar,
                feedSeekBarController
            )
        )
    }

}

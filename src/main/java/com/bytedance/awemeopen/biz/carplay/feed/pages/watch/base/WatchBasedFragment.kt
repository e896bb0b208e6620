/*
 * Base fragment for the watch feed pages: it builds the controllers that drive playback, the list
 * UI and page features, and it handles video projection and display tracking. bindControllers
 * first builds a fixed base group, storing several of those controllers in fields shared with the
 * base class. It then appends an overridable extension group and drops any null entries from it.
 * Subclasses shape the page by overriding the create* factories and isPageSeekbarNeeded.
 * Projection starts through showVideoProjectionDialog, optionally behind a service-provided
 * dialog. On detach, projection is exited and the player recycled, except when the detach comes
 * from a configuration change.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base

import android.content.Context
import android.content.res.Configuration

import androidx.fragment.app.FragmentActivity

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionManager
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.DisplayUtils
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService
import com.bytedance.awemeopen.biz.carplay.env.def.VideoProjectionDialog
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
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
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.audiofocus.WatchAudioFocusController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.autoplay.WatchedAutoStartPlayController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.base.WatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.WatchCarSpeedLimitController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.data.DataInsertController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.dialog.WatchBasedDialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.IInteractiveController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.InteractiveController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.media.WatchMediaSessionController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.player.FeedSeekbarAnimController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.projection.VideoProjectionController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.seekbar.FeedSeekBarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.toolbar.WatchToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.voice.WatchVoiceController
import com.bytedance.awemeopen.biz.carplay.maskLayer.MoreFunsController
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger

abstract class WatchBasedFragment : FeedFragment() {

    /**
     * Assigned in bindBaseControllers; reading it before the controllers are bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerController: PlayerController
    /**
     * Set in bindBaseControllers and stays null until then.
     */
    var dataInsetController: DataInsertController? = null
    /**
     * Filled from createNavigationController, which returns null by default, so back presses are
     * ignored unless a subclass supplies a controller.
     */
    var naviController: NaviController? = null
    var interactiveController: IInteractiveController? = null
    var moreFunsController: MoreFunsController? = null
    var seekBarController: FeedSeekBarController? = null
    /**
     * Holds the dialog last obtained from the projection service; it is null when the service
     * provides none or after hideVideoProjectionDialog.
     */
    var videoProjectionDialog: VideoProjectionDialog? = null

    abstract override val viewModel: WatchFeedViewModel<*>

    /**
     * Subclasses may override this to expose a differently typed view model; by default it is the
     * same object as viewModel, and watchFeedViewModel simply reads through it.
     */
    open val watchViewModel: WatchFeedViewModel<*>
        get() = viewModel

    val watchFeedViewModel: WatchFeedViewModel<*>
        get() = watchViewModel

    /**
     * FeedController、FeedItemsController、StatusAndLoadUIController、PlayerController及其子类
     * 以及其他模块化的Controller都需要在此进行绑定和初始化。
     */
    private fun bindBaseControllers(): List<IController> {
        // The two overridable factories run first; every other base controller is constructed
        // directly with this fragment.
        val feedController = createFeedController()
        val feedItemsController = createFeedItemsController()
        val statusAndLoadUIController = createStatusAndLoadUIController()
        val lifecycleStateController = LifecycleStateController(this)
        val playerController = PlayerController(this)
        val feedEventController = FeedEventController()
        val autoPlayNextController = AutoPlayNextController(this)
        val mediaSessionController = WatchMediaSessionController(this)
        val carSpeedLimitController = WatchCarSpeedLimitController(this)
        val audioFocusController = WatchAudioFocusController(this)
        val dataInsertController = DataInsertController(this)
        val autoStartPlayController = WatchedAutoStartPlayController(this)
        val projectionController = VideoProjectionController(this)
        val keepScreenOnController = KeepScreenOnController(this)
        val debugController = DebugController(this)
        val muteController = MuteController(this)

        // Only some controllers are kept in fields for direct access. The lifecycle, event, media
        // session, speed limit, auto-start, projection and keep-screen-on controllers live only in
        // the returned list.
        this.feedController = feedController
        this.feedItemsController = feedItemsController
        statusAndUiController = statusAndLoadUIController
        this.playerController = playerController
        this.autoPlayNextController = autoPlayNextController
        this.dataInsetController = dataInsertController
        this.audioFocusController = audioFocusController
        this.debugController = debugController
        this.muteController = muteController
        // The order of this list is the order in which these controllers are added to the bound
        // list, with keepScreenOnController first.
        return listOf(
            keepScreenOnController,
            feedController,
            feedItemsController,
            statusAndLoadUIController,
            lifecycleStateController,
            playerController,
            feedEventController,
            autoPlayNextController,
            mediaSessionController,
            carSpeedLimitController,
            audioFocusController,
            dataInsertController,
            autoStartPlayController,
            projectionController,
            debugController,
            muteController
        )
    }

    override fun bindControllers(controllers: MutableList<IController>) {
        // Base controllers are added before the extension controllers, so the extension group
        // always follows them in the final list.
        controllers.addAll(bindBaseControllers())
        // Null entries, such as the default navigation controller or an interactive factory that
        // returns null, are removed here.
        controllers.addAll(bindExtendsControllers().filterNotNull())
    }

    open fun bindExtendsControllers(): MutableList<IController?> {
        val controllers = mutableListOf<IController?>()
        // Both seekbar controllers are added together or not at all; when they are skipped,
        // seekBarController is not assigned here.
        if (isPageSeekbarNeeded()) {
            seekBarController = FeedSeekBarController(this, true)
            controllers.add(seekBarController!!)
            controllers.add(FeedSeekbarAnimController(this))
        }
        // May be null; the null entry is kept in this list and filtered out by bindControllers.
        interactiveController = createInteractiveController(this)
        controllers.add(interactiveController)
        controllers.add(WatchVoiceController(this))
        naviController = createNavigationController(this)
        controllers.add(naviController)
        controllers.add(createToolBarController())
        moreFunsController = MoreFunsController(this)
        controllers.add(moreFunsController!!)
        // The dialog controller is also stored in the dialogController field before being added,
        // so it is reachable outside the controller list.
        val createDialogController = createDialogController(this)
        dialogController = createDialogController
        controllers.add(createDialogController)
        return controllers
    }

    open fun createDialogController(fragment: WatchBasedFragment): DialogController {
        return WatchBasedDialogController(fragment)
    }

    /**
     * The default null leaves naviController null, which makes backPress do nothing.
     */
    open fun createNavigationController(fragment: WatchBasedFragment): NaviController? {
        return null
    }

    open fun createToolBarController(): WatchToolbarController {
        return WatchToolbarController(this)
    }

    open fun createFeedItemsController(): FeedItemsController<*> {
        return WatchFeedItemsController<WatchFeedViewModel<*>>(this)
    }

    open fun createInteractiveController(fragment: WatchBasedFragment): IInteractiveController? {
        return InteractiveController(this)
    }

    /**
     * Returning false skips both seekbar controllers in bindExtendsControllers.
     */
    open fun isPageSeekbarNeeded(): Boolean {
        return true
    }

    abstract fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>>

    abstract fun createFeedController(): FeedController<*>

    override fun backPress(activity: FragmentActivity) {
        // Back handling is delegated entirely to the navigation controller; no fallback runs when
        // it is null.
        naviController?.goBack(activity)
    }

    fun isVideoProjecting(): Boolean {
        return viewModel.isVideoProjecting()
    }

    /**
     * When projecting, projection is ended through VideoProjectionManager; otherwise only the play
     * state and UI are refreshed.
     */
    fun exitVideoProjection() {
        val isVideoProjecting = isVideoProjecting()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "exit video projection isVideoProjecting=$isVideoProjecting")
        if (isVideoProjecting) {
            VideoProjectionManager.exit(viewModel)
        } else {
            viewModel.updatePlayStateAndUI()
        }
    }

    override fun onDetach() {
        // Projection exit and player recycling are skipped while isChangingConfigurations() is
        // true. super.onDetach runs last in both cases.
        if (!isChangingConfigurations()) {
            exitVideoProjection()
            // 退出的时候，回收player内部的一些资源
            viewModel.recyclePlayer()
        }
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        updateDisplayId("onAttach")
    }

    override fun onResume() {
        super.onResume()
        updateDisplayId("onResume")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDisplayId("onConfigurationChanged")
    }

    /**
     * Stores the id of the display showing the host activity, tagged with the calling callback's
     * name. It runs on attach, resume and configuration change so the stored id is refreshed at
     * each point. requireActivity throws if the fragment is not attached.
     */
    private fun updateDisplayId(source: String) {
        viewModel.feedPlayerDataModel.updateDisplayId(DisplayUtils.getDisplayId(requireActivity()), source)
    }

    /**
     * The two callbacks call onShowVideoProjectionDialog and onHideVideoProjectionDialog, which
     * set and clear the dialog status in the autoplay data model. When the service returns no
     * dialog, projection starts at once; otherwise it starts from the callback passed to show.
     */
    fun showVideoProjectionDialog(aweme: Aweme? = null) {
        videoProjectionDialog = VideoProjectionManager.service.getProjectionDialog(
            {
                onShowVideoProjectionDialog()
            },
            {
                onHideVideoProjectionDialog()
            }
        )
        if (videoProjectionDialog == null) {
            startVideoProjection()
        } else {
            videoProjectionDialog?.show(requireActivity()) {
                startVideoProjection()
            }
        }
    }

    fun hideVideoProjectionDialog() {
        // Clearing the reference after dismissing means a later show call obtains a fresh dialog
        // from the service.
        videoProjectionDialog?.dismiss()
        videoProjectionDialog = null
    }

    fun onShowVideoProjectionDialog() {
        // Adds the projection-dialog status to the autoplay data model;
        // onHideVideoProjectionDialog removes it again, so the two calls are expected to come in
        // pairs.
        viewModel.autoplayDataModel.addStatus(AutoplayDataModel.STATUS_SHOW_VIDEO_PROJECTION_DIALOG)
    }

    fun onHideVideoProjectionDialog() {
        viewModel.autoplayDataModel.removeStatus(AutoplayDataModel.STATUS_SHOW_VIDEO_PROJECTION_DIALOG)
    }

    fun startVideoProjection() {
        // This flag is only logged and does not affect whether projection starts.
        val isVideoProjecting = viewModel.isVideoProjecting()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "start video projection isVideoProjecting=$isVideoProjecting")

        val activity = requireActivity()
        // When the speed limit service reports a limit, a toast is shown and projection is not
        // started.
        if (CarplayEnv.getService(AoCarplaySpeedLimitService::class.java).isLimited()) {
            AocCompatToastUtils.showToast(
                activity,
                R.string.aoc_video_projection_not_allow_toast
            )
        } else {
            VideoProjectionManager.start(activity, viewModel)
        }
    }
}

/*
 * Base fragment for listen-style feed pages. It builds the page's controllers, keeps handles to
 * several of them, and ties its view model to ListenFeedService across attach, resume and detach.
 * Subclasses must supply the feed controller and the status/load controller, and may swap in their
 * own items, play-list and toolbar controllers through the open factories. The lateinit handles
 * are only set once bindControllers has run. Attach, resume and configuration changes also push
 * the activity's display id into the player data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base

import android.content.Context
import android.content.res.Configuration

import androidx.fragment.app.FragmentActivity

import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.base.kts.isTopActivity
import com.bytedance.awemeopen.biz.carplay.base.utils.DisplayUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.autoplay.AutoPlayNextController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.debug.DebugController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.event.FeedEventController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.lifecycle.LifecycleStateController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.mute.MuteController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.player.PlayerController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.seekbar.ElementSeekbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.AbsStatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenPageSource
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.audiofocus.ListenAudioFocusController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.base.ListenFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.collect.ListenCollectController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.media.ListenMediaSessionController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.navi.ListenNaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playspeed.PlaySpeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.toolbar.ListenToolbarController

abstract class ListenFeedFragment:
    FeedFragment(), ListenPageSource {
    /**
     * Narrowed to ListenFeedViewModel so the lifecycle code here can pass it to
     * ListenFeedService.bind and read isForbidBackListen.
     */
    abstract override val viewModel: ListenFeedViewModel<*>
    abstract fun createFeedController(): FeedController<out ListenFeedViewModel<*>>
    abstract fun createStatusAndLoadUIController(): AbsStatusAndLoadUIController
    /**
     * Default builds an items controller typed to ListenFeedViewModel over this fragment;
     * subclasses may override it.
     */
    open fun createFeedItemsController(): ListenFeedItemsController<*>{
        return ListenFeedItemsController<ListenFeedViewModel<*>>(this)
    }
    open fun createPlayListController(): ListenPlayListController{
        return ListenPlayListController(this)
    }
    open fun createToolbarController(): ListenToolbarController{
        return ListenToolbarController(this)
    }

    /**
     * Assigned in bindBaseControllers; reading any of these before bindControllers has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerController: PlayerController
    lateinit var elementSeekbarController: ElementSeekbarController
    lateinit var mediaSessionController: ListenMediaSessionController
    lateinit var collectController: ListenCollectController
    lateinit var playListController: ListenPlayListController
    lateinit var playSpeedController: PlaySpeedController
    lateinit var naviController: ListenNaviController
    //资源释放、绑定等

    override fun bindControllers(controllers: MutableList<IController>) {
        // Appends rather than replaces, so controllers already in the list stay ahead of the base
        // set.
        controllers.addAll(bindBaseControllers())
    }

    /**
     * Creates each controller exactly once through the factories or constructors, stores handles,
     * and returns all eighteen in one list whose order becomes their order in the controllers
     * list.
     */
    private fun bindBaseControllers(): List<IController> {
        val feedController = createFeedController()
        val feedItemsController = createFeedItemsController()
        val statusAndLoadUIController = createStatusAndLoadUIController()
        val lifecycleStateController = LifecycleStateController(this)
        val playerController = PlayerController(this)
        val elementSeekbarController = ElementSeekbarController(this)
        val feedEventController = FeedEventController()
        val autoPlayNextController = AutoPlayNextController(this)
        val audioFocusController = ListenAudioFocusController(this)
        val mediaSessionController = ListenMediaSessionController(this)
        val debugController = DebugController(this)
        val muteController = MuteController(this)
        val collectController = ListenCollectController(this)
        val playListController = createPlayListController()
        val playSpeedController = PlaySpeedController(this)
        val naviController = ListenNaviController(this)
        val toolbarController = createToolbarController()
        val dialogController = ListenDialogController(this)
        // Some targets are inherited fields. lifecycleStateController, feedEventController,
        // audioFocusController and toolbarController get no handle and live only in the returned
        // list.
        statusAndUiController = statusAndLoadUIController
        this.feedController = feedController
        this.feedItemsController = feedItemsController
        this.playerController = playerController
        this.elementSeekbarController = elementSeekbarController
        this.autoPlayNextController = autoPlayNextController
        this.mediaSessionController = mediaSessionController
        this.debugController = debugController
        this.muteController = muteController
        this.collectController = collectController
        this.playListController = playListController
        this.playSpeedController = playSpeedController
        this.naviController = naviController
        this.dialogController = dialogController
        return arrayListOf(
            feedController,
            feedItemsController,
            playerController,
            statusAndLoadUIController,
            lifecycleStateController,
            elementSeekbarController,
            feedEventController,
            autoPlayNextController,
            audioFocusController,
            mediaSessionController,
            debugController,
            muteController,
            collectController,
            playListController,
            playSpeedController,
            naviController,
            toolbarController,
            dialogController
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listenViewModel = viewModel
        // A fragment attached under an activity that is not on top does not bind to the service
        // yet; onResume repeats this check so binding happens once the activity comes to the
        // front.
        if (activity?.isTopActivity() == true) {
            //如果在当前Activity在前台的时候，再进行消费绑定
            ListenFeedService.bind(listenViewModel, this)
        }
        updateDisplayId("onAttach")
    }


    override fun onDetach() {
        super.onDetach()
        // Chooses the detach path. With background listening forbidden, the service is closed
        // entirely; otherwise only this fragment is unbound, leaving the service running.
        if (viewModel.isForbidBackListen) {
            //禁止后台收听，把后台停掉
            ListenFeedService.close()
        } else {
            ListenFeedService.unbindUI(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val listenViewModel = viewModel
        // Same check as onAttach, so bind can be called more than once for the same fragment, on
        // attach and again on every resume while the activity is on top.
        if (activity?.isTopActivity() == true) {
            //如果在当前Activity在前台的时候，再进行消费绑定
            ListenFeedService.bind(listenViewModel, this)
        }
        updateDisplayId("onResume")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDisplayId("onConfigurationChanged")
    }

    /**
     * inFunc names the calling callback and is passed along with the id. requireActivity throws if
     * there is no activity, and all three callers run while the fragment is attached.
     */
    private fun updateDisplayId(inFunc: String) {
        viewModel.feedPlayerDataModel.updateDisplayId(
            DisplayUtils.getDisplayId(requireActivity()),
            inFunc
        )
    }

    /**
     * Does not call super; back handling is delegated to naviController, which needs
     * bindControllers to have run.
     */
    override fun backPress(activity: FragmentActivity) {
        naviController.goBack(activity)
    }
}

/*
 * Base fragment for feed pages: it seeds the page's view model from launch arguments, restores or
 * restarts playback when the view is created, and records the playing item on pause.
 * handleArguments reads the "params" bundle for trace params, an enter type and a key to a
 * MemoryBundle snapshot. The snapshot's data type decides which data-model initializer runs and
 * which subclass hook follows. onPause and the snapshot getters write the player's current id and
 * position into viewModel. onViewCreated compares that id with the player's own to decide between
 * seeking and restarting.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.fragment.ControllersFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.jump.findTraceParams
import com.bytedance.awemeopen.biz.carplay.base.kts.serializable
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.audiofocus.AudioFocusController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.autoplay.AutoPlayNextController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.debug.DebugController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog.DialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.mute.MuteController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.AbsStatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr.PoiQRCodeController
import com.bytedance.awemeopen.biz.carplay.home.isInHomeFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Lifecycle code here reads the lateinit controllers. They must be assigned before the refresh
 * observer fires or deleteItem is called, or Kotlin throws UninitializedPropertyAccessException.
 */
abstract class FeedFragment : ControllersFragment() {

    /**
     * Every method here reads and writes page state through this view model, including playId,
     * playPosition and the data models.
     */
    abstract val viewModel: FeedViewModel<*>

    /**
     * BaseFragment's view model is the page's feed view model. Synthetic, so Java subclasses see
     * only viewModel's getter (which returns FeedViewModel) and not two getViewModel methods.
     */
    @JvmSynthetic
    override fun getViewModel(): ViewModel = viewModel

    /**
     * Defaults to viewModel. Subclasses may override it to expose a different feed view model
     * without changing what this class uses.
     */
    open val feedViewModel: FeedViewModel<*>
        get() = viewModel

    /**
     * Read through viewModel on each access, so it follows whatever feedConfig the view model
     * holds.
     */
    val config: FeedFragmentConfig
        get() = viewModel.feedConfig

    /**
     * Used by deleteItem, which returns false without side effects when this controller reports no
     * deletion.
     */
    lateinit var feedItemsController: FeedItemsController<out FeedViewModel<*>>

    lateinit var statusAndUiController: AbsStatusAndLoadUIController

    lateinit var muteController: MuteController

    /**
     * Hidden on every refresh success and on every successful delete.
     */
    lateinit var dialogController: DialogController

    lateinit var feedController: FeedController<out FeedViewModel<*>>

    lateinit var autoPlayNextController: AutoPlayNextController

    lateinit var audioFocusController: AudioFocusController

    lateinit var debugController: DebugController

    /**
     * Nullable, unlike the other controllers, so pages that never assign it leave it null.
     */
    var poiQRCodeController: PoiQRCodeController? = null

    abstract override fun layoutResId(): Int

    /**
     * Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. After each
     * successful refresh it resumes playback with reason "refresh" and closes any open dialogs.
     */
    private fun initViewModel() {
        viewModel.feedDataModel.onRefreshSuccessEvent.observe(viewLifecycleOwner) {
            viewModel.feedPlayerDataModel.userResume("refresh")
            dialogController.hideAllDialog()
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        // All launch data is nested under "params". A null bundle or missing entry leaves every
        // value to its fallback below.
        val params = bundle?.getBundle("params")
        val traceParams = params?.serializable("key.trace.params", TraceParams::class.java)
        // Falls back to findTraceParams() when none were passed. The local traceParams stays null
        // in that case.
        viewModel.traceParams = traceParams ?: findTraceParams()

        // enterType is only overwritten when the arguments carry one.
        params?.serializable("key.enter.type", EnterType::class.java)?.also { enterType ->
            viewModel.enterType = enterType
        }

        val playSnapshotKey = params?.getString("key.play.snapshot")
        // The key names an entry in MemoryBundle. No key, or no entry, gives a null snapshot and
        // the default initialization.
        val playSnapshot: PlaySnapshot<*>? = playSnapshotKey?.let { MemoryBundle.pop(it) as PlaySnapshot<*>? }
        val snapshotObject = playSnapshot?.data
        // Checked in order: a whole view model is adopted first. A data model or a single Aweme is
        // used together with the snapshot's playId and playPosition. Anything else falls back to
        // defaults.
        when {
            snapshotObject is FeedViewModel<*> -> {
                viewModel.initDataModelByViewModel(snapshotObject)
            }
            playSnapshot != null && snapshotObject is FeedDataModel -> {
                viewModel.initDataModelByFeedDataModel(snapshotObject, playSnapshot.playId, playSnapshot.playPosition)
            }
            playSnapshot != null && snapshotObject is Aweme -> {
                viewModel.initDataModelByAweme(snapshotObject, playSnapshot.playId, playSnapshot.playPosition)
            }
            else -> {
                viewModel.initDataModelsByDefault()
            }
        }

        // Only trace params taken from the arguments start performance tracking. A non-positive
        // timestamp first calls begin(), and its timestamp is then passed on.
        traceParams?.also { traceParams ->
            if (traceParams.timestamp <= 0L) {
                traceParams.begin()
            }
            viewModel.eventDataModel.performanceStart(traceParams.playFrom, traceParams.timestamp)
        }
        // A snapshot whose data is null counts as no snapshot, so handleArgumentsNotSnapshot runs.
        if (playSnapshot != null && snapshotObject != null) {
            handleArgumentsBySnapshot(bundle, snapshotObject)
        } else {
            handleArgumentsNotSnapshot(bundle)
        }
    }

    open fun handleArgumentsNotSnapshot(bundle: Bundle?) {
    }

    /**
     * Default resets userPause so a page returned to from above is not left paused. Overrides
     * should call super to keep that.
     */
    open fun handleArgumentsBySnapshot(bundle: Bundle?, snapshotObject: Any) {
        /**
         * 界面上层返回之后，默认状态不是暂停的
         */
        viewModel.feedPlayerDataModel.playerContext().userPause = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers the refresh observer before the base class's onViewCreated runs.
        initViewModel()
        super.onViewCreated(view, savedInstanceState)

        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17feed",
            "onViewCreated playId=${viewModel.playId}, playId()=${viewModel.feedPlayerDataModel.player.playId()}, playHistory=${viewModel.feedPlayerDataModel.playHistory.keys.toTypedArray().contentToString()}"
        )

        // The same item is still loaded and has play history, so it is kept. If it is paused, it
        // seeks back to the saved position, for example 12000 ms. Otherwise the player is stopped
        // and the saved id and position become the start point.
        if (viewModel.playId == viewModel.feedPlayerDataModel.player.playId()
            && viewModel.feedPlayerDataModel.playHistory.containsKey(viewModel.playId)
        ) {
            if (!viewModel.feedPlayerDataModel.player.isPlaying) {
                viewModel.feedPlayerDataModel.seekTo(viewModel.playPosition)
            }
        } else {
            viewModel.feedPlayerDataModel.stopIfNeed()
            viewModel.setStartPlayIdAndPosition(
                viewModel.playId,
                viewModel.playPosition,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        /**
         * 非配置变更且正在投屏时不保存播放状态
         */
        if (!isChangingConfigurations() && viewModel.isVideoProjecting) {
            return
        }
        savePlayState()
    }

    /**
     * False when the fragment has no activity.
     */
    fun isChangingConfigurations(): Boolean = activity?.isChangingConfigurations == true

    /**
     * Records the item only when the player is on the current aweme. For example, aweme "a1"
     * playing "a1" at 5300 ms gives playId "a1" and position 5300. A player on "b2", or no current
     * aweme, clears playId to "" and the position to 0.
     */
    fun savePlayState() {
        val currentAweme = viewModel.currentAweme()
        val player = viewModel.feedPlayerDataModel.player
        val playPosition: Long
        if (currentAweme == null || !TextUtils.equals(currentAweme.aid, player.playId())) {
            viewModel.playId = ""
            playPosition = 0
        } else {
            viewModel.playId = player.playId()
            playPosition = player.currentPosition
        }
        viewModel.playPosition = playPosition
    }

    /**
     * Null when there is no current aweme. Otherwise savePlayState runs first, so the snapshot
     * carries the fresh id and position plus the delete and listen-page flags.
     */
    fun getPlaySnapshotFromCurrentAweme(): PlaySnapshot<Aweme>? {
        return viewModel.currentAweme()?.let { currentAweme ->
            savePlayState()
            PlaySnapshot(currentAweme).apply {
                playId = viewModel.playId
                playPosition = viewModel.playPosition
                deleteSnapshot = viewModel.deleteSnapshot
                backFromListenPage = viewModel.feedConfig.isListenPage
            }
        }
    }

    /**
     * Carries the whole data model and is read back by handleArguments' FeedDataModel branch.
     */
    fun getPlaySnapshotFromDataModel(): PlaySnapshot<FeedDataModel> {
        savePlayState()
        return PlaySnapshot(viewModel.feedDataModel).apply {
            playId = viewModel.playId
            playPosition = viewModel.playPosition
        }
    }

    /**
     * Carries the whole view model, which handleArguments adopts in its first branch.
     */
    fun getPlaySnapshotFromViewModel(): PlaySnapshot<FeedViewModel<*>> {
        savePlayState()
        return PlaySnapshot(viewModel).apply {
            playId = viewModel.playId
            playPosition = viewModel.playPosition
        }
    }

    /**
     * Default back handling closes the whole activity.
     */
    open fun backPress(activity: FragmentActivity) {
        activity.finish()
    }

    /**
     * Delegates deletion to feedController and forwards action. Dialogs are hidden only when a
     * deletion happened, and the boolean reports that.
     */
    open fun deleteItem(awemeId: String, action: (Int) -> Unit = {}): Boolean {
        return if (feedController.deleteItem(awemeId, action)) {
            dialogController.hideAllDialog()
            true
        } else {
            false
        }
    }

    fun isInHomepage(): Boolean {
        return isInHomeFragment()
    }
}

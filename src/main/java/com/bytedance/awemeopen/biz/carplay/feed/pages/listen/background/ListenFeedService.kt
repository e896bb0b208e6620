/*
 * A single object tracks which feed view model owns listen-mode playback and whether a listen page
 * is showing it. While a page is bound through bind, the background controllers and scope
 * listeners stay off. When the page leaves, unbindUI swaps the owner for a clone, binds every
 * background controller to that clone and registers the youth-mode and login scope listeners. A
 * youth-mode switch, or a logout on a MySelfScope page, sets isAbandon and closes the
 * scope-closeable controllers, and openUI refuses to open a page until bind clears the flag.
 * Otherwise openUI brings the bound page forward or starts a new activity chosen by the feed's
 * fragment name.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background

import android.content.Context
import android.content.Intent

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.jump.JumpAction
import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.login.LoginScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.base.scope.login.MySelfScope
import com.bytedance.awemeopen.biz.carplay.base.scope.young.YoungScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioMediaSessionService
import com.bytedance.awemeopen.biz.carplay.env.def.listen.AoListenFeedService
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.activity.article.ArticleFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.fond.FondFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.hot.HotFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.category.LongVideoCategoryActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.rec.LongVideoRecFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.mixcollect.MixCollectFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.mycollect.MyCollectFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.myfond.MyFondFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.recommend.FeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.selected.SelectedFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerDataModel
import com.bytedance.awemeopen.biz.carplay.whole.service.player.IAoPlayerWrapperService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.servicesapi.ServiceManager

object ListenFeedService {

    /**
     * The service is looked up once, on the first initMediaSession call.
     */
    private val mediaSessionService by lazy {
        ServiceManager.getService(AoAudioMediaSessionService::class.java)
    }

    /**
     * Set by close and by the scope listeners and cleared by bind; while it is true, openUI does
     * nothing.
     */
    internal var isAbandon = false
    /**
     * Recorded on each bind from whether the page activity is a MySelfScope; the login listener
     * reads it to decide whether a logout abandons playback.
     */
    internal var isMySelfPage = false

    /**
     * The view model whose player is active; unbindUI replaces it with its clone, and it goes into
     * the snapshot when a new page opens.
     */
    private var playerOwner: FeedViewModel<*>? = null
    /**
     * Non-null only while a page is bound; isBindUI and unbindUI compare against it.
     */
    private var pageSource: ListenPageSource? = null

    /**
     * Cached player that obtainPlayer keeps reusing until it reports being recycled.
     */
    private var player: IAoPlayerWrapper? = null

    /**
     * Filled once in init; bind and unbind walk it in insertion order, so the play-status
     * controller is handled first and the feed event controller last.
     */
    internal val backgroundControllers = mutableListOf<IBackgroundController>()

    private val playStatusController = BackgroundPlayStatusController()
    private val audioFocusController = BackgroundAudioFocusController()
    private val autoplayController = BackgroundAutoplayController()
    private val mediaSessionController = BackgroundMediaSessionController()
    private val feedEventController = BackgroundFeedEventController()

    init {
        backgroundControllers.add(playStatusController)
        backgroundControllers.add(audioFocusController)
        backgroundControllers.add(autoplayController)
        backgroundControllers.add(mediaSessionController)
        backgroundControllers.add(feedEventController)
    }

    /**
     * Gives every controller the same view model; it is called only from unbindUI, with the cloned
     * model.
     */
    private fun bindBackgroundControllers(viewModel: FeedViewModel<*>) {
        backgroundControllers.forEach {
            it.bind(viewModel)
        }
    }

    private fun bringListenPageToFront() {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "openUI by activity=${javaClass.name}")
        // With no bound page there is nothing to bring forward, so the call is skipped without an
        // error.
        val activity = pageSource?.activity
        if (activity != null) {
            // Targets the page's own activity class so the flags below act on the instance that is
            // already running.
            val intent = Intent(activity, activity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) // reuse the instance if it is already on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // finish the activities above it.
            }
            activity.startActivity(intent)
        }
    }

    private fun initMediaSession() {
        mediaSessionService.initMediaSession()
    }

    private fun openNewListenPage(context: Context, source: FeedViewModel<*>) {
        val fragmentName = source.feedConfig.fragmentName
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "openUI by fragmentName=$fragmentName")
        // Maps the fragment name to its activity; for example "hot" opens HotFeedActivity, and an
        // unknown name returns without opening anything.
        val activityKClass = when (fragmentName) {
            "listen" -> {
                FeedActivity::class
            }

            "hot" -> {
                HotFeedActivity::class
            }

            "article" -> {
                ArticleFeedActivity::class
            }

            "selected" -> {
                SelectedFeedActivity::class
            }

            "fond" -> {
                FondFeedActivity::class
            }

            "myfond" -> {
                MyFondFeedActivity::class
            }

            "mycollect" -> {
                MyCollectFeedActivity::class
            }

            "mixcollect" -> {
                MixCollectFeedActivity::class
            }

            "long_video" -> {
                LongVideoRecFeedActivity::class
            }

            "long_video_category" -> {
                LongVideoCategoryActivity::class
            }

            else -> null
        } ?: return
        // Starts from the source's trace params and adds the listen play type, the MemoryBundle
        // key of a snapshot of the current owner, and the enter type.
        val jumpAction = JumpAction.from(source.traceParams)
        jumpAction.params.run {
            putString("key.play.type", "play.type.listen")
            putString("key.play.snapshot", MemoryBundle.put(PlaySnapshot(playerOwner)))
            putSerializable("key.enter.type", source.enterType)
        }
        jumpAction.jump(context, activityKClass.java)

    }

    private fun regScopes() {
        // Listeners are keyed by their class name, and unregScopes removes them with the same
        // keys, so both methods must stay in step.
        scopeService.addListener(YoungScopeChangeListener::class.java.name, youngScopeListener)
        scopeService.addListener(LoginScopeChangeListener::class.java.name, loginScopeListener)
    }

    private fun unbindBackgroundControllers() {
        backgroundControllers.forEach {
            it.unbind()
        }
    }

    private fun unregScopes() {
        scopeService.removeListener(YoungScopeChangeListener::class.java.name, youngScopeListener)
        scopeService.removeListener(LoginScopeChangeListener::class.java.name, loginScopeListener)
    }

    fun bind(owner: FeedViewModel<*>, source: ListenPageSource) {
        // These flags are reset before the early return, so binding the same owner and page again
        // still clears an earlier abandon.
        isAbandon = false
        isMySelfPage = source.activity is MySelfScope
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "bind")
        // Same owner and same page: there is nothing to switch.
        if (this.playerOwner == owner && this.pageSource == source) {
            return
        }
        // Only one player context is active at a time: the previous owner's context is switched
        // off before the new owner's is switched on.
        this.playerOwner?.feedPlayerDataModel?.playerContext()?.isActive = false
        owner.feedPlayerDataModel.playerContext().isActive = true
        this.playerOwner = owner
        this.pageSource = source
        // After the media session is set up, the scope listeners and background controllers are
        // removed, because the bound page now drives playback.
        initMediaSession()

        // 取消作用域监听
        unregScopes()

        // 解绑后台控制器
        unbindBackgroundControllers()
    }

    fun close() {
        // Blocks openUI, then stops the current owner's player; the owner and the page stay
        // recorded.
        isAbandon = true

        this.playerOwner?.feedPlayerDataModel?.stop()
    }

    fun isBindUI(): Boolean {
        // True while a page is bound; unbindUI clears pageSource, which makes this false.
        return pageSource?.activity != null
    }

    fun isCurrentFeedPlayer(feedPlayerDataModel: FeedPlayerDataModel): Boolean {
        // Equality check against the current owner's data model; false when no owner is set.
        return playerOwner?.feedPlayerDataModel == feedPlayerDataModel
    }

    fun isSupported(): Boolean {
        return CarplayEnv.getService(AoListenFeedService::class.java)
            .isSupported(AoContext.application)
    }

    fun obtainPlayer(): IAoPlayerWrapper {
        // Returns the cached player unless it is recycled; otherwise it gets a new one from the
        // player wrapper service and caches it.
        return player?.let { if (it.isRecycled) null else it }
            ?: AoServiceManager.get(IAoPlayerWrapperService::class.java).obtain().also {
                player = it
            }
    }

    fun openUI(context: Context) {
        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17feed",
            "openUI hasSource=${playerOwner != null}, " +
                    "isSupported=${isSupported()}, isAbandon=$isAbandon"
        )
        // Needs playback that is not abandoned, a supported environment and an owner; a bound page
        // is brought forward, otherwise a new one opens from the owner's config.
        if (!isAbandon && isSupported() && playerOwner != null) {
            if (isBindUI()) {
                bringListenPageToFront()
            } else {
                // The elvis return only covers reading the nullable property a second time.
                openNewListenPage(context, playerOwner ?: return)
            }
        }
    }

    fun unbindUI(source: ListenPageSource) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "unbindUI")
        // Calls from any page other than the bound one are ignored, so a late call from an older
        // page cannot detach the current one.
        if (this.pageSource != source) {
            return
        }
        // The owner is swapped for its clone before the controllers bind, so the background
        // helpers work on the clone and not on the page's view model.
        val model = playerOwner?.cloneViewModel()?.also {
            playerOwner = it
        }
        if (model != null) {
            bindBackgroundControllers(model)
        }
        // Clearing the page makes isBindUI false, so the next openUI starts a new activity.
        this.pageSource = null
        // Scope listeners are active only while no page is bound; bind removes them again.
        regScopes()
    }

    // 生命周期
    private val youngScopeListener by lazy {
        object : YoungScopeChangeListener("background") {
            override fun onChange(event: String, isYouthMode: Boolean) {
                // Only entering youth mode has an effect; leaving it changes nothing.
                if (isYouthMode) {
                    isAbandon = true
                    backgroundControllers.forEach {
                        // Of the five controllers, only the audio-focus and media-session ones are
                        // scope-closeable; all five stay bound after the close.
                        if (it is IScopeCloseable) {
                            it.close()
                        }
                    }
                }
            }
        }
    }

    private val loginScopeListener by lazy {
        object : LoginScopeChangeListener("background") {
            override fun onChange(event: String, isLogout: Boolean) {
                // A logout abandons playback only if the last bound page was a MySelfScope
                // activity.
                if (isLogout && isMySelfPage) {
                    isAbandon = true
                    backgroundControllers.forEach {
                        if (it is IScopeCloseable) {
                            it.close()
                        }
                    }
                }
            }
        }
    }

    private val scopeService: AoScopeService by lazy {
        // Looked up on the first register or unregister call.
        CarplayEnv.getService(AoScopeService::class.java)
    }
}

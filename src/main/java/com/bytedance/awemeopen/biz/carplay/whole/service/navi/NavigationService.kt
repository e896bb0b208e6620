/*
 * Routes carplay navigation requests to the Activity for each page, and picks the child-mode
 * variant when the young-mode flag is on. Most methods follow one path: wrap the caller's
 * TraceParams with JumpAction.from, set trace fields and the params Bundle inside apply, then call
 * jump with the target Activity class. Pages that return a result also get an
 * ActivityResultLauncher. Young mode is read from AoYoungService on each call that needs it, so a
 * mode change applies to the next navigation. Play snapshots go through MemoryBundle, and only the
 * string it returns is put in the extras, never the snapshot object. The class keeps no fields, so
 * calls need no particular order.
 */
package com.bytedance.awemeopen.biz.carplay.whole.service.navi

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.AuthorActivity
import com.bytedance.awemeopen.biz.carplay.author.AuthorFragment
import com.bytedance.awemeopen.biz.carplay.author.young.YoungAuthorActivity
import com.bytedance.awemeopen.biz.carplay.author.young.YoungAuthorFragment
import com.bytedance.awemeopen.biz.carplay.base.img.ImageActivity
import com.bytedance.awemeopen.biz.carplay.base.img.ImageFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.base.jump.JumpAction
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.activity.article.ArticleFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.clearscreen.ClearScreenActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.fond.FondFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.hot.HotFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.category.LongVideoCategoryActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.rec.LongVideoRecFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.mixcollect.MixCollectFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.mycollect.MyCollectFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.myfond.MyFondFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.recommend.FeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.selected.SelectedFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.category.SeriesMainActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.detail.SeriesDetailActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.personal.SeriesPersonalActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.young.article.YoungArticleFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.young.myfond.YoungMyFondFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.young.selected.YoungSelectedFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.article.ArticleFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond.BaseFondFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.ui.LongVideoCategoryFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.LongVideoRecBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.SelectedFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.SeriesFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.article.YoungArticleFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec.YoungRecFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.YoungSelectedFeedFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger

import java.util.ArrayList

/**
 * Stateless implementation of INavigationService. Each method ends in one of these: a
 * JumpAction.jump, a static startActivity helper, ListenFeedService.openUI, or an early return
 * when a guard fails. The one exception is backStack, which hands off to the activity's own back
 * handling.
 */
class NavigationService : INavigationService {
    /**
     * Bundle overload: the caller's params are copied into the JumpAction params unchanged. Only
     * the target differs by mode: YoungArticleFeedActivity in young mode, ArticleFeedActivity
     * otherwise. Both branches tag playFrom as user_profile_play.
     */
    override fun authorToArticle(context: Context, fromPage: TraceParams, params: Bundle) {
        val isYoungMode = CarplayEnv.getService(AoYoungService::class.java).isYoungMode(context)
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "authorToArticle, young=$isYoungMode")
        if (isYoungMode) {
            JumpAction.from(fromPage).apply {
                this.traceParams.playFrom = "user_profile_play"
                // this.params is required because the method parameter is also named params. A
                // bare params inside apply resolves to the argument Bundle first, so
                // putAll(params) would merge the argument into itself and leave the JumpAction's
                // Bundle empty.
                this.params.putAll(params)
            }.jump(context, YoungArticleFeedActivity::class.java)
        } else {
            JumpAction.from(fromPage).apply {
                this.traceParams.playFrom = "user_profile_play"
                this.params.putAll(params)
            }.jump(context, ArticleFeedActivity::class.java)
        }
    }

    /**
     * openId/aid overload: the bundle comes from YoungArticleFeedFragment.createBundle or
     * ArticleFeedFragment.createBundle, matching the Activity picked by the same young-mode check,
     * so the bundle and target never mix modes.
     */
    override fun authorToArticle(context: Context, fromPage: TraceParams, openId: String, aid: String) {
        val isYoungMode = CarplayEnv.getService(AoYoungService::class.java).isYoungMode(context)
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "authorToArticle, openId=$openId, aid=$aid, young=$isYoungMode")
        if (isYoungMode) {
            val args = YoungArticleFeedFragment.createBundle(openId, aid)
            JumpAction.from(fromPage).apply {
                this.traceParams.playFrom = "user_profile_play"
                // A bare params is fine here because this overload has no parameter named params,
                // so it resolves to the JumpAction's Bundle.
                params.putAll(args)
            }.jump(context, YoungArticleFeedActivity::class.java)
        } else {
            val args = ArticleFeedFragment.createBundle(openId, aid)
            JumpAction.from(fromPage).apply {
                this.traceParams.playFrom = "user_profile_play"
                params.putAll(args)
            }.jump(context, ArticleFeedActivity::class.java)
        }
    }

    /**
     * The fond routes have no young-mode branch. Both overloads target FondFeedActivity whatever
     * the mode, and both tag playFrom as user_profile_play.
     */
    override fun authorToFond(context: Context, fromPage: TraceParams, params: Bundle) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "authorToFond")
        JumpAction.from(fromPage).apply {
            this.traceParams.playFrom = "user_profile_play"
            // this.params is needed for the same shadowing reason as in authorToArticle, since the
            // argument is also called params.
            this.params.putAll(params)
        }.jump(context, FondFeedActivity::class.java)
    }

    /**
     * The arguments come from BaseFondFeedFragment.createBundle, so the caller supplies only
     * openId and aid, not a ready-made Bundle.
     */
    override fun authorToFond(context: Context, fromPage: TraceParams, openId: String, aid: String) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "authorToFond, openId=$openId, aid=$aid")
        val bundle = BaseFondFeedFragment.createBundle(openId, aid)
        JumpAction.from(fromPage).apply {
            this.traceParams.playFrom = "user_profile_play"
            params.putAll(bundle)
        }.jump(context, FondFeedActivity::class.java)
    }

    /**
     * Tagged user_collect_play rather than the user_profile_play used by the other author routes.
     * This route logs nothing and has no young-mode branch.
     */
    override fun authorToMyCollect(context: Context, fromPage: TraceParams, params: Bundle) {
        JumpAction.from(fromPage).apply {
            this.traceParams.playFrom = "user_collect_play"
            this.params.putAll(params)
        }.jump(context, MyCollectFeedActivity::class.java)
    }

    /**
     * Same young-mode split as the Bundle overload of authorToArticle: YoungMyFondFeedActivity in
     * young mode, MyFondFeedActivity otherwise, with the caller's bundle passed through as-is.
     */
    override fun authorToMyFond(context: Context, fromPage: TraceParams, params: Bundle) {
        val isYoungMode = CarplayEnv.getService(AoYoungService::class.java).isYoungMode(context)
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "authorToMyFond, young=$isYoungMode")
        if (isYoungMode) {
            JumpAction.from(fromPage).apply {
                this.traceParams.playFrom = "user_profile_play"
                this.params.putAll(params)
            }.jump(context, YoungMyFondFeedActivity::class.java)
        } else {
            JumpAction.from(fromPage).apply {
                this.traceParams.playFrom = "user_profile_play"
                this.params.putAll(params)
            }.jump(context, MyFondFeedActivity::class.java)
        }
    }

    /**
     * The result is decided by the given activity's back handling (its fragments, dispatcher
     * callbacks or finish), not by this service. No JumpAction or trace params are involved.
     */
    override fun backStack(activity: FragmentActivity) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "backStack")
        activity.onBackPressed()
    }

    /**
     * Needs the author's openId. If aweme.author is null, the method returns before logging or
     * jumping, so the request is silently dropped. Both branches pass the whole aweme along with
     * openId, and neither sets playFrom.
     */
    override fun feedToAuthor(context: Context, fromPage: TraceParams, aweme: Aweme) {
        val author = aweme.author
        if (author == null) {
            return
        }
        val isYoungMode = CarplayEnv.getService(AoYoungService::class.java).isYoungMode(context)
        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17navi",
            "feedToAuthor, openId=${author.openId}, aid=${aweme.aid}, young=$isYoungMode"
        )
        // Young mode uses YoungAuthorFragment.createArguments with YoungAuthorActivity. Otherwise
        // AuthorFragment.createArguments is used with AuthorActivity.
        if (isYoungMode) {
            val bundle = YoungAuthorFragment.createArguments(author.openId, aweme)
            JumpAction.from(fromPage).apply {
                params.putAll(bundle)
            }.jump(context, YoungAuthorActivity::class.java)
        } else {
            val bundle = AuthorFragment.createArguments(author.openId, aweme)
            JumpAction.from(fromPage).apply {
                params.putAll(bundle)
            }.jump(context, AuthorActivity::class.java)
        }
    }

    /**
     * Only openId is passed, with no aweme, and no young-mode flag is read. This route therefore
     * always targets AuthorActivity, unlike feedToAuthor.
     */
    override fun startAuthorPage(context: Context, fromPage: TraceParams, openId: String) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startAuthorPage, openId=$openId")
        val bundle = AuthorFragment.createArguments(openId)
        JumpAction.from(fromPage).apply {
            params.putAll(bundle)
        }.jump(context, AuthorActivity::class.java)
    }

    /**
     * The snapshot here is typed over FeedViewModel rather than Aweme. MemoryBundle.put receives
     * it, and the returned string is stored under key.play.snapshot. callback may be null and is
     * forwarded to jump unchanged.
     */
    override fun startClearScreen(
        context: Context,
        fromPage: TraceParams,
        snapshot: PlaySnapshot<FeedViewModel<*>>,
        callback: ActivityResultLauncher<Intent>?
    ) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startClearScreen")
        JumpAction.from(fromPage).apply {
            this.params.putString("key.play.snapshot", MemoryBundle.put(snapshot))
        }.jump(context, ClearScreenActivity::class.java, callback)
    }

    /**
     * playSnapshot is nullable and goes to MemoryBundle.put either way. The resulting string is
     * put under key.play.snapshot for FeedActivity, and the optional callback is forwarded to
     * jump.
     */
    override fun startFullScreenPage(
        context: Context,
        fromPage: TraceParams,
        playSnapshot: PlaySnapshot<Aweme>?,
        callback: ActivityResultLauncher<Intent>?
    ) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startFullScreenPage")
        JumpAction.from(fromPage).apply {
            this.params.putString("key.play.snapshot", MemoryBundle.put(playSnapshot))
        }.jump(context, FeedActivity::class.java, callback)
    }

    /**
     * aid may be null. It and startWatch are packed by HotFeedFragment.createBundle rather than
     * written to params directly.
     */
    override fun startHotPage(context: Context, fromPage: TraceParams, aid: String?, startWatch: Boolean) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startHotPage, aid is $aid")
        val bundle = HotFeedFragment.createBundle(aid, startWatch)
        JumpAction.from(fromPage).apply {
            this.params.putAll(bundle)
        }.jump(context, HotFeedActivity::class.java)
    }

    /**
     * A resource boolean acts as a switch: when aoc_is_close_big_img_page is true, the call
     * returns before logging. This route builds no JumpAction, so no trace params reach
     * ImageActivity.
     */
    override fun startImagePage(context: Context, url: List<String>?) {
        if (context.resources.getBoolean(R.bool.aoc_is_close_big_img_page)) {
            return
        }
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startBigImagePage, url=$url")
        val bundle = ImageFragment.createArguments(url)
        ImageActivity.startActivity(context, bundle)
    }

    /**
     * Targets the same FeedActivity as startFullScreenPage. It is set apart by three things: the
     * action "action.listen.only", play type play.type.listen, and the EnterType stored under
     * key.enter.type.
     */
    override fun startListenOnlyPage(
        context: Context,
        fromPage: TraceParams,
        playSnapshot: PlaySnapshot<Aweme>?,
        enterType: EnterType,
        callback: ActivityResultLauncher<Intent>?
    ) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startListenPage")
        JumpAction.from(fromPage).apply {
            this.action = "action.listen.only"
            this.params.putString("key.play.type", "play.type.listen")
            this.params.putString("key.play.snapshot", MemoryBundle.put(playSnapshot))
            // putSerializable accepts EnterType only because the type is Serializable. Other
            // extras in this method are strings.
            this.params.putSerializable("key.enter.type", enterType)
        }.jump(context, FeedActivity::class.java, callback)
    }

    /**
     * The log runs before the support check, so an unsupported device still logs isSupported=false
     * and then returns.
     */
    override fun startListenPage(context: Context, fromPage: TraceParams, scene: String?) {
        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17navi",
            "startListenPage scene=$scene, isSupported=${ListenFeedService.isSupported()}"
        )
        if (!ListenFeedService.isSupported()) {
            return
        }

        // The literal sits on the left, so a null scene compares unequal instead of failing. For
        // example, "background" hands off to ListenFeedService.openUI, while null or any other
        // value opens FeedActivity with play.type.listen.
        if ("background" == scene) {
            ListenFeedService.openUI(context)
        } else {
            JumpAction.from(fromPage).apply {
                this.params.putString("key.play.type", "play.type.listen")
            }.jump(context, FeedActivity::class.java)
        }
    }

    /**
     * The whole aweme is packed by LongVideoRecBasedFragment.createBundle. In young mode the
     * method returns without logging anything.
     */
    override fun startLongVideo(context: Context, fromPage: TraceParams, aweme: Aweme) {
        val isYoungMode = CarplayEnv.getService(AoYoungService::class.java).isYoungMode(context)
        if (isYoungMode) {
            // 儿童模式不支持长视频
            return
        }
        val bundle = LongVideoRecBasedFragment.createBundle(aweme)
        JumpAction.from(fromPage).apply {
            this.params.putAll(bundle)
        }.jump(context, LongVideoRecFeedActivity::class.java)
    }

    override fun startLongVideoCategory(context: Context, fromPage: TraceParams, params: Bundle) {
        val isYoungMode = CarplayEnv.getService(AoYoungService::class.java).isYoungMode(context)
        if (isYoungMode) {
            // 儿童模式不支持长视频
            return
        }
        JumpAction.from(fromPage).apply {
            // this.params is needed because the argument is also named params. The caller's bundle
            // goes through unchanged once the young-mode guard passes.
            this.params.putAll(params)
        }.jump(context, LongVideoCategoryActivity::class.java)
    }

    /**
     * Builds its bundle from tagId alone. Unlike startLongVideoCategory, this route reads no
     * young-mode flag before jumping to LongVideoCategoryActivity.
     */
    override fun startLongVideoCategoryPage(context: Context, fromPage: TraceParams, tagId: String) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startLongVideoCategoryPage, tagId is $tagId")
        val bundle = LongVideoCategoryFragment.createBundle(tagId)
        JumpAction.from(fromPage).apply {
            this.params.putAll(bundle)
        }.jump(context, LongVideoCategoryActivity::class.java)
    }

    override fun startMixCollectPage(
        context: Context,
        fromPage: TraceParams,
        playSnapshot: PlaySnapshot<Aweme>?,
        startWatch: Boolean,
        callback: ActivityResultLauncher<Intent>?
    ) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startMixCollectPage")
        // startWatch picks the play type: true stores play.type.watch and false stores
        // play.type.listen. The snapshot string from MemoryBundle goes under key.play.snapshot.
        JumpAction.from(fromPage).apply {
            this.params.putString("key.play.snapshot", MemoryBundle.put(playSnapshot))
            this.params.putString(
                "key.play.type",
                if (startWatch) "play.type.watch" else "play.type.listen"
            )
        }.jump(context, MixCollectFeedActivity::class.java, callback)
    }

    /**
     * The local named aweme holds params.aids, not an Aweme. In young mode,
     * YoungRecFragment.createArguments takes none of aid, aids, playPosition or
     * assignAidsFinishTips, so they are only logged. Otherwise all four go to
     * RecommendFragment.createArguments.
     */
    override fun startRecWatchFeedPage(context: Context, fromPage: TraceParams, params: FeedNaviParams) {
        val aid = params.aid
        val aweme = params.aids
        val pos = params.playPosition
        val tips = params.assignAidsFinishTips
        val isYoungMode = CarplayEnv.getService(AoYoungService::class.java).isYoungMode(context)
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startRecWatchFeedPage, aid=$aid, pos=$pos, young=$isYoungMode")
        val args = if (isYoungMode) {
            YoungRecFragment.createArguments()
        } else {
            RecommendFragment.createArguments(aid, aweme, pos, tips)
        }
        val contentScene = params.contentScene
        // content-scene is added after either branch builds args, so young and normal feeds both
        // carry it. For example, contentScene "x" adds content-scene="x", while null leaves args
        // as built.
        if (contentScene != null) {
            args.putString("content-scene", contentScene)
        }
        JumpAction.from(fromPage).apply {
            this.params.putAll(args)
        }.jump(context, FeedActivity::class.java)
    }

    override fun startSelectedPage(context: Context, fromPage: TraceParams, aid: String, aids: List<String>) {
        val isYoungMode = CarplayEnv.getService(AoYoungService::class.java).isYoungMode(context)
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startSelectedPage, young=$isYoungMode, aid is $aid, aids is $aids")
        // createBundle receives a fresh copy instead of the caller's list, so later changes to
        // aids do not reach the bundle.
        val aidList = ArrayList<String>().also { it.addAll(aids) }
        // Young mode pairs YoungSelectedFeedFragment with YoungSelectedFeedActivity. Otherwise
        // SelectedFeedFragment is paired with SelectedFeedActivity, and both receive the same aid
        // and copied list.
        if (isYoungMode) {
            val args = YoungSelectedFeedFragment.createBundle(aid, aidList)
            JumpAction.from(fromPage).apply {
                this.params.putAll(args)
            }.jump(context, YoungSelectedFeedActivity::class.java)
        } else {
            val args = SelectedFeedFragment.createBundle(aid, aidList)
            JumpAction.from(fromPage).apply {
                this.params.putAll(args)
            }.jump(context, SelectedFeedActivity::class.java)
        }
    }

    override fun startSeriesCategoryPage(context: Context, fromPage: TraceParams) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startSeriesCategoryPage")
        // No extra params are set. Only the trace params taken from fromPage go with the jump.
        JumpAction.from(fromPage).jump(context, SeriesMainActivity::class.java)
    }

    /**
     * timestamp is nullable and goes with id to SeriesFeedFragment.createBundle. The log line
     * names the id as aid.
     */
    override fun startSeriesDetailPage(context: Context, fromPage: TraceParams, id: String, timestamp: Long?) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startSeriesHotPage, aid is $id")
        val bundle = SeriesFeedFragment.createBundle(id, timestamp)
        JumpAction.from(fromPage).apply {
            this.params.putAll(bundle)
        }.jump(context, SeriesDetailActivity::class.java)
    }

    /**
     * Takes only a Context, so no trace params or JumpAction are involved.
     * SeriesPersonalActivity's own static starter launches the page.
     */
    override fun startSeriesPersonalPage(context: Context) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17navi", "startSeriesPersonalPage")
        SeriesPersonalActivity.startActivity(context)
    }
}

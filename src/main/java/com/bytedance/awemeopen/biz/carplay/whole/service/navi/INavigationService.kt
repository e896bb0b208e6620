/*
 * Declares the navigation contract for opening carplay pages such as feeds, author pages, images,
 * hot lists, long videos, series and listen modes. It only gives signatures, so what each page
 * does lives in implementations. Because it extends IAoService, it is obtained as a service rather
 * than built directly. Most methods take a Context plus a TraceParams, and several accept a
 * nullable ActivityResultLauncher<Intent> so a caller can start a page with or without a result
 * channel.
 */
package com.bytedance.awemeopen.biz.carplay.whole.service.navi

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.IAoService

interface INavigationService : IAoService {

    fun feedToAuthor(context: Context, traceParams: TraceParams, aweme: Aweme)

    /**
     * Both snapshot and launcher are nullable, so callers may open the full-screen page without a
     * playback snapshot and without a launcher.
     */
    fun startFullScreenPage(
        context: Context,
        traceParams: TraceParams,
        snapshot: PlaySnapshot<Aweme>?,
        launcher: ActivityResultLauncher<Intent>?
    )

    fun startRecWatchFeedPage(
        context: Context,
        traceParams: TraceParams,
        feedNaviParams: FeedNaviParams
    )

    fun startImagePage(context: Context, imageList: List<String>?)


    fun startAuthorPage(
        context: Context,
        traceParams: TraceParams,
        authorId: String
    )

    /**
     * hotId may be null, and isFromPushBackgroundFetch defaults to false, so three-argument calls
     * compile as ordinary hot-page entries.
     */
    fun startHotPage(
        context: Context,
        traceParams: TraceParams,
        hotId: String?,
        isFromPushBackgroundFetch: Boolean = false
    )

    fun authorToMyFond(
        context: Context,
        traceParams: TraceParams,
        extras: Bundle
    )

    fun authorToMyCollect(
        context: Context,
        traceParams: TraceParams,
        extras: Bundle
    )

    /**
     * This overload takes the author uid and channel as separate strings, while the overload below
     * takes them in a Bundle.
     */
    fun authorToFond(
        context: Context,
        traceParams: TraceParams,
        authorUid: String,
        channel: String
    )

    /**
     * Overload taking the values packed in a Bundle.
     */
    fun authorToFond(
        context: Context,
        traceParams: TraceParams,
        extras: Bundle
    )

    /**
     * Same split as authorToFond: the uid plus a channel here, or a Bundle in the next overload.
     */
    fun authorToArticle(
        context: Context,
        traceParams: TraceParams,
        authorUid: String,
        channel: String
    )

    fun authorToArticle(
        context: Context,
        traceParams: TraceParams,
        mixBundle: Bundle
    )

    fun startLongVideo(
        context: Context,
        traceParams: TraceParams,
        currentAweme: Aweme
    )

    /**
     * Unlike the start methods, this takes a FragmentActivity and no TraceParams.
     */
    fun backStack(context: FragmentActivity)

    fun startSelectedPage(
        context: Context,
        traceParams: TraceParams,
        id: String,
        ids: List<String>
    )

    /**
     * Unlike startFullScreenPage, the snapshot here is non-null and holds a FeedViewModel<*>
     * rather than an Aweme.
     */
    fun startClearScreen(
        context: Context,
        traceParams: TraceParams,
        snapshot: PlaySnapshot<FeedViewModel<*>>,
        launcher: ActivityResultLauncher<Intent>?
    )

    fun startMixCollectPage(
        context: Context,
        traceParams: TraceParams,
        snapshot: PlaySnapshot<Aweme>?,
        isFromPush: Boolean,
        launcher: ActivityResultLauncher<Intent>?
    )

    /**
     * listenId defaults to null, so callers may open the listen page without naming an item.
     */
    fun startListenPage(context: Context, traceParams: TraceParams, listenId: String? = null)

    fun startListenOnlyPage(
        context: Context,
        traceParams: TraceParams,
        snapshot: PlaySnapshot<Aweme>?,
        enterType: EnterType,
        launcher: ActivityResultLauncher<Intent>?
    )

    fun startSeriesPersonalPage(context: Context)

    /**
     * Of this pair, the first names the initial tab as a string and the second takes a Bundle.
     */
    fun startLongVideoCategoryPage(context: Context, traceParams: TraceParams, initTabId: String)

    fun startLongVideoCategory(context: Context, traceParams: TraceParams, extras: Bundle)

    /**
     * seriesTid is nullable but defaults to 0, so omitting it passes 0, while a caller may still
     * pass null explicitly.
     */
    fun startSeriesDetailPage(context: Context, traceParams: TraceParams, seriesId: String, seriesTid: Long? = 0)

    fun startSeriesCategoryPage(context: Context, traceParams: TraceParams)
}

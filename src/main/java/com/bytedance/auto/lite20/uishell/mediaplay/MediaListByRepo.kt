/*
 * Adapts an IRepo into an IMediaList. The visible list starts as the repo's full list and grows as
 * load pulls more pages through the repo's callback, and each load result is also pushed to
 * registered OnListUpdateListener instances via dispatch. Loaded pages are filtered to drop
 * unavailable items before they are appended, while listeners also receive the raw page. Report
 * data is collected separately, from a URI's extras JSON or from a map, and exposed through
 * getReportInfo. Paging support, hasMore and refresh capability are read from the repo on each
 * access.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.dispatcher.Dispatcher
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.loader.OnListUpdateListener
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.medialist.LastPlayedMsg
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.repository.ILoadResult
import com.bytedance.auto.lite20.uishell.play.repository.IRepo

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONException
import org.json.JSONObject

class MediaListByRepo(val repo: IRepo) : Dispatcher<OnListUpdateListener<FeedItemModel>>(), IMediaList {

    /**
     * Taken unfiltered from the repo at construction; only items appended later by load pass
     * through filter.
     */
    private var innerList: List<FeedItemModel> = repo.fetchTotalList()

    /**
     * Keeps an item only when its unavailable value equals false.
     */
    private val filter: (FeedItemModel) -> Boolean = {
        it.unavailable == false
    }

    /**
     * Mutable backing map; getReportInfo hands out this same instance, so later appends are
     * visible to callers that already hold it.
     */
    private val reportInfo = HashMap<String, Any>()

    override fun getReportInfo(): Map<String, Any> = reportInfo

    private val extraPlayInfo = HashMap<String, Any>()

    override fun getExtraPlayInfo(): Map<String, Any> = extraPlayInfo

    private val lastPlayedMsg: LastPlayedMsg = LastPlayedMsg.empty()

    override fun getLastPlayedMsg(): LastPlayedMsg = lastPlayedMsg

    fun appendReportInfoIfNeeded(uri: Uri) {
        // Example: a URI whose extras parameter holds {"scene_info":{...}} stores that object
        // under scene_info, while a missing or empty extras parameter leaves reportInfo untouched.
        val extras = uri.getQueryParameter("extras")
        if (extras.isNullOrEmpty()) {
            return
        }
        val extraObj: JSONObject
        try {
            extraObj = JSONObject(extras)
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        // optJSONObject yields null when the key is absent or its value is not a JSON object, so
        // only object values are copied, and any existing entry under the same key is overwritten.
        val sceneInfo = extraObj.optJSONObject("scene_info")
        val sodaReport = extraObj.optJSONObject("soda_data_report")
        if (sceneInfo != null) {
            reportInfo["scene_info"] = sceneInfo
        }
        if (sodaReport != null) {
            reportInfo["soda_data_report"] = sodaReport
        }
    }

    /**
     * Entries whose keys are already present replace the earlier values.
     */
    fun appendReportInfoIfNeeded(info: Map<String, Any>) {
        reportInfo.putAll(info)
    }

    override fun getId(): String = repo.repoId

    override val list: List<FeedItemModel>
        get() = innerList

    override val hasMore: Boolean
        get() = repo.hasMore()

    override val enableRefresh: Boolean
        get() = repo.enableRefresh()

    override fun getSupportPaging(): Boolean = repo.getSupportPaging()

    /**
     * Paged repos offer SEQUENCE in place of LOOP, and SINGLE is offered in both cases.
     */
    override fun getSupportPlayMode(): Array<EPlayMode> = if (getSupportPaging()) {
            arrayOf(EPlayMode.SEQUENCE, EPlayMode.SINGLE)
        } else {
            arrayOf(EPlayMode.LOOP, EPlayMode.SINGLE)
        }

    override suspend fun load(mode: ILoader.LoadMode): List<FeedItemModel> {
        return when (mode) {
            is ILoader.LoadMode.Refresh -> {
                // Bridges the repo's callback into a suspension, and the refreshed page is
                // appended to the existing innerList. A non-zero code makes load throw
                // LoaderException, so no listener is notified.
                val result = suspendCancellableCoroutine<Pair<List<FeedItemModel>, List<FeedItemModel>>> { continuation ->
                    repo.loadData(false, object : ILoadResult {
                        override fun onLoadFinish(resultList: List<FeedItemModel>, code: Int, hasMore: Boolean) {
                            if (code == 0) {
                                innerList = (innerList + resultList.filter(filter)).toList()
                                // Resumes with the whole list plus the raw, unfiltered page; the
                                // callback's hasMore argument is not used, since the hasMore
                                // property asks the repo directly.
                                continuation.resume(innerList to resultList)
                            } else {
                                continuation.resumeWithException(LoaderException(code))
                            }
                        }
                    })
                }
                dispatch {
                    // Listeners receive the full list and the raw page, and on refresh the code
                    // lambda always yields 0.
                    it.onListUpdate(result.first, result.second) { 0 }
                }
                result.first
            }
            is ILoader.LoadMode.Forward -> {
                val result = suspendCancellableCoroutine<Pair<List<FeedItemModel>, List<FeedItemModel>>> { continuation ->
                    repo.loadData(true, object : ILoadResult {
                        override fun onLoadFinish(resultList: List<FeedItemModel>, code: Int, hasMore: Boolean) {
                            // Forward also treats Int.MAX_VALUE as success, so that code appends
                            // the page and resumes normally instead of throwing.
                            if (code == 0 || code == Int.MAX_VALUE) {
                                innerList = (innerList + resultList.filter(filter)).toList()
                                continuation.resume(innerList to resultList)
                            } else {
                                continuation.resumeWithException(LoaderException(code))
                            }
                        }
                    })
                }
                dispatch {
                    // Unlike refresh, this lambda returns the code it is given unchanged.
                    it.onListUpdate(result.first, result.second) { code -> code }
                }
                result.first
            }
            is ILoader.LoadMode.Backward -> {
                // Backward never calls the repo; it re-announces the current list with an empty
                // page.
                val result = list
                dispatch {
                    it.onListUpdate(result, ArrayList()) { code -> code }
                }
                result
            }
        }
    }

    override fun toString(): String {
        return id
    }
}

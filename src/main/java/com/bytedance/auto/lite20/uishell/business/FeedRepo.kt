/*
 * Loads the main recommendation feed through the feed v3 endpoint, preloading six items. Each load
 * sends the caller's parameters with a personalization flag, plus a second map of request
 * statistics drawn from FeedV3LoadCounter and the current list. Only a result with code 0 bumps
 * those counters, so the next request reports one more. Removing an item replaces the list and
 * pushes it to the live data.
 */
package com.bytedance.auto.lite20.uishell.business

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper
import com.bytedance.auto.lite20.uishell.play.repository.DefaultRepo

import io.reactivex.Single
import kotlinx.parcelize.Parcelize

open class FeedRepo(
    override val id: String? = null,
    params: Map<String, Any> = hashMapOf(),
    initialList: List<FeedItemModel> = listOf(),
) : DefaultRepo(params = params, initialList = initialList, preloadCount = 6) {

    private val service: FeederApi by lazy {
        ApiServiceManager.getContentApiService(FeederApi::class.java, "https://api.content.example")
    }

    /**
     * Seconds since the epoch when this repo was built, sent as mode_select_time with every load.
     */
    private val createTime = System.currentTimeMillis() / 1000

    override fun load(param: Map<String, Any?>): Single<BaseResponse2<FeedDataWrapper>> {
        val map = param.toMutableMap()
        //根据个性化推荐开关设置参数
        map["disable_personal_recommend"] = !Preference.isPersonalizationEnabled()
        val staticParam = HashMap<String, Any>()
        staticParam["is_background_req"] = !AppLifecycle.isForeground()
        // The counters hold completed successful loads, so +1 numbers the request about to be
        // made. After two successes, the third request sends total_request_count 3.
        staticParam["total_request_count"] = FeedV3LoadCounter.totalReqCount + 1
        staticParam["preference_mode_request_count"] =
            FeedV3LoadCounter.getReqCountByCategory(param) + 1
        staticParam["mode_select_time"] = createTime
        // Only the first 30 items of the current list are reported as played media, each with the
        // default media type music.
        staticParam["played_media"] = list.take(30).map { PlayedMedia(it.itemId) }
        return service.loadFeedV3(map, staticParam)
    }

    override fun onInnerLoadResult(result: List<FeedItemModel>, code: Int, more: Boolean) {
        super.onInnerLoadResult(result, code, more)
        if (code == 0) {
            FeedV3LoadCounter.apply {
                totalReqCount++
                addReqCountByCategory(params)
            }
        }
    }

    override fun remove(item: FeedItemModel): Boolean {
        // Builds a new list without the item instead of mutating the old one, then publishes it.
        // minus drops only the first equal occurrence.
        if (fetchTotalList().contains(item)) {
            val newList = fetchTotalList().minus(item)
            list = newList
            liveData.value = list
            return true
        }
        return false
    }

    @Parcelize
    data class PlayedMedia(
        @field:Expose @field:SerializedName("item_id") val itemId: String = "",
        @field:Expose @field:SerializedName("media_type") val mediaType: String = "music",
    ) : Parcelable

    companion object {
        const val FEED_REPO_ID = "feed"
    }
}

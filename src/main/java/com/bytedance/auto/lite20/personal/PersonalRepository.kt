/*
 * Builds request parameters for the personal-center collection and history endpoints, passes them
 * to PersonalApi and returns the Rx Single results. Page size comes from integer resources and is
 * picked by the shared, mutable portrait flag each time a request is built. The cancel and delete
 * calls send the caller's JSON string unchanged as an application/json body with an empty
 * parameter map.
 */
package com.bytedance.auto.lite20.personal

import android.util.ArrayMap
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.api.Api
import com.bytedance.auto.lite20.uishell.api.ApiServer
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody

object PersonalRepository {

  private const val CONTENT_TYPE_JSON = "application/json"
  /**
   * Both page sizes are read once from resources when the object initialises.
   */
  private val PAGE_COUNT_LANDSCAPE =
    CubeContext.getApplication().resources.getInteger(R.integer.personal_page_count_landscape)
  private val PAGE_COUNT_PORTRAIT =
    CubeContext.getApplication().resources.getInteger(R.integer.personal_page_count_portrait)

  private val api: Api = ApiServer.getInstance().server

  private val apiV2: PersonalApi = ApiServer.getInstance().getServer(PersonalApi::class.java)

  /**
   * Shared by every caller. Set it before requesting a page so that limit matches the current
   * layout.
   */
  var portrait: Boolean = false

  private val pageCount: Int
    get() = if (portrait) {
      PAGE_COUNT_PORTRAIT
    } else {
      PAGE_COUNT_LANDSCAPE
    }

  /**
   * The cursor is sent as offset and the current pageCount as limit. For example, with portrait =
   * true the limit is the portrait integer resource.
   */
  fun getCollectionList(
    mediaType: String,
    source: String,
    cursor: Long,
  ): Single<BaseResponse2<FeedDataWrapper>> {
    val param: MutableMap<String, Any> = ArrayMap()
    param.put("media_type", mediaType)
    param.put("source", source)
    param.put("limit", pageCount)
    param.put("offset", cursor)
    return apiV2.getCollectionList(param)
  }

  fun cancelCollect(
    json: String,
  ): Single<BaseResponse2<Any>> {
    return apiV2.cancelCollect(
      ArrayMap(),
      RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON), json)
    )
  }

  /**
   * showTime is sent under the "type" key, next to the same limit and offset paging as
   * collections.
   */
  fun getHistoryList(
    cursor: Long,
    showTime: Int,
  ): Single<BaseResponse2<FeedDataWrapper>> {
    val param: MutableMap<String, Any> = ArrayMap()
    param.put("limit", pageCount)
    param.put("offset", cursor)
    param.put("type", showTime)
    return apiV2.getHistoryList(param)
  }

  fun deleteHistory(
    json: String,
  ): Single<BaseResponse2<Any>> {
    return apiV2.deleteHistory(
      ArrayMap(),
      RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON), json)
    )
  }
}

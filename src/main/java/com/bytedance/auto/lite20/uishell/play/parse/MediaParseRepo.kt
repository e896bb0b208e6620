/*
 * Resolves a feed item into a MediaUrlCache that holds a play key, an expiry and a trial flag.
 * parsePlayKey is the public entry point. Items without a video model get their playUrl directly,
 * with no request. Other items trigger a network request on the IO dispatcher, and the media type
 * decides whether the video or the audio endpoint is called. Each response goes through
 * getUrlExpireTime, so a stored key expires no later than ten minutes after it was parsed.
 */
package com.bytedance.auto.lite20.uishell.play.parse

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.data.canPlayByVideoModel
import com.bytedance.auto.lite20.uishell.data.getMediaType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitSingle

object MediaParseRepo {
    private const val TAG = "MediaParseRepo"
    private const val DOMAIN = "https://api-vehicle.example"

    /**
     * Registers MediaAudioDeserializer, so MediaAudioData in responses is read by that adapter.
     */
    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(MediaAudioData::class.java, MediaAudioDeserializer())
            .create()
    }

    /**
     * Built once, on the first request, and shared by both endpoints.
     */
    private val service: MediaParseApi by lazy {
        ApiServiceManager.getContentApiService(MediaParseApi::class.java, DOMAIN, createGson())
    }

    /**
     * Returns epoch seconds: now plus 600, capped by the server value. For example, now 1000 with
     * urlExpire 2000 gives 1600, and urlExpire 1200 gives 1200.
     */
    private fun getUrlExpireTime(mediaUrlExpire: Int): Int {
        // 最长10分钟过期，且不超过参数url_expire
        val serverSecond = (System.currentTimeMillis() / 1000 + (2 * 60 * 5))
        return min(serverSecond.toInt(), mediaUrlExpire)
    }

    /**
     * Sends video_id and source. The response's videoModel becomes the cache url, and isTrials
     * keeps its default.
     */
    private fun getVideoModel(model: FeedItemModel): Observable<MediaUrlCache> = mutableMapOf<String, Any?>()
        .apply {
            put("video_id", model.vid)
            put("source", model.source)
        }.let { map ->
            service.getVideoModel(map)
                .doOnSubscribe { CubeLogger.d(TAG, "parseVideoData(), vid: ${model.vid}") }
                .doOnNext { CubeLogger.d(TAG, "parseVideoData(), code: ${it.errno}, success: ${it.isSuccess}") }
                .map { response ->
                    val videoModel = response.data.videoModel
                    val time = getUrlExpireTime(response.data.urlExpire)
                    MediaUrlCache(expire = time, url = videoModel)
                }
                .doOnNext { appVideoModelResult ->
                    CubeLogger.d(TAG, "parseVideoData(), VideoModel: ${appVideoModelResult}")
                }
                .doOnError {
                    // Errors are only logged here and still reach the awaiting caller.
                    CubeLogger.e(TAG, "parseVideoData(), error: ${it}")
                }
        }

    private fun getAudioModel(model: FeedItemModel): Observable<MediaUrlCache> {
        return mutableMapOf<String, Any?>()
            .apply {
                put("group_id", model.itemId)
                put("vid", model.vid)
                put("source", model.source)
            }
            .let { map ->
                service.getAudioInfo(map)
                    .doOnSubscribe { CubeLogger.d(TAG, "parseAudioData(), groupId: ${model.itemId}") }
                    .doOnNext {
                        CubeLogger.d(
                            TAG,
                            "parseAudioData(), code: ${it.errno}, success: ${it.isSuccess} urlExpire: ${it.data.urlExpire} isTrial: ${it.data.videoModelType}"
                        )
                    }
                    .map { response ->
                        val videoModel = response.data.videoModel
                        val time = getUrlExpireTime(response.data.urlExpire)
                        // Only videoModelType 2 marks the audio as a trial, which obtainPlayInfo
                        // uses to adjust the start position.
                        val isTrial = response.data.videoModelType == 2
                        MediaUrlCache(time, isTrial, videoModel)
                    }
                    .doOnNext { appVideoModelResult ->
                        CubeLogger.d(TAG, "parseAudioData(), VideoModel: ${appVideoModelResult}")
                    }
                    .doOnError {
                        CubeLogger.e(TAG, "parseAudioData(), error: ${it}")
                    }
            }
    }


    /**
     * awaitSingle suspends until the first cache is emitted and rethrows any request or mapping
     * error. obtainPlayInfo turns that error into a failed PlayInfo, and preloadVideoModel reports
     * it.
     */
    suspend fun parsePlayKey(
        model: FeedItemModel
    ) = if (!model.canPlayByVideoModel()) MediaUrlCache(
        url = model.playUrl,
    ) else withContext(Dispatchers.IO) {
        when (model.getMediaType()) {
            MediaType.VIDEO -> getVideoModel(model)
            MediaType.AUDIO -> getAudioModel(model)
        }.awaitSingle()
    }
}

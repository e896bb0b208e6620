/*
 * Turns a UGC action constant plus a cancel flag into an event name and reports it through
 * CubeAppLogger.report2. The optional dataBuilder fills the event's JSON object.
 */
package com.bytedance.auto.lite20.uishell.applog

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.applog.ThrowingConsumer

import org.json.JSONException
import org.json.JSONObject

/**
 * 基于 [com.bytedance.auto.lite.infra.core.applog.CubeAppLogger] 封装的多媒体相关数据埋点上报。
 */
object MediaEvents {

    private const val TAG = "MediaEvents"

    const val UGC_DIGG = "digg"
    const val UGC_COLLECT = "collect"
    const val UGC_FOLLOW = "follow"
    const val UGC_SUBSCRIBE = "subscribe"
    const val UGC_UNINTERESTING = "uninteresting"

    /**
     * 点赞/取消点赞
     * 收藏/取消收藏
     * 关注/取消关注
     * 不感兴趣
     */
    fun reportUgcAction(
        action: String, isCancel: Boolean = false,
        dataBuilder: ThrowingConsumer<JSONObject, JSONException>? = null
    ) {

        // For example, (UGC_COLLECT, true) reports "unfavorite". UGC_UNINTERESTING ignores
        // isCancel and always reports "dislike". Any other string, UGC_SUBSCRIBE included, matches
        // no branch, so nothing is reported.
        when (action) {
            UGC_DIGG -> CubeAppLogger.report2(if (isCancel) "unlike" else "like") {
                // With a null dataBuilder, this lambda adds no fields.
                dataBuilder?.accept(it)
            }
            UGC_COLLECT -> CubeAppLogger.report2(if (isCancel) "unfavorite" else "favorite") {
                dataBuilder?.accept(it)
            }
            UGC_FOLLOW -> CubeAppLogger.report2(if (isCancel) "unfollow" else "follow") {
                dataBuilder?.accept(it)
            }
            UGC_UNINTERESTING -> CubeAppLogger.report2("dislike") {
                dataBuilder?.accept(it)
            }
        }
    }
}

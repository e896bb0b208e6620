/*
 * Builds analytics events for track playback, favoriting and the status label, and sends each
 * through CubeAppLogger.report2, filling the payload with put calls inside its block. The track
 * events carry the item's id, payment level and local open id. The playback and favorite events
 * also copy the four SCENE_KEYS fields from a JSONObject stored under "soda_data_report" in a
 * caller-supplied map, using findSodaScene. The object keeps no state between calls, so its
 * methods can be called in any order.
 */
package com.bytedance.auto.lite20.uishell.play.report

import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.getGroupPaymentLevel
import org.json.JSONObject

object SodaDataReport {

    /**
     * These four keys are put, in this order, into every playback and favorite event, so a key
     * added here shows up in all four of them.
     */
    private val SCENE_KEYS = arrayOf("scene_name", "sub_scene_name", "queue_type", "sub_queue_type")

    // Falls back to "NULL" when there is no scene data or no value for the key.
    fun findSodaScene(map: Map<String, Any?>, key: String): String {
        // A value under "soda_data_report" that is not a JSONObject makes this cast throw
        // ClassCastException, and a non-String scene value does the same on the next line.
        val sodaDataReport = map["soda_data_report"] as JSONObject?
        return (sodaDataReport?.opt(key) as String?) ?: "NULL"
    }

    fun reportSodaFavorite(
        itemData: FeedItemModel,
        isFavorite: Boolean,
        isSuccess: Boolean,
        isSubPlayPage: Boolean,
        extraMap: Map<String, Any?>,
    ) {
        // isFavorite picks the event name, while isSuccess only sets status, so a failed attempt
        // is still reported.
        CubeAppLogger.report2(if (isFavorite) "group_collect" else "group_cancel_collect") {
            put("group_payment_level", itemData.getGroupPaymentLevel())
            put("group_type", "track")
            put("group_id", itemData.itemId)
            put("media_type", "track")
            put("douyin_openid", CubeAccount.getLocalDouYinOpenId())
            put("page", if (isSubPlayPage) "sub_play_page" else "track_reco")
            // extraMap is non-null here, so all four scene keys are always present, with "NULL"
            // for any that are missing.
            SCENE_KEYS.forEach { put(it, findSodaScene(extraMap, it)) }
            put("status", if (isSuccess) "success" else "fail")
        }
    }

    fun reportSodaPlayFinish(itemData: FeedItemModel, foregroundDurationSec: Long, backgroundDurationSec: Long, isAudioFinished: Boolean, extraMap: Map<String, Any?>?) {
        CubeAppLogger.report2("audio_finish") {
            put("audio_finish_status", if (isAudioFinished) "finished" else "others")
            put("group_payment_level", itemData.getGroupPaymentLevel())
            put("group_type", "track")
            put("group_id", itemData.itemId)
            put("media_type", "track")
            put("pre_risk_result", itemData.riskResult.toString())
            put("request_id", itemData.impressionId)
            val totalDurationSec = foregroundDurationSec + backgroundDurationSec
            // The ratio is total seconds divided by itemData.duration. For example, 30 s
            // foreground plus 15 s background over a duration of 180 gives 0.25, not 25. A zero
            // duration gives Infinity, or NaN when the total is also zero.
            val progressPercent = totalDurationSec.toFloat() / itemData.duration
            // Seconds are multiplied by 1000, so 45 s is reported as 45000.
            put("foreground_dur", foregroundDurationSec * 1000)
            put("background_dur", backgroundDurationSec * 1000)
            put("duration", totalDurationSec * 1000)
            put("duration_pct", progressPercent)
            put("douyin_openid", CubeAccount.getLocalDouYinOpenId())
            // Inside run, this is the map. When extraMap is null, the scene keys are left out
            // entirely, unlike in the favorite event.
            extraMap?.run {
                SCENE_KEYS.forEach { put(it, findSodaScene(this, it)) }
            }
        }
    }

    /**
     * Sends the same payload as reportSodaPlayFinish, minus audio_finish_status, under the name
     * "audio_over".
     */
    fun reportSodaPlayOver(itemData: FeedItemModel, foregroundDurationSec: Long, backgroundDurationSec: Long, extraMap: Map<String, Any?>?) {
        CubeAppLogger.report2("audio_over") {
            put("group_payment_level", itemData.getGroupPaymentLevel())
            put("group_type", "track")
            put("group_id", itemData.itemId)
            put("media_type", "track")
            put("pre_risk_result", itemData.riskResult.toString())
            put("request_id", itemData.impressionId)
            val totalDurationSec = foregroundDurationSec + backgroundDurationSec
            val progressPercent = totalDurationSec.toFloat() / itemData.duration
            put("foreground_dur", foregroundDurationSec * 1000)
            put("background_dur", backgroundDurationSec * 1000)
            put("duration", totalDurationSec * 1000)
            put("duration_pct", progressPercent)
            put("douyin_openid", CubeAccount.getLocalDouYinOpenId())
            extraMap?.run {
                SCENE_KEYS.forEach { put(it, findSodaScene(this, it)) }
            }
        }
    }

    /**
     * The start event carries no duration fields.
     */
    fun reportSodaStartPlay(itemData: FeedItemModel, extraMap: Map<String, Any?>?) {
        CubeAppLogger.report2("audio_play") {
            put("group_payment_level", itemData.getGroupPaymentLevel())
            put("group_type", "track")
            put("group_id", itemData.itemId)
            put("media_type", "track")
            put("pre_risk_result", itemData.riskResult.toString())
            put("request_id", itemData.impressionId)
            put("douyin_openid", CubeAccount.getLocalDouYinOpenId())
            extraMap?.run {
                SCENE_KEYS.forEach { put(it, findSodaScene(this, it)) }
            }
        }
    }

    fun reportVipLabelClick(itemData: FeedItemModel, pageName: String) {
        CubeAppLogger.report2("status_label_click") {
            put("source", itemData.source)
            put("media_type", itemData.mediaType)
            put("group_id", itemData.itemId)
            // Only the exact page name "MusicImmerseFeeder" gives "big"; every other name gives
            // "window".
            put("player_type", if (pageName == "MusicImmerseFeeder") "big" else "window")
        }
    }

    /**
     * Mirrors reportVipLabelClick but sends the show event.
     */
    fun reportVipLabelShow(itemData: FeedItemModel, pageName: String) {
        CubeAppLogger.report2("status_label_show") {
            put("source", itemData.source)
            put("media_type", itemData.mediaType)
            put("group_id", itemData.itemId)
            put("player_type", if (pageName == "MusicImmerseFeeder") "big" else "window")
        }
    }

}

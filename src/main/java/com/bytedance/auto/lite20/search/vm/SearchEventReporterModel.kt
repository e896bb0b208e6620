/*
 * Sends analytics events for a search page through CubeAppLogger. Stay durations are differences
 * of SystemClock.elapsedRealtime, so enterPage must come before exitPage and enterTab before
 * exitTab. The entry event and each show event are deduplicated in memory, once per model
 * instance.
 */
package com.bytedance.auto.lite20.search.vm

import android.os.SystemClock

import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite20.search.data.ResultItem
import com.bytedance.auto.lite20.uishell.play.report.isLogin
import com.bytedance.auto.lite20.uishell.play.report.isSodaVip

import org.json.JSONObject

class SearchEventReporterModel(
    val pageName: String,
    private val fromPage: String = ""
) : BaseViewModel() {

    /**
     * Zero means no entry time is held; exitPage sets it back to zero after reporting.
     */
    private var enterPageTime = 0L
    private var enterTabTime = 0L
    private var currentTab = ""

    /**
     * Guards createPage so enter_page is logged only once for this model.
     */
    private var hasReportCreate = false

    /**
     * These lists grow for the model's lifetime and are scanned linearly before each show event.
     */
    private val eventKeywordReport = ArrayList<String>()
    private val eventResultItemReport = ArrayList<String>()

    private fun reportExitPage(stayDuration: Long) {
        CubeAppLogger.report2("stay_page") {
            put("page_name", pageName)
            put("duration", stayDuration)
        }
    }

    private fun reportEnterPage() {
        CubeAppLogger.report2("enter_page") {
            put("page_name", pageName)
            put("enter_from_page", fromPage)
        }
    }

    private fun reportExitTab(stayDuration: Long) {
        CubeAppLogger.report2("stay_tab") {
            put("page_name", pageName)
            put("tab_name", currentTab)
            put("duration", stayDuration)
        }
    }

    fun enterPage() {
        enterPageTime = SystemClock.elapsedRealtime()
    }

    fun exitPage() {
        reportExitPage(SystemClock.elapsedRealtime() - enterPageTime)
        enterPageTime = 0
    }

    fun enterTab(tab: String) {
        currentTab = tab
        enterTabTime = SystemClock.elapsedRealtime()
    }

    /**
     * Reports only when the tab being left is the one last entered; enterTabTime is not reset, so
     * a repeated exitTab measures from the same entry.
     */
    fun exitTab(tab: String) {
        if (currentTab == tab) {
            reportExitTab(SystemClock.elapsedRealtime() - enterTabTime)
        }
    }

    fun enterSearch(content: String) {
        CubeAppLogger.report2("enter_search") {
            put("content", content)
        }
    }

    fun createPage() {
        if (hasReportCreate) {
            return
        }
        reportEnterPage()
        hasReportCreate = true
    }

    fun keywordShow(content: String) {
        // A word already reported is skipped, even if it shows again later.
        if (!eventKeywordReport.contains(content)) {
            CubeAppLogger.report2("trending_words_show") {
                put("content", content)
            }
            eventKeywordReport.add(content)
        }
    }

    fun trendClick(content: String) {
        CubeAppLogger.report2("trending_words_click") {
            put("content", content)
        }
    }

    fun clientShow(key: String, item: ResultItem) {
        // Each item id is reported at most once per model, whatever the search key.
        if (eventResultItemReport.contains(item.id)) {
            return
        }
        CubeAppLogger.report2("client_show") {
            // Audio items are keyed by audio_id and all others by group_id.
            if (item.type == "audio") {
                put("audio_id", item.id)
            } else {
                put("group_id", item.id)
            }
            put("source", item.source)
            put("media_type", item.type)
            // Music items give 3.0 when onlyQishuiVipPlayable is set and 1.0 otherwise; any other
            // type gives the literal NULL.
            put(
                "group_payment_level",
                if (item.type == "music") {
                    if (item.onlyQishuiVipPlayable) {
                        "3.0"
                    } else {
                        "1.0"
                    }
                } else {
                    "NULL"
                }
            )
            put("qishui_vip", isSodaVip(item.type))
            put("login", isLogin())
            // The nested details are serialized to a JSON string, so the event carries them as one
            // text field.
            val showInfo = JSONObject()
            showInfo.put("search_key", key)
            showInfo.put("page_name", pageName)
            showInfo.put("show_type", "search_result_show")
            put("show_info", showInfo.toString())
        }

        eventResultItemReport.add(item.id)
    }

    fun toDouyin(key: String, itemId: String) {
        CubeAppLogger.report2("redirect_douyin") {
            put("group_id", itemId)
            // Fields with no context here are filled with the literal string NULL.
            val sceneInfo = JSONObject()
            sceneInfo.put("search_key", key)
            sceneInfo.put("section_name", "NULL")
            sceneInfo.put("enter_from_page", pageName)
            sceneInfo.put("action", "click_seach_result")
            sceneInfo.put("tab_name", "NULL")
            sceneInfo.put("card_id", "NULL")
            put("scene_info", sceneInfo.toString())
        }
    }
}

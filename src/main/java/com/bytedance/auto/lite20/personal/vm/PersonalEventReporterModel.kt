/*
 * Reports page and tab analytics events through CubeAppLogger for one named page. createPage sends
 * enter_page only once per instance. enterPage/exitPage and enterTab/exitTab bracket timers on
 * SystemClock.elapsedRealtime, and each exit reports the time since its matching enter. If
 * exitPage runs without a prior enterPage, enterPageTime is 0, so the reported duration is the
 * whole elapsed time since boot.
 */
package com.bytedance.auto.lite20.personal.vm

import android.os.SystemClock
import com.bytedance.auto.lite.base.mvvm.BaseViewModel
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import org.json.JSONObject

class PersonalEventReporterModel(
    val pageName: String,
    private val fromPage: String = ""
) : BaseViewModel() {
    private var enterPageTime = 0L
    private var enterTabTime = 0L
    /**
     * Guards createPage so repeated calls, for example on view re-creation, report enter_page
     * once.
     */
    private var hasReportCreate = false
    private var currentTab = ""


    private fun reportEnterPage() {
        CubeAppLogger.report2("enter_page") {
            put("page_name", pageName)
            put("enter_from_page", fromPage)
        }
    }

    private fun reportExitPage(duration: Long) {
        CubeAppLogger.report2("stay_page") {
            put("page_name", pageName)
            put("duration", duration)
        }
    }

    private fun reportExitTab(duration: Long) {
        CubeAppLogger.report2("stay_tab") {
            put("page_name", pageName)
            put("tab_name", currentTab)
            put("duration", duration)
        }
    }

    fun createPage() {
        if (hasReportCreate) return
        reportEnterPage()
        hasReportCreate = true
    }

    fun enterPage() {
        enterPageTime = SystemClock.elapsedRealtime()
    }

    fun enterTab(tab: String) {
        currentTab = tab
        enterTabTime = SystemClock.elapsedRealtime()
    }

    fun exitPage() {
        reportExitPage(SystemClock.elapsedRealtime() - enterPageTime)
        // Resetting the page timer means a second exitPage without a new enterPage measures from
        // 0.
        enterPageTime = 0L
    }


    fun exitTab(tab: String) {
        // An exit for a tab other than the current one reports nothing. enterTabTime is not reset,
        // so repeated exits for the current tab each report from the same start.
        if (currentTab == tab) {
            reportExitTab(SystemClock.elapsedRealtime() - enterTabTime)
        }
    }

    fun toDouyin(itemId: String) {
        CubeAppLogger.report2("redirect_douyin") {
            put("group_id", itemId)
            // scene_info is sent as a JSON string, with the literal "NULL" for fields this event
            // has no value for.
            put("scene_info", JSONObject().apply {
                put("search_key", "NULL")
                put("section_name", "NULL")
                put("enter_from_page", pageName)
                put("action", "NULL")
                put("tab_name", "NULL")
                put("card_id", "NULL")
            }.toString())
        }
    }
}

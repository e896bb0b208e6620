/*
 * Reports page analytics for audio play fragments: an enter_page event when the fragment is
 * created, and a stay_page event with the elapsed time each time it stops. A lifecycle observer
 * registered in onCreate does the reporting, and subclasses supply the page name and the source
 * page.
 */
package com.bytedance.auto.lite30.llm.news.page

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

abstract class BaseLLMAudioPlayFragment: BaseFragment() {

    /**
     * Set at each ON_START from the monotonic clock and subtracted at ON_STOP, so each duration
     * covers only the latest start-to-stop span, in milliseconds.
     */
    private var pageEnterTime = 0L

    abstract fun getPageName(): String

    abstract fun getEnterFromPage(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
    }

    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        private fun onCreate() {
            CubeAppLogger.report2("enter_page") {
                put("page_name", getPageName())
                // An empty source page is reported as the literal string Null.
                put("enter_from_page", if (TextUtils.isEmpty(getEnterFromPage())) "Null" else getEnterFromPage())
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun onStart() {
            pageEnterTime = SystemClock.elapsedRealtime()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onStop() {
            CubeAppLogger.report2("stay_page") {
                put("page_name", getPageName())
                put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
            }
        }
    }
}

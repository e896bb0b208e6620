/*
 * Shows a SeriesSwitchFeedFragment under the "FEED" system UI type. It marks its window secure on
 * creation, so the content is kept out of screenshots and screen recordings except in one debug
 * setup.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.series.detail

import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoSeriesDebugService
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class SeriesDetailActivity : AwemeFragmentActivity<SeriesSwitchFeedFragment>() {

  /**
   * Looked up lazily, so the service is fetched only when onCreate first reads it.
   */
  private val seriesDebugService by lazy {
    CarplayEnv.getService(AoSeriesDebugService::class.java)
  }

  override fun getSystemUIType(): String = "FEED"

  /**
   * Returns the negation of its argument.
   */
  override fun allowShowInMode(show: Boolean) = !show

  override fun createFragment() = SeriesSwitchFeedFragment()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 录屏时，去掉禁用录屏功能
    if (!seriesDebugService.enableScreenRecord() || !AoEnv.isLocalTest()) {
      window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
      )
    }
  }

  override fun onStop() {
    super.onStop()
    // Dispatches pre-draw only when the optimizer has a context and the device is on API 21 or
    // later; any Throwable from the dispatch is ignored.
    if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (ignored: Throwable) {
      }
    }
  }
}

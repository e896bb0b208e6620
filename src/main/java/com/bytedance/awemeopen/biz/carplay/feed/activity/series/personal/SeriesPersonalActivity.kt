/*
 * Hosts a SeriesPersonalFragment in an activity started through the companion's startActivity.
 * allowShowInMode rejects every mode, and onStop forces a guarded pre-draw pass.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.series.personal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.utils.ActivityUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.SeriesPersonalFragment
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class SeriesPersonalActivity : AwemeFragmentActivity<SeriesPersonalFragment>() {

  /**
   * Returns false for either argument.
   */
  override fun allowShowInMode(show: Boolean) = false

  override fun createFragment() = SeriesPersonalFragment()

  companion object {
    fun startActivity(context: Context) {
      val intent = Intent(context, SeriesPersonalActivity::class.java)
      // Attaches an empty Bundle, so the intent carries an extras bundle that holds no keys.
      intent.putExtras(Bundle())
      ActivityUtils.startActivity(context, intent)
    }
  }

  override fun onStop() {
    super.onStop()
    // Runs only with an optimizer context on API 21 or later; any Throwable from the dispatch is
    // ignored so stopping completes.
    if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (ignored: Throwable) {
      }
    }
  }
}

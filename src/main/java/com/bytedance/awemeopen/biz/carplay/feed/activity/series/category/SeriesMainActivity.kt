/*
 * Hosts a SeriesMainFragment in an activity that is opened through the companion's startActivity,
 * which builds an explicit intent for this class and hands it to ActivityUtils.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.series.category

import android.content.Context
import android.content.Intent
import android.os.Build

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.utils.ActivityUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.main.SeriesMainFragment
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class SeriesMainActivity : AwemeFragmentActivity<SeriesMainFragment>() {

  /**
   * Returns true whatever the argument is.
   */
  override fun allowShowInMode(show: Boolean) = true

  override fun createFragment() = SeriesMainFragment()

  companion object {
    fun startActivity(context: Context) {
      val intent = Intent(context, SeriesMainActivity::class.java)
      ActivityUtils.startActivity(context, intent)
    }
  }

  override fun onStop() {
    super.onStop()
    // Runs only when EnterTransitionCrashOptimizer has a context and the device is on API 21 or
    // later. The forced pre-draw dispatch is wrapped so that any Throwable it raises is swallowed
    // and onStop still completes.
    if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (ignored: Throwable) {
      }
    }
  }
}

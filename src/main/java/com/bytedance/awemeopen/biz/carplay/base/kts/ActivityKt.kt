/*
 * Checks whether this activity is the top activity of its own task by scanning the running task
 * list. If the lookup throws, it answers true.
 */
package com.bytedance.awemeopen.biz.carplay.base.kts

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.bytedance.awemeopen.biz.carplay.base.utils.DisplayUtils

fun Activity.isTopActivity(): Boolean {
  return try {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    val displayCount = DisplayUtils.getDisplayCount(this)
    // With two displays, up to four running tasks are scanned.
    activityManager.getRunningTasks(2 * displayCount).any {
      (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        it.taskId
      } else {
        it.id
      }) == this.taskId && it.topActivity?.className == this.javaClass.name
    }

  } catch (t: Throwable) {
    true
  }
}

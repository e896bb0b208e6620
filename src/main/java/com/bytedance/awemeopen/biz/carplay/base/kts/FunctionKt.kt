/*
 * Gates work on network availability, showing a toast and returning false when offline. It also
 * adds a helper that runs an action only when a predicate holds for the receiver.
 */
package com.bytedance.awemeopen.biz.carplay.base.kts

import android.content.Context
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.util.NetworkUtils

/**
 * The errorMsg default is looked up through the context argument, so it follows whichever context
 * the caller passes.
 */
fun checkNetwork(context: Context = AoContext.getApplication(),
                 errorMsg: String = context.resources.getString(R.string.aoc_network_unavailable)
): Boolean {
  val networkAvailable = NetworkUtils.isNetworkAvailable(context)
  if (!networkAvailable) {
    AocCompatToastUtils.showToast(context, errorMsg)
    return false
  }
  return true
}

fun <T> T.ifRun(predicate: (T) -> Boolean, action: (T) -> Unit) {
  if (predicate.invoke(this)) {
    action.invoke(this)
  }
}

inline fun precheckNetwork(context: Context = AoContext.getApplication(),
                    errorMsg: String = context.resources.getString(R.string.aoc_network_unavailable),
                    method: () -> Unit) {
  // When offline, method is skipped entirely, and the toast from checkNetwork is the only
  // feedback.
  if (checkNetwork(context, errorMsg)) {
    method.invoke()
  }
}

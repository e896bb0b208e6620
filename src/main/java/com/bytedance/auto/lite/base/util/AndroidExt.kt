/*
 * Extensions for views, contexts and text views that debounce clicks, check whether a package is
 * installed and set compound drawables. The click listener wrapper calls debounce, so both share
 * the last accepted click time stored on the view under R.id.last_click_time.
 */
package com.bytedance.auto.lite.base.util

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bytedance.auto.lite.base.R
import com.bytedance.auto.lite.infra.core.log.CubeLogger

fun View.debounce(intervalMillis: Int): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    val lastClickTimeKey = R.id.last_click_time
    val lastClickTime = getTag(lastClickTimeKey) as? Long ?: 0L
    val ret = currentTimeMillis - lastClickTime > intervalMillis
    // A rejected click does not move the stored time. With an interval of 500 and a click accepted
    // at 1000, a click at 1400 is dropped and one at 1501 passes.
    if (ret) {
        setTag(lastClickTimeKey, currentTimeMillis)
    }
    return ret
}

fun Context.isPackageInstalled(pkgName: String) = runCatching {
    pkgName.takeIf { it.isNotEmpty() }?.let {
        // getPackageInfo throws when the package is absent. runCatching turns that into false, and
        // an empty name gives false too.
        packageManager.getPackageInfo(it, 0)?.let { true }
    } ?: false
}.getOrDefault(false).apply {
    CubeLogger.d("Context", "$pkgName installed: $this")
}

fun View.setDebounceOnClickListener(
    intervalMillis: Int = 500,
    onClickListener: View.OnClickListener
) {
    setOnClickListener { view ->
        if (debounce(intervalMillis)) {
            onClickListener.onClick(view)
        }
    }
}

fun TextView.setDrawable(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

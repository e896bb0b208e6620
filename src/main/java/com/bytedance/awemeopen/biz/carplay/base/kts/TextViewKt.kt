/*
 * Sets a TextView's text to the count as formatted by I18nUiKit.getDisplayCount.
 */
package com.bytedance.awemeopen.biz.carplay.base.kts

import android.widget.TextView
import com.bytedance.awemeopen.biz.carplay.base.utils.I18nUiKit

fun TextView.displayCount(count: Long) {
  this.text = I18nUiKit.getDisplayCount(count)
}

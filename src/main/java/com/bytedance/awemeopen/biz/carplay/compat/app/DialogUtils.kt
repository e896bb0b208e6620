package com.bytedance.awemeopen.biz.carplay.compat.app

import android.content.Context

object DialogUtils {

  /**
   * Dispatches on [style]: "wrap_content", "match_parent" (case-insensitive) or a size in dp,
   * which is passed to [onSize] in pixels. Unparsable values fall back to [onWrapContent].
   */
  fun handleSingleButton(
    mContext: Context, style: String,
    onWrapContent: () -> Unit,
    onMatchParent: () -> Unit,
    onSize: (Float) -> Unit
  ) {
    if ("wrap_content".equals(style, ignoreCase = true)) {
      onWrapContent.invoke()
      return
    }

    if ("match_parent".equals(style, ignoreCase = true)) {
      onMatchParent.invoke()
      return
    }
    // An empty or non-numeric style makes toFloat throw, which lands in the wrap_content fallback.
    try {
      val width = style.toFloat()
      val density: Float = mContext.resources.displayMetrics.density
      // For example, "100" at density 2.0 gives 200f pixels.
      onSize.invoke(width * density)
    } catch (e: Exception) {
      onWrapContent.invoke()
    }
  }
}

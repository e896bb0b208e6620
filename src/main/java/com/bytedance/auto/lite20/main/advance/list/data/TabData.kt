/*
 * Chooses a navigation destination for a tab: only shortcutId "qishui" leads to the soda fragment,
 * and every other value leads to the douyin fragment.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.bytedance.auto.lite20.main.R

fun TabItem.getShortcutDestId(): Int {
    return if (shortcutId == "qishui") {
        R.id.home_shortcut_soda_fragment
    } else {
        R.id.home_shortcut_douyin_fragment
    }
}

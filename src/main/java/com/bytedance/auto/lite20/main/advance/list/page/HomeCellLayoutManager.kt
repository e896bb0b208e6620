package com.bytedance.auto.lite20.main.advance.list.page

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Scrolling follows the fragment's Lynx flag, which is fixed once read.
 */
class HomeCellLayoutManager(private val fragment: HomeListFragment, context: Context?) : LinearLayoutManager(context, VERTICAL, false) {
    /**
     * Disables vertical scrolling when the tab shows Lynx content
     */
    override fun canScrollVertically() = !fragment.isLynxTypeTab
}

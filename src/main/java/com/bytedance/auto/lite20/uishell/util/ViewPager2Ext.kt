package com.bytedance.auto.lite20.uishell.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 *viewPager2滑动速度调节(主要用于调慢)
 * reduceMultiple: 阻力倍数[1—n]
 */
fun ViewPager2.adjustDragSensitivity(reduceMultiple: Int) {
    (ViewPager2::class.java.getDeclaredField("mRecyclerView").apply { isAccessible = true }
        .get(this) as RecyclerView).also { recyclerView ->
        RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }
            .also { field -> field.set(recyclerView, (field.get(recyclerView) as Int) * reduceMultiple) }
    }
}

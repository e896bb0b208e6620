package com.bytedance.auto.lite20.uishell.play.feeder

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * The feeder's base adapter: one fragment per page, kept and restored by item id, as the ViewPager2
 * library's FragmentStateAdapter does. Subclasses give the pages and their stable ids (getItemId
 * and containsItem must agree).
 */
abstract class FragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : androidx.viewpager2.adapter.FragmentStateAdapter(fragmentManager, lifecycle)

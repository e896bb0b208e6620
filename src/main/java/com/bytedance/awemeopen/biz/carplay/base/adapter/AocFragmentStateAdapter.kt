/*
 * Finds the fragment a ViewPager2 page is showing by rebuilding the tag FragmentStateAdapter gives
 * it from the page's item id, and returns it only if it has the requested type.
 */
package com.bytedance.awemeopen.biz.carplay.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 提供findFragment函数查找viewpager2中的fragment
 **/
abstract class AocFragmentStateAdapter : FragmentStateAdapter {
    /**
     * Every constructor sets this to the manager handed to super, so lookups search where the
     * adapter adds its fragments.
     */
    private lateinit var fragmentManager: FragmentManager

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity) {
        this.fragmentManager = fragmentActivity.supportFragmentManager
    }

    constructor(fragment: Fragment) : super(fragment) {
        this.fragmentManager = fragment.childFragmentManager
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle) {
        this.fragmentManager = fragmentManager
    }

    fun <T : Fragment> findFragment(position: Int, t: Class<T>): T? {
        // FragmentStateAdapter tags its fragments with "f" + item id
        val fragment = fragmentManager.findFragmentByTag("f" + getItemId(position))
        // isInstance is false for null, so a page never created or already removed yields null, as
        // does a fragment of another class.
        return if (t.isInstance(fragment)) {
            @Suppress("UNCHECKED_CAST")
            (fragment as T)
        } else {
            null
        }
    }
}

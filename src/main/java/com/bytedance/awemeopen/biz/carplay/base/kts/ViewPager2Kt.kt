/*
 * ViewPager2 helpers that fetch a page fragment through AocFragmentStateAdapter, reach the inner
 * RecyclerView held as the first child, and block user swiping while a page settles.
 */
package com.bytedance.awemeopen.biz.carplay.base.kts

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.awemeopen.biz.carplay.base.adapter.AocFragmentStateAdapter

fun <T: Fragment> ViewPager2.findFragment(position: Int, t: Class<T>): T? {
  val adapter = this.adapter
  // Any other adapter type gives null.
  return if (adapter is AocFragmentStateAdapter) {
    adapter.findFragment(position, t)
  } else null
}

fun ViewPager2.recyclerView(): RecyclerView? {
  val child = if (this.childCount > 0) {
    this.getChildAt(0)
  } else return null
  return if (child is RecyclerView) {
    child
  } else null
}

fun ViewPager2.fixScrollStateSetting() {
  this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
      when (state) {
        ViewPager2.SCROLL_STATE_IDLE -> {
          this@fixScrollStateSetting.isUserInputEnabled = true
        }
        ViewPager2.SCROLL_STATE_DRAGGING -> {
          // nothing to do
        }
        // Input is turned back on only at IDLE, so a drag that ends in a settle blocks new swipes
        // until the page comes to rest.
        ViewPager2.SCROLL_STATE_SETTLING -> {
          this@fixScrollStateSetting.isUserInputEnabled = false
        }
        else -> {
          // ignore
        }
      }
    }
  })
}

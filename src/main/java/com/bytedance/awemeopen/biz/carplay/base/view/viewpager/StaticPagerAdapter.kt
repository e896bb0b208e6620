/*
 * Serves one page per layout id in the fixed array, keyed by each page's inflated root view.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.viewpager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager over a fixed list of layouts, one page per layout, each inflated when first shown.
 */
class StaticPagerAdapter(context: Context, private val layoutIds: IntArray) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = layoutIds.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated unattached and then added, since a PagerAdapter adds its page views to the
        // container itself.
        val view = inflater.inflate(layoutIds[position], container, false)
        container.addView(view)
        return view
    }

    /**
     * Destroyed pages are dropped, so a page shown again is inflated afresh.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}

/*
 * Supplies the pages of a ViewPager for a young-mode author screen, and currently holds only the
 * article page at position 0. Page builders sit in a SparseArray keyed by position: getCount
 * reports its size, and getItem asks the builder at that position for a fragment. getFragment
 * finds an already-attached page in the host fragment's child manager by the tag the pager adapter
 * assigns it.
 */
package com.bytedance.awemeopen.biz.carplay.author.young.content

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bytedance.awemeopen.biz.carplay.author.content.tabs.AuthorContentsCallBack
import com.bytedance.awemeopen.biz.carplay.author.young.article.YoungAuthorArticleFragment
import com.bytedance.awemeopen.biz.carplay.base.fragment.CachedFragmentBuilder
import com.bytedance.awemeopen.biz.carplay.base.fragment.FragmentBuilder

class YoungAuthorContentsAdapter(
    val viewPager: ViewPager, val fragment: Fragment,
    val openId: String?
) : FragmentPagerAdapter(fragment.childFragmentManager), AuthorContentsCallBack {
    /**
     * Keyed by page position, so keys must run from 0 without gaps for getCount and getItem to
     * agree.
     */
    private val factories = SparseArray<FragmentBuilder>()

    init {
        // The builder is given the child fragment manager, the fragment class, and a factory that
        // passes openId to the article fragment.
        factories.put(0, CachedFragmentBuilder(fragment.childFragmentManager,
            { YoungAuthorArticleFragment::class.java },
            { YoungAuthorArticleFragment.create(openId) }))
    }

    // Same tag format that the pager adapter gives its fragments
    private fun getFragmentName(index: Long): String {
        // For a pager with id 7, index 0 gives "android:switcher:7:0".
        return "android:switcher:" + viewPager.id + ":" + index
    }

    override fun getItem(position: Int): Fragment {
        return factories[position].create()
    }

    override fun getCount(): Int {
        return factories.size()
    }

    override fun getFragment(index: Int): Fragment? {
        // Returns null until the pager has added the page at that index. The Int index is widened
        // to Long because the tag uses the item id, which by default equals the position.
        return fragment.childFragmentManager.findFragmentByTag(getFragmentName(index.toLong()))
    }
}

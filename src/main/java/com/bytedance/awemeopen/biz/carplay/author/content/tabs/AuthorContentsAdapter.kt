/*
 * A fragment pager adapter for the author content pages: position 0 is the article fragment and
 * position 1 is the fond fragment, and both are created with openId. The builders are stored in a
 * SparseArray keyed by position, so getCount() is the number of builders. The pager calls
 * getItem() to build a page, while getFragment() finds a page already added to the host's child
 * fragment manager by the tag the pager gives it.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.tabs

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.awemeopen.biz.carplay.author.content.article.AuthorArticleFragment
import com.bytedance.awemeopen.biz.carplay.author.content.fonds.AuthorFondFragment
import com.bytedance.awemeopen.biz.carplay.base.fragment.CachedFragmentBuilder
import com.bytedance.awemeopen.biz.carplay.base.fragment.FragmentBuilder

internal class AuthorContentsAdapter(
    val viewPager: ViewPager,
    val fragment: Fragment,
    val openId: String?
) :
    FragmentPagerAdapter(fragment.childFragmentManager), AuthorContentsCallBack {

    /**
     * The keys must run from 0 to getCount() - 1, because getItem() looks a builder up by
     * position.
     */
    private val factories = SparseArray<FragmentBuilder>()

    init {
        fragment.childFragmentManager.let {
            factories.put(0, CachedFragmentBuilder(
                it,
                { AuthorArticleFragment::class.java },
                { AuthorArticleFragment.create(openId) }
            ))
            factories.put(1, CachedFragmentBuilder(
                it,
                { AuthorFondFragment::class.java },
                { AuthorFondFragment.create(openId) }
            ))
        }
    }

    // Tag under which the pager adapter stores the fragment of a page
    private fun getFragmentName(id: Long): String {
        // The id is the page's item id, which is its position here. For example, a pager id of 42
        // and page 1 give "android:switcher:42:1".
        return "android:switcher:" + viewPager.id + ":" + id
    }

    override fun getCount(): Int {
        return factories.size()
    }

    /**
     * Returns null while the page at this position has not yet been added to the fragment manager.
     */
    override fun getFragment(position: Int): Fragment? {
        return fragment.childFragmentManager.findFragmentByTag(
            getFragmentName(position.toLong())
        )
    }

    /**
     * The pager only requests positions from 0 until getCount(), and each of those positions has a
     * builder.
     */
    override fun getItem(position: Int): Fragment {
        val builder = factories.get(position)
        return builder.create()
    }
}

/*
 * Shows the feed for one point of interest inside a window-sized container, held as a single child
 * SWPoiFeedFragment that is found again by its tag. setPoiId is the entry point: an empty id
 * removes the child, and any other id creates a new child only when none exists or the current one
 * holds a different poi id. Size changes of the container go straight to the child's view model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseContainerFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.JumpAction
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams

class SWPoiCardFragment : BaseContainerFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.aoc_fragment_switch_feed, container, false)
    }

    private fun removeFragment() {

        val fragmentManager = childFragmentManager

        // Does nothing when no child is attached, so clearing twice is harmless.
        fragmentManager.findFragmentByTag(SWPoiFeedFragment.TAG)?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    private fun addFragment(poiId: String) {

        val fragment = SWPoiFeedFragment()

        val action = JumpAction.from(traceParams)
        // The id is put in the jump params under the key that SWPoiFeedFragment reads back in
        // handleArgumentsNotSnapshot.
        action.params.putString("key.poi.id", poiId)
        action.bind(fragment)

        // replace drops whatever child sits in feed_container, so there is at most one feed child.
        childFragmentManager.beginTransaction()
            .replace(R.id.feed_container, fragment, SWPoiFeedFragment.TAG)
            .setReorderingAllowed(true)
            .commit()
    }

    private fun replaceFragment(poiId: String) {

        val fragment = childFragmentManager.findFragmentByTag(
            SWPoiFeedFragment.TAG
        ) as SWPoiFeedFragment?

        if (fragment == null || poiId != fragment.viewModel.feedDataModel.poiId) {
            addFragment(poiId)
        }
    }

    override fun getTraceParams() = TraceParams("carplay_poi_search")

    override fun onContainerSizeChanged() {

        val fragment = childFragmentManager.findFragmentByTag(
            SWPoiFeedFragment.TAG
        ) as SWPoiFeedFragment?

        fragment?.viewModel?.updateVideoSize()
    }

    fun setPoiId(poiId: String) {
        // An empty id means there is no poi to show, so the feed is removed.
        if (poiId.isEmpty()) {
            removeFragment()
        } else {
            replaceFragment(poiId)
        }
    }
}

/*
 * Hosts at most one SWResultFeedFragment, under a fixed tag in its child fragment manager, and
 * drives it from outside. setResultList swaps in a new feed built from aweme ids, or removes the
 * feed when no usable id remains. play selects an item by position or id, and getLoadedResultList
 * reads back the ids the feed holds. Results flow back through Callback, which
 * SWResultCallbackController looks up from the feed. With no feed attached, play returns false and
 * getLoadedResultList returns an empty list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseContainerFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.JumpAction
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState

class SWResultCardFragment : BaseContainerFragment() {

    /**
     * Looked up by SWResultCallbackController from the feed fragment; receives each changed list
     * state and the current item's index and aid.
     */
    interface Callback {

        fun onResultCardLoadStateChanged(state: ListState)

        fun onResultCardCurrentItemChanged(index: Int, aid: String)
    }

    override fun getTraceParams(): TraceParams = TraceParams("carplay_feed_search")

    /**
     * Passes a container size change on to the hosted feed so it recomputes its video size; does
     * nothing when no feed is attached.
     */
    override fun onContainerSizeChanged() {
        childFragmentManager.findFragmentByTag(SWResultFeedFragment.TAG)?.let {
            val result = it as SWResultFeedFragment
            result.feedViewModel?.updateVideoSize()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.aoc_fragment_switch_feed,
        container,
        false
    )

    private fun replaceFragment(list: ArrayList<String>) {
        val feed = SWResultFeedFragment()
        // The ids travel in the JumpAction params under "aweme_ids", which
        // SWResultFeedFragment.handleArgumentsNotSnapshot reads back from the "params" bundle.
        JumpAction.from(traceParams).apply {
            this.params.putStringArrayList("aweme_ids", list)
        }.bind(feed)
        // replace discards any previous feed, so each call starts a new fragment with its own view
        // model and loaded state.
        childFragmentManager.beginTransaction()
            .replace(R.id.feed_container, feed, SWResultFeedFragment.TAG)
            .setReorderingAllowed(true)
            .commit()
    }

    private fun removeFragment() {
        childFragmentManager.findFragmentByTag(SWResultFeedFragment.TAG)?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    /**
     * Empty ids are dropped first: ["", "a1", ""] becomes ["a1"] and replaces the feed, while ["",
     * ""] becomes empty and removes the feed.
     */
    fun setResultList(list: ArrayList<String>) {
        val final = ArrayList(list.filter { it.isNotEmpty() })
        if (final.isEmpty()) {
            removeFragment()
        } else {
            replaceFragment(final)
        }
    }

    /**
     * Returns only ids already in the feed's play list, skipping empty aids, in play-list order.
     */
    fun getLoadedResultList(): ArrayList<String> {
        val list = ArrayList<String>()
        val result = childFragmentManager.findFragmentByTag(SWResultFeedFragment.TAG)
        if (result != null) {
            (result as SWResultFeedFragment).let {
                it.feedViewModel?.feedDataModel?.getPlayList()?.forEach {
                    if (it.aid.isNotEmpty()) {
                        list.add(it.aid)
                    }
                }
            }
        }
        return list
    }

    /**
     * index 从0开始
     */
    fun play(index: Int): Boolean {
        val result = childFragmentManager.findFragmentByTag(SWResultFeedFragment.TAG)
        if (result != null) {
            val vm = (result as SWResultFeedFragment).feedViewModel ?: return false
            val max = vm.feedDataModel.listSize()
            // The index must fall inside the current list: with 3 items, 0 to 2 start playback,
            // while -1 or 3 return false without playing.
            if (index >= 0 && index < max) {
                vm.feedPlayerDataModel.play(
                    index,
                    "play_index",
                    true,
                    false
                )
                return true
            }
        }
        return false
    }

    fun play(itemId: String): Boolean {
        val result = childFragmentManager.findFragmentByTag(SWResultFeedFragment.TAG)
        if (result != null) {
            val vm = (result as SWResultFeedFragment).feedViewModel ?: return false
            // Delegates to play(index), so the result is true only when findIndex yields an index
            // within the current list.
            val index = vm.feedDataModel.findIndex(itemId)
            return play(index)
        }
        return false
    }
}

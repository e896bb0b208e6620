/*
 * Switches between a watch page and a listen page as child fragments and carries the current
 * playback across each switch. toWatch and toListen take a play snapshot from the fragment being
 * left, store it with MemoryBundle.put, and pass the returned key, plus any content scene, to bind
 * as arguments. The same create methods build children both for bind and for the child
 * FragmentManager's factory, so recreated children are built the same way.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.recommend

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory

import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.activity.SwitchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.ListenRecFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.RecommendFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec.ListenRecFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendFragment

class RecommendSwitchFeedFragment : SwitchFeedFragment() {

    /**
     * Installed in onAttach so the child manager builds RecommendFragment and
     * ListenRecFeedFragment through the create methods instead of their no-argument constructors;
     * other class names take the default reflection path.
     */
    private val factory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return when (className) {
                RecommendFragment::class.qualifiedName -> createWatchFragment()
                ListenRecFeedFragment::class.qualifiedName -> createListenFragment()
                else -> super.instantiate(classLoader, className)
            }
        }
    }

    override fun createWatchFragment(): WatchBasedFragment {
        // The two create methods pass this in opposite cases. With playType play.type.watch, the
        // watch page gets RecommendFragment(this) and the listen page gets
        // ListenRecFeedFragment(); otherwise it is the reverse.
        val fragment = if (getViewModel().playType == "play.type.watch") {
            RecommendFragment(this)
        } else {
            RecommendFragment()
        }
        return fragment
    }

    override fun createListenFragment(): ListenFeedFragment {
        val fragment = if (getViewModel().playType == "play.type.watch") {
            ListenRecFeedFragment()
        } else {
            ListenRecFeedFragment(this)
        }
        return fragment
    }

    override fun toWatch() {
        val currentListenFragment = childFragmentManager.findFragmentByTag("tag.listen") as ListenFeedFragment?
        val currentSnapshot = currentListenFragment?.getPlaySnapshotFromCurrentAweme()
        val args = Bundle().apply {
            // currentSnapshot is null when no listen child is found under tag.listen, and it is
            // passed to put unchanged.
            putString("key.play.snapshot", MemoryBundle.put(currentSnapshot))
            (currentListenFragment?.viewModel?.feedDataModel as? ListenRecFeedDataModel)?.let {
                it.contentScene?.let {
                    putString(
                        "key.content.scene", it
                    )
                }
            }

        }
        bind("tag.watch", params = args) {
            createWatchFragment()
        }
    }

    override fun toListen(enterType: EnterType) {
        val currentFragment = childFragmentManager.findFragmentByTag("tag.watch") as WatchBasedFragment?
        val currentSnapshot = currentFragment?.getPlaySnapshotFromCurrentAweme()
        val args = Bundle().apply {
            putString("key.play.snapshot", MemoryBundle.put(currentSnapshot))
            // Only the listen side receives the enter type, stored as a Serializable.
            putSerializable("key.enter.type", enterType)
            (currentFragment?.viewModel?.feedDataModel as? RecommendFeedDataModel)?.let {
                it.contentScene?.let { putString("key.content.scene", it) }
            }
        }
        bind("tag.listen", params = args) {
            createListenFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, which runs before onCreate, where the child manager restores saved
        // children.
        childFragmentManager.fragmentFactory = factory
    }

    override fun backPress(activity: FragmentActivity) {
        // Only a FeedFragment under the current bind tag receives the back press; if there is
        // none, the press is ignored.
        val fm = childFragmentManager.findFragmentByTag(getBindTag()) as? FeedFragment

        fm?.backPress(activity)
    }
}

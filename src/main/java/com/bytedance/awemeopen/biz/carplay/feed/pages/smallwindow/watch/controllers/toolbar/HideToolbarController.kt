/*
 * Hides the feed toolbar once the view is bound and registers no lifecycle observers; it is open
 * and generic over FeedFragment so other pages can reuse it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.toolbar

import android.view.View

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment

open class HideToolbarController<T: FeedFragment>(val fragment: T):IViewController{
    override fun bindViewAndViewModel(v: View, owner: ViewModel) {
        // GONE rather than INVISIBLE, so the toolbar also gives up its layout space.
        v.findViewById<AocCompatToolbar>(R.id.feed_toolbar).visibility = View.GONE
    }

    override fun lifecycleObservers(): MutableList<LifecycleObserver>? {
        return null
    }
}

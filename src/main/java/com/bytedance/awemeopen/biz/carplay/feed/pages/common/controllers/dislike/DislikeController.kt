/*
 * Keeps the feed in sync with dislike actions. Binding subscribes forever to a shared dislike
 * event, and each disliked Aweme is deleted from the fragment by its id. observeForever ignores
 * lifecycles, so the returned lifecycle observer unsubscribes on ON_DESTROY. The owner must
 * register lifecycleObservers for that subscription ever to end.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dislike

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.maskLayer.DisLikeLiveDataHepler
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class DislikeController(val fragment: FeedFragment) : IViewController {


    // Stops the forever observation once the owner is destroyed
    private val dislikeObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            dislikeResult.removeObserver(dislikeResultObserver)
        }
    }

    /**
     * Declared after dislikeObserver, which refers to it. This works because that lambda reads it
     * only when an event arrives, after construction.
     */
    private val dislikeResultObserver = Observer<Aweme> {
        // The item is removed by id, and the current index after the removal is reported as a page
        // change.
        fragment.deleteItem(it.aid) { _ ->
            fragment.viewModel.updateCurrentIndex(fragment.viewModel.currentIndex(), "page_changed")
        }
    }

    /**
     * Taken from a single shared helper instance, so every DislikeController observes the same
     * event.
     */
    private val dislikeResult: LiveEvent<Aweme> = DisLikeLiveDataHepler.INSTANCE.event

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
        // No lifecycle owner is passed, so the observer stays active even while the fragment is
        // stopped, until ON_DESTROY removes it.
        dislikeResult.observeForever(dislikeResultObserver)
    }

    override fun lifecycleObservers(): List<LifecycleObserver> = listOf<LifecycleObserver>(
        dislikeObserver
    )

}

/*
 * Implements the interactive controller for the clear-screen page with every action left as a
 * no-op. Digg, collect, follow, comments, their animations and the like view do nothing, and
 * nothing is bound to views. So the showLikeView and diggAnim calls made by the items controller's
 * multi-tap gesture have no visible effect on this page.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.IInteractiveController
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class ClearScreenInteractiveController(fragment: FeedFragment) : IInteractiveController {
    override fun bindViewAndViewModel(v: View, lifecycle: ViewModel?) {
    }

    /**
     * Returns null rather than an empty list, so there are no observers to register.
     */
    override fun lifecycleObservers(): List<LifecycleObserver>? = null

    override fun digg(aweme: Aweme?, callback: (() -> Unit)?) {

    }

    override fun doubleClickDigg(aweme: Aweme?, touchX: Float?, touchY: Float?) {

    }

    override fun undigg(aweme: Aweme?, callback: (() -> Unit)?) {
    }

    override fun diggAnim(aweme: Aweme?) {
    }

    override fun undiggAnim(aweme: Aweme?) {
    }

    override fun showLikeView(touchX: Float, touchY: Float) {
    }

    override fun collect(aweme: Aweme?) {
    }

    override fun cancelCollect(aweme: Aweme?) {
    }

    override fun follow(aweme: Aweme?) {
    }

    override fun unfollow(aweme: Aweme?) {
    }

    override fun openCommentList(aweme: Aweme?) {
    }

    override fun closeCommentList() {
    }
}

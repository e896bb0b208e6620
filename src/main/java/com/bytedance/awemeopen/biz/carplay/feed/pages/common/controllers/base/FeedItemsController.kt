/*
 * Supplies a feed page with the pieces that turn feed entities into view holders: a type creator
 * that subclasses provide, and a view-holder factory that by default wraps the subclass's child
 * factories in a DefaultViewHolderFactory. When bound, it keeps the given view model cast to the
 * page's own view model type. It registers no lifecycle observers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.DefaultViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.FeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel

abstract class FeedItemsController<VM : FeedViewModel<*>>(open val fragment: FeedFragment) :
    IViewController {
    /**
     * Set only in bindViewAndViewModel, so reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     * Subclasses may override this to replace the default, which calls createChildFactories again
     * on every invocation.
     */
    open fun createFeedViewHolderFactory(): FeedViewHolderFactory<FeedItemViewHolder> {
        val childFactories = createChildFactories()
        return DefaultViewHolderFactory(childFactories)
    }

    abstract fun createTypeCreator(): IViewTypeCreator<FeedItemEntity>

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
        // The generic VM is erased, so the cast only checks against FeedViewModel. A view model of
        // the wrong FeedViewModel subtype fails later, where a VM-specific member is used, not
        // here.
        @Suppress("UNCHECKED_CAST")
        this.viewModel = viewModel as VM
    }

    protected abstract fun createChildFactories(): List<ChildFeedViewHolderFactory<out FeedItemViewHolder>>

    /**
     * Returns null rather than an empty list.
     */
    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return null
    }

}

/*
 * Sets up the feed toolbar when the view and view model are bound. It sets the back button's
 * content description and places a horizontal guideline at a top margin from the system UI
 * service. Then, only for a FeedViewModel, it observes the list state and runs showMoreMenu and
 * toolbarFitBackground for each non-null state. Subclasses shape the result through these hooks
 * and modifyToolbar; the base versions set a fixed back image or do nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.toolbar

import android.view.View

import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel

open class ToolbarController<T: FeedFragment>(val fragment: T) : IViewController {
    protected lateinit var viewModel: FeedViewModel<*>
    /**
     * Looked up once, when the controller is constructed.
     */
    private val systemUIService = CarplayEnv.getService(AoSystemUIService::class.java)
    override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
        val toolbar = v.findViewById<AocCompatToolbar>(R.id.feed_toolbar)
        toolbar.setBackContentDesc(R.string.aoc_voice_back)
        v.findViewById<Guideline>(R.id.guide_horizontal)
            .setGuidelineBegin(systemUIService.getTitleCenterLineTopMargin(fragment.requireActivity()))
        // For any other view model, the guideline and description are still set, but viewModel
        // stays uninitialized and neither the observer nor modifyToolbar runs.
        if (vm !is FeedViewModel<*>) return
        viewModel = vm

        // Tied to the fragment's view lifecycle, so observation stops when the view is destroyed.
        // A fragment without a view at bind time throws here.
        vm.feedDataModel.listStateLiveData.observe(fragment.viewLifecycleOwner) { state ->
            state ?: return@observe
            // Both hooks run again on every state change, so overrides must cope with being called
            // many times.
            showMoreMenu(toolbar, vm)

            toolbarFitBackground(toolbar, state)
        }

        // 子类订制 ui
        modifyToolbar(toolbar)
    }

    /**
     * The toolbar adds no lifecycle observers of its own.
     */
    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return null
    }

    // 根据feedlist状态调整toolbar状态
    open fun toolbarFitBackground(
        toolbar: AocCompatToolbar,
        state: ListState
    ) {
        // The base version ignores state and sets the same back image every time.
        toolbar.setBackImage(com.bytedance.styles.R.drawable.ic_back_normal)
    }

    open fun modifyToolbar(toolbar: AocCompatToolbar) {}

    open fun showMoreMenu(toolbar: AocCompatToolbar, viewModel: FeedViewModel<*>) {

    }
}

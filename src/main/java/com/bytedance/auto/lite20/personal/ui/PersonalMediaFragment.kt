/*
 * Hosts the personal media tabs in a ViewPager2 with a TabLayout, inflating the binding in
 * onCreateView and releasing it in onDestroyView. A title-button view model, created with a top
 * position only when the page supports deletion, drives edit mode. While it is editing, tab
 * touches are intercepted and every tab but the selected one is disabled and dimmed. onViewCreated
 * sets the title and back button, then observes the edit status with the view lifecycle.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.personal.databinding.PersonalBaseViewPagerFragmentBinding
import com.bytedance.auto.lite20.personal.vm.TitleBtnViewModel
import com.bytedance.auto.lite20.personal.vm.TitleBtnViewModelFactory
import com.google.android.material.tabs.TabLayout

class PersonalMediaFragment() : PersonalBaseViewPagerFragment() {

    private var _viewBinding: PersonalBaseViewPagerFragmentBinding? = null
    private val supportDelete: Boolean by lazy {
        page.supportDelete()
    }
    /**
     * reset() runs once per fragment instance, at first access, even when the store hands back an
     * existing model.
     */
    private val titleBtnViewModel: TitleBtnViewModel by lazy {
        val top = if (!supportDelete) TitleBtnViewModel.POSITION.NONE else TitleBtnViewModel.POSITION.TOP
        ViewModelProvider(
            this,
            TitleBtnViewModelFactory(top)
        )[TitleBtnViewModel::class.java].also {
            it.reset()
        }
    }

    /**
     * The selected tab is skipped so it stays enabled and opaque; the others get alpha 0.3 when
     * disabled and 1 when enabled.
     */
    private fun enableTab(enable: Boolean) {
        for (idx in 0 until tabLayout.tabCount) {
            if (idx == tabLayout.selectedTabPosition) {
                continue
            }
            tabLayout.getTabAt(idx)?.view?.let {
                if (it.isEnabled != enable) {
                    it.isEnabled = enable
                }
                it.alpha = if (enable) 1f else 0.3f
            }
        }
    }

    /**
     * Throws outside the span between onCreateView and onDestroyView, where the binding is null.
     */
    private val mViewBinding get() = _viewBinding!!
    private fun init() {
        // includeTitle is nullable, so a layout without the title include skips this setup.
        mViewBinding.includeTitle?.run {
            tvTitle.setText(page.titleRes)
            btnBack.setDebounceOnClickListener {
                this@PersonalMediaFragment.findNavController().popBackStack()
            }
        }
    }

    private fun observe() {
        // Any status change recomputes the tab state from inEditing(), ignoring the emitted value.
        titleBtnViewModel.status.observe(
            this.viewLifecycleOwner
        ) { _ -> enableTab(!titleBtnViewModel.inEditing()) }
    }

    override fun getTabLayout(): TabLayout = mViewBinding.tabLayout
    override fun getViewpager(): ViewPager2 = mViewBinding.viewpager
    override fun interceptTouchTab() = titleBtnViewModel.inEditing()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = PersonalBaseViewPagerFragmentBinding.inflate(inflater)
        _viewBinding?.vm = titleBtnViewModel
        _viewBinding?.lifecycleOwner = viewLifecycleOwner
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        observe()
    }

}

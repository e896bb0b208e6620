/*
 * Inflates the series layout and, once the view exists, binds a TabReportHelper for the
 * "shortplay" tab under "Main". The helper is tied to the view lifecycle, not the fragment
 * lifecycle.
 */
package com.bytedance.auto.lite20.main.advance.embed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSeriesEmbedBinding
import com.bytedance.auto.lite20.uishell.report.TabReportHelper

/**
 * Embed 模式的首页 Fragment
 */
class HomeSeriesEmbedFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutBinding = HomeFragmentSeriesEmbedBinding.inflate(inflater, container, false)
        return layoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding here rather than in onCreate ties reporting to each view instance, so it is
        // bound again when the view is recreated.
        TabReportHelper("Main", "shortplay").bind(viewLifecycleOwner.lifecycle)
    }
}

/*
 * Root guide destination, the page GuideContainerFragment returns to before each section; it only
 * inflates its layout and holds no binding after onCreateView returns.
 */
package com.bytedance.auto.lite20.main.advance.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideRootBinding

class GuideRootFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = HomeFragmentGuideRootBinding.inflate(inflater, container, false)
        return binding.root
    }

}

/*
 * Inflates the HomeFragmentEmbedProBinding layout and returns its root view. It adds no observers,
 * reporting or state of its own, so all of its content comes from that layout.
 */
package com.bytedance.auto.lite20.main.advance.embed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentEmbedProBinding

/**
 * Embed 模式的专业版首页 Fragment
 */
class HomeProEmbedFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        val layoutBinding = HomeFragmentEmbedProBinding.inflate(inflater, container, false)
        return layoutBinding.root
    }

    companion object {
        private const val TAG = "HomeProEmbedFragment"
    }
}

/*
 * Static guide page for the slide lite layout; it inflates the view through view binding, returns
 * the root view, and keeps no binding reference or state between views.
 */
package com.bytedance.auto.lite20.main.advance.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideSlideLiteBinding

class GuideSlideLiteFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return HomeFragmentGuideSlideLiteBinding.inflate(inflater, container, false).root
    }

}

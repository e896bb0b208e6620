/*
 * Inflates HomeFragmentProBinding and returns its root as the fragment view, passing false so the
 * inflater leaves attaching it to container to the fragment system.
 */
package com.bytedance.auto.lite20.main.advance.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentProBinding

class HomeProFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return HomeFragmentProBinding.inflate(inflater, container, false).root
    }

}

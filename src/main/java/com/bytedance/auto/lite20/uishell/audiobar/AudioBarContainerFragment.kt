/*
 * Hosts the audio bar area. It inflates its container layout through view binding, returns the
 * root and keeps no binding reference.
 */
package com.bytedance.auto.lite20.uishell.audiobar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.uishell.databinding.FragmentAudioBarContainerBinding

class AudioBarContainerFragment : BaseFragment() {
    companion object {
        private const val TAG = "AudioBarContainerFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the container to the fragment manager.
        val binding = FragmentAudioBarContainerBinding.inflate(inflater, container, false)
        return binding.root
    }


}

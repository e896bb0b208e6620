/*
 * Shows a fixed example page for the data download. Its only logic sets the title and pops the
 * back stack when back is tapped. The view binding is held from onCreateView until onDestroyView
 * and released there.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyDownloadExampleFragmentBinding

class PersonalPrivacyDownloadExampleFragment: BaseFragment() {
    private var _binding: PersonalPrivacyDownloadExampleFragmentBinding? = null

    /**
     * Valid only while the view exists; reading it after onDestroyView throws.
     */
    private val binding get() = _binding!!

    private fun initView() {
        with(binding.includeTitle) {
            tvTitle.setText(R.string.personal_privacy_settings_account_download_example_title)
            // Returns to whichever destination opened this page.
            btnBack.setOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalPrivacyDownloadExampleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding onto destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}

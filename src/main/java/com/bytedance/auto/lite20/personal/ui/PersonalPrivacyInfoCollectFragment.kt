/*
 * Two settings switches, traceless search and traceless read, whose values live in Preference and
 * not in the fragment. A click reads the stored value, writes its opposite, then reads it back to
 * set the switch's selected state. The switch therefore always shows what Preference holds.
 * onResume refreshes both switches, so their first state is set there, and a value changed
 * elsewhere shows up when the screen returns.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyInfoCollectFragmentBinding

class PersonalPrivacyInfoCollectFragment: BaseFragment() {
    private var _binding: PersonalPrivacyInfoCollectFragmentBinding? = null

    private val binding get() = _binding!!

    private val navController by lazy { findNavController() }

    private fun initView() {
        with(binding) {
            with(includeTitle) {
                tvTitle.setText(R.string.personal_privacy_settings_info_collect)
                btnBack.setOnClickListener { findNavController().popBackStack() }
            }
            svTracelessSearch.setDebounceOnClickListener {
                // Example: if it is stored as false, true is written, and the update that follows
                // reads true and marks the switch selected.
                Preference.enableTracelessSearch(!Preference.isTracelessSearchEnabled())
                updateTracelessSearchWidget()
            }
            svTracelessRead.setDebounceOnClickListener {
                Preference.enableTracelessRead(!Preference.isTracelessReadEnabled())
                updateTracelessReadWidget()
            }
        }
    }

    private fun updateTracelessReadWidget() {
        // The selected state always comes from Preference, never from the view's previous state.
        binding.svTracelessRead.isSelected = Preference.isTracelessReadEnabled()
    }

    private fun updateTracelessSearchWidget() {
        binding.svTracelessSearch.isSelected = Preference.isTracelessSearchEnabled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalPrivacyInfoCollectFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after onViewCreated on each return to the foreground, so both switches start from the
     * stored values.
     */
    override fun onResume() {
        super.onResume()
        updateTracelessSearchWidget()
        updateTracelessReadWidget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}

/*
 * Shows the information-management menu of the privacy settings and sends each of its three
 * entries to its own screen through the generated directions.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyInfoManageFragmentBinding

/**
 * 隐私设置-信息管理
 */
class PersonalPrivacyInfoManageFragment : BaseFragment() {

    private var _binding: PersonalPrivacyInfoManageFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * The controller is resolved lazily on first use, after the fragment is attached to its
     * navigation host, and is then reused by every entry listener.
     */
    private val navController by lazy { NavHostFragment.findNavController(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = PersonalPrivacyInfoManageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.includeTitle.apply {
            tvTitle.setText(R.string.personal_privacy_settings_info_manage)
            btnBack.setOnClickListener {
                // The back button looks up the controller directly instead of using the lazy
                // property, but it resolves the same host controller, and navigateUp pops this
                // destination.
                NavHostFragment.findNavController(this@PersonalPrivacyInfoManageFragment).navigateUp()
            }
        }

        // Each entry opens its screen through safeNavigate with an argument-free action, and each
        // uses the debounced click listener rather than a plain one.
        binding.svAccountInfo.setDebounceOnClickListener {
            navController.safeNavigate(
                PersonalPrivacyInfoManageFragmentDirections.actionToPrivacyAccountInfoFragment()
            )
        }

        binding.svSearchHistory.setDebounceOnClickListener {
            navController.safeNavigate(
                PersonalPrivacyInfoManageFragmentDirections.actionToPrivacySearchHistoryFragment()
            )
        }

        binding.svOtherInfo.setDebounceOnClickListener {
            navController.safeNavigate(
                PersonalPrivacyInfoManageFragmentDirections.actionToPrivacyOtherInfoFragment()
            )
        }
    }

}

/*
 * Shows the account information page of the privacy settings. It sets the title, makes the back
 * button navigate up, and displays the signed-in user's mobile number, or an empty string when
 * there is no user info. The binding exists only between onCreateView and onDestroyView.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyAccountInfoFragmentBinding

class PersonalPrivacyAccountInfoFragment : BaseFragment() {
    private var _binding: PersonalPrivacyAccountInfoFragmentBinding? = null
    /**
     * The !! throws NullPointerException if binding is read outside the view's lifetime.
     */
    private val binding: PersonalPrivacyAccountInfoFragmentBinding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PersonalPrivacyAccountInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeTitle.let {
            it.tvTitle.setText(R.string.personal_privacy_settings_manage_account_info)
            it.btnBack.setOnClickListener {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
        // The mobile number is read once, when the view is created, so it does not update while
        // the page is showing.
        binding.svMobile.setDescription(AccountManager.instance().userInfo?.mobile ?: "")
    }


}

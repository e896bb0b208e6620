/*
 * Shows a read-only page of account and app identifiers: the user id (or a "not logged in" text),
 * the device id and the app version name. Each value is read once in `initView` when the view is
 * created. A back button in the title bar pops the navigation back stack.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyOtherInfoFragmentBinding

class PersonalPrivacyOtherInfoFragment : BaseFragment() {

    private var _binding: PersonalPrivacyOtherInfoFragmentBinding? = null

    /**
     * Non-null view of `_binding` that throws if used before `onCreateView` or after
     * `onDestroyView`, so only call it while the view exists.
     */
    private val binding get() = _binding!!

    private fun initView() {
        binding.includeTitle.apply {
            tvTitle.setText(R.string.personal_privacy_settings_manage_other_info)
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
        val accountManager = AccountManager.instance()
        // A user id is shown only while logged in; otherwise the localized not-logged-in string
        // fills the same row.
        val account = if (accountManager.isLogin()) accountManager.getUserId() else getString(R.string.personal_not_login)
        binding.svUserId.setDescription(account)
        binding.svDeviceId.setDescription(CubeAppLogger.deviceId())
        binding.svAppVersion.setDescription(CubeEnv.getVersionName())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PersonalPrivacyOtherInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from keeping the old
        // view tree alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}

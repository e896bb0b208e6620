/*
 * Lets the user ask for a download of their account data, sent to the email typed on this screen.
 * Tapping the download button opens a confirmation dialog that shows that email. Confirming calls
 * checkApplyHistory, and the result comes back through the applyStatus observer. That observer
 * either navigates to the SMS dialog or shows the details of an earlier request. A second observer
 * pops this screen once the SMS step reports success. All of this runs through one view model
 * scoped to the navigation graph, so the SMS dialog works on the same state.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.ext.exeProxy
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyDownloadApplyFragmentBinding
import com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel.ApplyStatus
import com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel.SmsStatus

class PersonalPrivacyDownloadApplyFragment : BaseFragment() {

    /**
     * Scoped to navigation_personal_flow, so this screen and the SMS dialog destination read and
     * write the same applyStatus, smsStatusUnSticky and email state.
     */
    private val viewModel by navGraphViewModels<PersonalPrivacySettingsViewModel>(R.id.navigation_personal_flow)

    private var _binding: PersonalPrivacyDownloadApplyFragmentBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private val navController by lazy { findNavController() }

    /**
     * Both statuses arrive as pairs whose second value is the flag. Pairs with the flag false are
     * ignored, so a value delivered again when observation starts does not open a dialog or
     * navigate.
     */
    private fun initObserver() {
        viewLifecycleOwner?.let {
            viewModel.applyStatus.observe(it, {
                val (status, fromUser) = it
                if (fromUser) {
                    when (status) {
                        // Any ApplyStatus other than these two is ignored, even when the flag is
                        // set.
                        ApplyStatus.CAN_APPLY -> navController.safeNavigate(PersonalPrivacyDownloadApplyFragmentDirections.actionToPrivacySmsDialog())
                        ApplyStatus.ALREADY_APPLY -> showWarningDialog()
                        else -> {}
                    }
                }
            })
        } ?: viewModel.applyStatus.observeForever {
            val (status, fromUser) = it
            if (fromUser) {
                when (status) {
                    ApplyStatus.CAN_APPLY -> navController.safeNavigate(PersonalPrivacyDownloadApplyFragmentDirections.actionToPrivacySmsDialog())
                    ApplyStatus.ALREADY_APPLY -> showWarningDialog()
                    else -> {}
                }
            }
        }

        viewLifecycleOwner?.let {
            viewModel.smsStatusUnSticky.observe(it, {
                // The screen closes only when the flag is set and the status is SMS_SUCCESS;
                // failures and flagless values leave it open.
                if (it.second && it.first == SmsStatus.SMS_SUCCESS) {
                    navController.popBackStack()
                }
            })
        } ?: viewModel.smsStatusUnSticky.observeForever {
            if (it.second && it.first == SmsStatus.SMS_SUCCESS) {
                navController.popBackStack()
            }
        }
    }

    private fun initView() {
        binding.includeTitle.apply {
            tvTitle.setText(R.string.personal_privacy_settings_info_download)
            btnBack.setOnClickListener {
                // The view model outlives this screen within the graph, so the email is cleared
                // here or it would still be there on the next visit.
                viewModel.clearEmailAddress()
                navController.popBackStack()
            }
        }
        binding.btnInfoDownload.setDebounceOnClickListener {
            showConfirmDialog()
        }
        binding.etEmail.exeProxy(requireContext())
    }

    private fun showConfirmDialog() {
        DefaultDialog(requireActivity()).also {
            it.setTitle(getString(R.string.personal_privacy_settings_account_download_dialog_title))
            // The current EditText contents are formatted into the message, so the user sees the
            // exact address the request will use.
            it.setMessage(getString(R.string.personal_privacy_settings_account_download_dialog_content,
                binding.etEmail.text))
            it.setLeftTextRes(R.string.personal_privacy_settings_account_download_dialog_ok)
            it.setRightTextRes(R.string.personal_privacy_settings_account_download_dialog_cancel)
            it.setEnableRightBtn(true)
            // The left button confirms; checkApplyHistory returns no result here, and its outcome
            // reaches the applyStatus observer in initObserver.
            it.setLeftAction { viewModel.checkApplyHistory() }
        }.show()
    }

    private fun showWarningDialog() {
        // If the view model has no apply info, no dialog is shown at all.
        val info = viewModel.getApplyInfo() ?: return
        DefaultDialog(requireActivity()).also {
            it.setTitle(getString(R.string.personal_privacy_settings_account_download_dialog_applied_title))
            // The arguments go in the order delivery time, email, effective time, and must match
            // the placeholders in this string resource.
            it.setMessage(getString(R.string.personal_privacy_settings_account_download_dialog_applied_content,
                info.applyDeliverTime,
                info.receiveEmail,
                info.applyEffectiveTime))
            it.setLeftTextRes(R.string.personal_privacy_settings_account_download_dialog_applied_ok)
        }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting vm and lifecycleOwner lets the layout's data-binding expressions observe the
        // view model's LiveData for as long as the view exists.
        _binding = PersonalPrivacyDownloadApplyFragmentBinding.inflate(inflater, container, false)
            .apply {
                vm = viewModel
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, and added
        // again each time the view is recreated.
        initObserver()
    }

}

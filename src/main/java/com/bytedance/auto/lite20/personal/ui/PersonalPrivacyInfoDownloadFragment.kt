/*
 * Shows the account-information download screen and drives its apply flow through a view model
 * that is shared across the personal navigation graph. Tapping the download button disables the
 * button and asks the view model to check apply history. The resulting apply status then either
 * opens the apply screen, shows the existing application, or reports failure, and each of these
 * re-enables the button. An SMS_SUCCESS status observed here triggers the download request, and an
 * APPLY_SUCCESS status is reported by a toast. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacyInfoDownloadFragmentBinding
import com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel

/**
 * 隐私设置 - 账号信息下载
 */
class PersonalPrivacyInfoDownloadFragment : BaseFragment() {

    private var _binding: PersonalPrivacyInfoDownloadFragmentBinding? = null
    /**
     * This non-null accessor throws if it is read before onCreateView or after onDestroyView, so
     * every observer that touches it must be tied to the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to the navigation_personal_flow graph, so every fragment in that
     * graph that requests it gets the same instance while the graph is on the back stack. Other
     * screens of the flow can therefore set the statuses observed here.
     */
    private val viewModel by navGraphViewModels<PersonalPrivacySettingsViewModel>(R.id.navigation_personal_flow)

    private val navController by lazy { NavHostFragment.findNavController(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PersonalPrivacyInfoDownloadFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObserver()
    }

    private fun initObserver() {
        // 申请账号下载观测者
        val applyStatusObserver = Observer<Pair<PersonalPrivacySettingsViewModel.ApplyStatus?, Boolean>> {
            // Statuses whose Boolean flag is false are ignored entirely, so the button stays in
            // whatever state it was in.
            if (!it.second) return@Observer

            when (it.first) {
                PersonalPrivacySettingsViewModel.ApplyStatus.CAN_APPLY -> {
                    // The button was made unclickable on tap. Each non-success branch restores it,
                    // while APPLY_SUCCESS leaves it unclickable.
                    binding.btnInfoDownload.isClickable = true
                    navController.safeNavigate(
                        PersonalPrivacyInfoDownloadFragmentDirections.actionToPrivacyDownloadApplyFragment()
                    )
                }
                PersonalPrivacySettingsViewModel.ApplyStatus.ALREADY_APPLY -> {
                    binding.btnInfoDownload.isClickable = true
                    showWarningDialogOrToast()
                }
                PersonalPrivacySettingsViewModel.ApplyStatus.APPLY_FAILED -> {
                    binding.btnInfoDownload.isClickable = true
                    ToastUtils.show(
                        getString(R.string.personal_privacy_settings_account_download_apply_failed),
                        requireContext()
                    )
                }
                PersonalPrivacySettingsViewModel.ApplyStatus.APPLY_SUCCESS -> {
                    ToastUtils.show(
                        getString(R.string.personal_privacy_settings_account_download_apply_success),
                        requireContext()
                    )
                }
                else -> Unit
            }
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // This keeps callbacks from reaching a nulled binding. An observeForever registration
        // would stay until it is removed explicitly.
        viewLifecycleOwner?.let { owner ->
            viewModel.applyStatus.observe(owner, applyStatusObserver)
        } ?: viewModel.applyStatus.observeForever(applyStatusObserver)

        // 短信验证状态
        viewModel.smsStatus.observe(viewLifecycleOwner) {
            when (it) {
                PersonalPrivacySettingsViewModel.SmsStatus.SMS_SUCCESS -> {
                    // Only SMS_SUCCESS starts the download application in the view model; every
                    // other SMS state is ignored here.
                    viewModel.applyDownloadAccountInfo()
                }
                else -> {}
            }
        }
    }

    private fun initView() {
        binding.includeTitle.apply {
            tvTitle.setText(R.string.personal_privacy_settings_info_download)
            btnBack.setOnClickListener {
                navController.navigateUp()
            }
        }

        binding.tvDownloadExample.setDebounceOnClickListener {
            navController.safeNavigate(
                PersonalPrivacyInfoDownloadFragmentDirections.actionToPrivacyDownloadExampleFragment()
            )
        }

        binding.btnInfoDownload.setDebounceOnClickListener {
            viewModel.checkApplyHistory()
            // The button stays unclickable until applyStatus delivers a flagged CAN_APPLY,
            // ALREADY_APPLY or APPLY_FAILED, which blocks repeated history checks.
            binding.btnInfoDownload.isClickable = false
        }
    }

    /**
     * 显示已经申请的弹窗，无申请信息时显示提示
     */
    private fun showWarningDialogOrToast() {
        // With no stored apply info, only a toast showing the dialog title string appears.
        // Otherwise the info's deliver time, email and effective time fill the dialog message, in
        // that order.
        if (viewModel.getApplyInfo() == null) {
            ToastUtils.show(
                getString(R.string.personal_privacy_settings_account_download_dialog_applied_title),
                requireContext()
            )
            return
        }

        viewModel.getApplyInfo()?.let { info ->
            DefaultDialog(requireActivity()).apply {
                setTitle(getString(R.string.personal_privacy_settings_account_download_dialog_applied_title))
                setMessage(
                    getString(
                        R.string.personal_privacy_settings_account_download_dialog_applied_content,
                        info.applyDeliverTime,
                        info.receiveEmail,
                        info.applyEffectiveTime
                    )
                )
                setLeftTextRes(R.string.personal_privacy_settings_account_download_dialog_applied_ok)
                show()
            }
        }
    }
}

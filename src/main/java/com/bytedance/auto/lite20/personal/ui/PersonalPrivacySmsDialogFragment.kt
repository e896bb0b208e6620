/*
 * Shows a non-cancelable dialog in which the user asks for an SMS code sent to the account's
 * mobile number and then submits or abandons it. The send button calls the account manager, and
 * its callback starts a coroutine countdown that disables the button for about sixty seconds.
 * Checking and clearing the code are delegated to a view model shared across the navigation flow.
 * Its one-shot SMS status either closes the dialog on success or shows a toast chosen by the error
 * code on failure.
 */
package com.bytedance.auto.lite20.personal.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.ext.exeProxy
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacySmsDialogFragmentBinding
import com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PersonalPrivacySmsDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: PersonalPrivacySmsDialogFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the navigation_personal_flow graph, so other destinations in that graph share this
     * instance and its SMS state.
     */
    private val viewModel: PersonalPrivacySettingsViewModel by navGraphViewModels(R.id.navigation_personal_flow)

    private val navController: NavController by lazy { findNavController() }

    private val accountManager by lazy { AccountManager.instance() }

    /**
     * Falls back to an empty string when there is no user info or mobile number.
     */
    private val phoneNumber by lazy { accountManager.userInfo?.mobile ?: "" }

    /**
     * Wraps the default dialog with the platform's system-UI hooks, one before it is shown and one
     * from the show listener after it appears.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val systemPadUtils = PlatformLoader.getPlatform().systemUiSettings
        val context = requireContext()
        systemPadUtils.onBeforeDialogShow(dialog, context)
        dialog.setOnShowListener {
            PlatformLoader.getPlatform().systemUiSettings.onAfterDialogShow(dialog, requireContext())
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalPrivacySmsDialogFragmentBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Lets LiveData bound in the layout through vm update while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every start, so the window settings are reapplied after the dialog returns from the
     * background. Back presses and outside touches cannot dismiss it, leaving only the buttons.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawableResource(R.color.color_transparent)

                //窗口对齐
                setGravity(Gravity.CENTER)

                //大小设置
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initObserver()
    }

    private fun initObserver() {
        val smsStatusUnSticky = viewModel.smsStatusUnSticky
        // Acts only when the pair's second value is true and ignores other statuses.
        val observer = Observer<Pair<PersonalPrivacySettingsViewModel.SmsStatus?, Boolean>> { result ->
            if (result.second) {
                when (result.first) {
                    PersonalPrivacySettingsViewModel.SmsStatus.SMS_SUCCESS -> {
                        navController.popBackStack()
                    }
                    PersonalPrivacySettingsViewModel.SmsStatus.SMS_FAILED -> {
                        // For example, error code 1203 selects the expired-code message, and any
                        // code other than 1202 or 1203 selects the generic exception message.
                        val message = when (viewModel.smsErrorCode) {
                            1202 ->
                                R.string.personal_privacy_settings_account_download_sms_error
                            1203 ->
                                R.string.personal_privacy_settings_account_download_sms_expired
                            else -> R.string.personal_privacy_settings_account_download_sms_exception
                        }
                        ToastUtils.show(message, requireContext())
                    }
                    else -> {
                    }
                }
            }
        }
        // Without a view lifecycle owner, observe forever instead
        val owner: LifecycleOwner? = viewLifecycleOwner
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // reopened dialog does not add duplicate observers.
        owner?.let { smsStatusUnSticky.observe(it, observer) }
            ?: smsStatusUnSticky.observeForever(observer)
    }

    private fun initView() {
        binding.apply {
            message.text = phoneNumber
            sendSmsBtn.setDebounceOnClickListener {
                // Disabled right away so repeated taps cannot send several requests. Only the
                // error callback or the countdown enables it again.
                sendSmsBtn.isEnabled = false
                sendSmsCode()
            }
            leftBtn.setDebounceOnClickListener {
                viewModel.validSmsCode()
            }
            rightBtn.setDebounceOnClickListener {
                // Clears the entered code before leaving, so a reopened dialog starts empty.
                viewModel.clearVerifyCode()
                navController.popBackStack()
            }
            smsCodeEditText.exeProxy(requireContext())
        }
    }

    private fun sendSmsCode() {
        CubeLogger.d(TAG,"sendSmsCode() to: $phoneNumber")
        accountManager.sendCode(phoneNumber, 22, object : SendCodeCallback() {
            override fun onSuccess(response: MobileApiResponse<SendCodeQueryObj>?) {
                // The callback can arrive after the view is destroyed; returning early avoids the
                // exception thrown by binding.
                if (_binding == null) return
                binding.sendSmsBtn.apply {
                    // Shows the full 60 seconds at once, and the countdown overwrites it with 59s
                    // after its first one-second delay.
                    text = "60s"
                    setTextColor(resources.getColor(R.color.color_fill_3, null))
                }
                binding.message.text = getString(R.string.personal_privacy_settings_account_download_sms_prefix, phoneNumber)
                countDownTimer()

                ToastUtils.show(getString(R.string.send_sms_success), context)
            }

            override fun onError(resp: MobileApiResponse<SendCodeQueryObj>?, code: Int) {
                if (_binding == null) return
                // Re-enabled so the user can retry. No toast appears when the response is null.
                binding.sendSmsBtn.isEnabled = true
                if (resp != null) {
                    ToastUtils.show(resp.errorMsg, context)
                    CubeLogger.d(TAG, "send sms error: " + resp.errorMsg + "(" + code + ")")
                }
            }

        })
    }

    /**
     * Emits 59 down to 0, with a one-second delay in onEach before each value reaches collect. The
     * label goes 59s, 58s and so on until 0s, about sixty seconds in total.
     */
    private fun countDownTimer() {
        binding.sendSmsBtn.isEnabled = false
        lifecycleScope.launch {
            (0..59).reversed().asFlow()
                .onEach {
                    // Stop counting once the button has been re-enabled
                    if (binding.sendSmsBtn.isEnabled) {
                        resetSendBtn()
                        cancel()
                    }
                    delay(1000)
                }
                .collect {
                    binding.sendSmsBtn.text = "$it" + "s"
                    // At 0 the button is re-enabled and its label and colour are restored, which
                    // ends the cooldown.
                    if (it == 0) {
                        resetSendBtn()
                    }
                }
        }
    }

    /**
     * Restores the enabled state, the link colour and the original label. Both the countdown's end
     * and its early stop call this.
     */
    private fun resetSendBtn() {
        binding.sendSmsBtn.apply {
            isEnabled = true
            setTextColor(resources.getColor(R.color.color_link_1, null))
            setText(R.string.button_send_sms)
        }
    }

    companion object {
        const val TAG = "PersonalPrivacySmsDialogFragment"
    }
}

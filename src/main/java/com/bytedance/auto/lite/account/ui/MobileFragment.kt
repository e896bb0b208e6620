/*
 * Drives the screen where the user types a phone number and an SMS code, either to log in by
 * mobile or to bind a mobile number; which mode applies is read once from the shared view model's
 * loginState when the view is created. The send button checks the number and asks the view model
 * for a code, and a success event starts a one-second countdown coroutine that keeps the button
 * disabled. The login button checks both fields and then calls loginByMobile or bindMobile.
 * View-model observers show field errors and turn loginState changes into navigation. The
 * remaining countdown is saved with the instance state and resumed when the view is rebuilt.
 */
package com.bytedance.auto.lite.account.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.core.BdTuringSDK
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.databinding.AcMobileInputBinding
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel
import com.bytedance.auto.lite.base.ext.exeProxy
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.util.hideSoftInputWindowOnClickOutside
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MobileFragment : Fragment() {

    companion object {
        private const val TAG = "MobileFragment"
        /**
         * Bundle key for the seconds left on the SMS countdown, written only while the send button
         * is still disabled.
         */
        private const val SMS_LAST_COUNTDOWN = "last_countdown"
        /**
         * The button first shows this plus one, so "60s", and the flow then emits 59 down to 0,
         * one value per second.
         */
        private const val COUNT_DOWN_TIMER = 59 // 秒
    }

    /**
     * Set in onCreateView; the binding getter below throws if it is read before that.
     */
    private var _binding: AcMobileInputBinding? = null
    /**
     * Zero means no stay time is being measured; only onStart in mobile-login mode sets it, and
     * onStop clears it after reporting.
     */
    private var pageEnterTime = 0L

    // 当前倒数时间
    private var currentCountDown: Int = 0

    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so login state, phone number and code are shared with the other
     * account fragments in the same activity.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ac_mobile_input,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        // Pairs with the init and setActivity calls made in onViewCreated.
        BdTuringSDK.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a value only during a live countdown, e.g. with 30 seconds left it stores 30; an
        // idle button saves nothing, so restore falls back to zero.
        if (!binding.sendSmsBtn.isEnabled) {
            if (currentCountDown > 0) {
                outState.putInt(SMS_LAST_COUNTDOWN, currentCountDown)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // In bind mode pageEnterTime stays 0, so onStop reports no stay_page event.
        if (!binding.isMobileLogin) {
            return
        }
        pageEnterTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        if (pageEnterTime <= 0L) {
            return
        }
        CubeAppLogger.report2("stay_page") {
            put("page_name", "AccountMobileLogin")
            // Duration is the elapsed milliseconds since onStart, measured on the monotonic clock.
            put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
        }
        pageEnterTime = 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CubeLogger.d(TAG, "onViewCreated()")
        // The system back key is routed through the close button, so both paths end in clickBack
        // and the same loginState change.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                binding.titleLayout.closeBtn.performClick()
            }
        BdTuringSDK.init(activity)
        BdTuringSDK.setActivity(activity)

        // Any loginState other than MOBILE_LOGIN puts the screen in bind mode; this flag picks the
        // title, the back target and which view-model call the login button makes.
        binding.isMobileLogin = viewModel.loginState.value === StateAction.MOBILE_LOGIN
        binding.titleLayout.titleText.setText(
            if (binding.isMobileLogin) R.string.account_title_mobile_login else R.string.account_title_bind_mobile
        )
        binding.titleLayout.closeBtn.setOnClickListener {
            clickBack()
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        setListener()
        observeData()

        hideSoftInputWindowOnClickOutside(binding.root, requireActivity())
        // 如果是手机号登录, 才上报
        if (binding.isMobileLogin) {
            CubeAppLogger.report2("enter_page") {
                put("page_name", "AccountMobileLogin")
                put("enter_from_page", "AccountHome")
            }
        }

        // After recreation the bundle value wins; otherwise currentCountDown is used, which still
        // holds its value when only the view is rebuilt on the same fragment. A value of 30 shows
        // "30s" and restarts the timer from 29, and values of 1 or less are ignored.
        val lastCountDown =
            savedInstanceState?.getInt(SMS_LAST_COUNTDOWN, 0) ?: currentCountDown
        if (lastCountDown > 1) {
            binding.errorMobileText.visibility = View.GONE
            binding.sendSmsBtn.text = "${lastCountDown}s"
            countDownTimer(lastCountDown - 1)
        }
        viewModel.doActionBeforeLogin()
    }

    /**
     * 检查手机号格式
     */
    private fun checkMobileFormat(): Boolean {
        val phone = viewModel.phoneNumber.value.toString().trim()

        // Only the trimmed length is checked, not whether every character is a digit.
        return if (phone.length == 11) {
            true
        } else {
            val errorText = getString(R.string.account_mobile_format_error)
            showMobileError(errorText)
            false
        }
    }

    private fun checkSmsFormat(): Boolean {
        // Accepts any trimmed code of four or more characters.
        return if (viewModel.verifyCode.value.toString().trim().length >= 4) {
            true
        } else {
            val errorText = getString(R.string.account_verify_code_error)
            showVerifyCodeError(errorText)
            false
        }
    }

    private fun clickBack() {
        // Only the state changes here; the loginState observer in observeData does the navigation.
        viewModel.setLoginState(
            if (binding.isMobileLogin) StateAction.LOGIN_SELECT else StateAction.SCAN_LOGIN
        )
    }

    /**
     * 倒计时
     */
    private fun countDownTimer(time: Int) {
        // Disabled first because the loop below treats an enabled button as a signal that
        // something else reset it.
        binding.sendSmsBtn.isEnabled = false
        // 创建一个协程，监听1 + 59 倒数的数字，每个间隔1秒，实现倒计时的效果
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            (time downTo 0).asFlow()
                .onEach {
                    // Another path (for example the 1041 error or the -1000 SMS event) enabled the
                    // button, so this restores the default label, clears the saved count and
                    // cancels the launch scope, which ends the countdown.
                    if (binding.sendSmsBtn.isEnabled) {
                        resetSendBtn()
                        currentCountDown = 0
                        this.cancel()
                    }
                    // The delay runs before collect, so each number appears one second after the
                    // previous one; the coroutine is tied to the view lifecycle and stops when the
                    // view is destroyed.
                    delay(1_000)
                }
                .collect {
                    currentCountDown = it
                    binding.sendSmsBtn.text = "${it}s"
                    // At 0 the button is enabled again with its default text, and currentCountDown
                    // stays 0 so nothing is restored later.
                    if (it == 0) {
                        resetSendBtn()
                    }
                }
        }
    }

    private fun observeData() {
        viewModel.smsEvent.observe(viewLifecycleOwner) {
            when (it.code) {
                "0" -> {
                    // 关闭异常提示，开始倒计时
                    countDownTimer(COUNT_DOWN_TIMER)
                    binding.errorMobileText.visibility = View.GONE
                    // Set after the timer starts, which is safe because the coroutine's first text
                    // update waits one second, so "60s" shows first.
                    binding.sendSmsBtn.text = "${COUNT_DOWN_TIMER + 1}s"
                    binding.sendSmsBtn.setTextColor(resources.getColor(R.color.color_fill_3))
                    ToastUtils.show(getString(R.string.send_sms_success), context)
                }
                "-1000" -> {
                    // 关闭异常提示，重置按钮
                    binding.errorMobileText.visibility = View.GONE
                    resetSendBtn()
                }
                else -> {
                    // Any other code shows the server message under the phone field.
                    showMobileError(it.message)
                }
            }
        }
        viewModel.message.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "message.observe(), $it")
            when {
                "0".equals(it.code, ignoreCase = true) -> {
                    binding.errorMobileText.visibility = View.GONE
                    binding.errorCodeText.visibility = View.GONE
                    binding.mobileEditText.setBackgroundResource(R.drawable.base_edit_text_bg)
                    binding.editSecondBg.setBackgroundResource(R.drawable.base_edit_text_bg)
                }
                // This is a substring match, so codes such as "1201" or "2120" are both treated as
                // verification-code errors.
                !TextUtils.isEmpty(it.code) && it.code.contains("120") -> {
                    showVerifyCodeError(it.message)
                    binding.errorMobileText.visibility = View.GONE
                }
                else -> {
                    val errorTip = when {
                        "1041" == it.code -> {
                            // 手机号已被使用，需要重置发送按钮
                            binding.sendSmsBtn.isEnabled = true
                            getString(R.string.error_mobile_used)
                        }
                        // 网络异常处理
                        "-1005" == it.code -> {
                            // Replaces the server text with a local offline message.
                            getString(R.string.network_offline)
                        }
                        else -> {
                            it.message
                        }
                    }
                    showMobileError(errorTip)
                }
            }
        }

        viewModel.loginState.observe(viewLifecycleOwner) { state ->
            when (state) {
                StateAction.LOGIN_SELECT -> {
                    val controller = findNavController()
                    // In login mode this screen was pushed from the select page, so it pops back;
                    // in bind mode it navigates there instead.
                    if (binding.isMobileLogin) {
                        controller.navigateUp()
                    } else {
                        controller.navigate(R.id.navigate_to_select_login)
                    }
                }
                StateAction.SCAN_LOGIN -> {
                    findNavController()
                        .navigate(R.id.action_to_login)
                }
                StateAction.LOANING -> {
                    findNavController()
                        .navigate(R.id.login_result)
                }
                else -> {}
            }
        }

        viewModel.loginBlock.observe(viewLifecycleOwner) {
            // Every loginBlock emission opens the block dialog; the payload is not read.
            viewModel.showBlockLoginDialog(requireActivity(), StateAction.MOBILE_LOGIN)
        }

        viewModel.phoneNumber.observe(viewLifecycleOwner) {
            val bgRes: Int
            // Typing after an error hides the phone error and restores the normal background; when
            // no error is showing, nothing changes.
            if (binding.errorMobileText.visibility == View.VISIBLE) {
                binding.errorMobileText.visibility = View.GONE
                bgRes = R.drawable.base_edit_text_bg
                binding.mobileEditText.setBackgroundResource(bgRes)
            }
        }
        viewModel.verifyCode.observe(viewLifecycleOwner) {
            val bgRes: Int
            // Does the same as above for the verification-code field and its background view.
            if (binding.errorCodeText.visibility == View.VISIBLE) {
                binding.errorCodeText.visibility = View.GONE
                bgRes = R.drawable.base_edit_text_bg
                binding.editSecondBg.setBackgroundResource(bgRes)
            }
        }
    }

    private fun resetSendBtn() {
        // Returns the button to its idle state: enabled, link colour and the default send label.
        binding.sendSmsBtn.isEnabled = true
        binding.sendSmsBtn.setTextColor(resources.getColor(R.color.color_link_1))
        binding.sendSmsBtn.setText(R.string.button_send_sms)
    }

    /**
     * 设置监听器
     */
    private fun setListener() {
        // 发送验证码
        binding.sendSmsBtn.setDebounceOnClickListener(1000) {
            if (checkMobileFormat()) {
                viewModel.sendSmsCode(viewModel.phoneNumber.value.toString().trim())
            }
        }

        binding.bindLoginBtn.setDebounceOnClickListener(1000) {
            // The && short-circuits, so a bad phone number shows only the phone error and the code
            // is not checked.
            if (checkMobileFormat() && checkSmsFormat()) {
                val mobile = viewModel.phoneNumber.value.toString().trim()
                val code = viewModel.verifyCode.value.toString().trim()
                if (binding.isMobileLogin) {
                    viewModel.loginByMobile(mobile, code)
                } else {
                    viewModel.bindMobile(mobile, code)
                }
            }
        }
        binding.mobileEditText.exeProxy(requireContext())
        binding.smsCodeEditText.exeProxy(requireContext())
    }

    private fun showMobileError(text: String?) {
        // Shows the text but leaves the field background unchanged; the observers above clear the
        // label.
        binding.errorMobileText.visibility = View.VISIBLE
        binding.errorMobileText.text = text
    }

    private fun showVerifyCodeError(text: String?) {
        binding.errorCodeText.visibility = View.VISIBLE
        binding.errorCodeText.text = text
    }
}

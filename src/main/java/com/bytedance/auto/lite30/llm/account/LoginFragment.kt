/*
 * Shows the account login card. When its view is created it asks the activity-scoped
 * LoginViewModel for a QR code, starts the repeating job the view model returns and reacts to
 * loginState. SCANNED swaps the QR group for a spinning loading icon, LOGIN_SUCCESS stops the spin
 * and marks the account as logged in, and COMPLETE_EXIT finishes the host activity. The job and
 * animator are kept in fields so onDestroyView can cancel both before it drops the binding.
 */
package com.bytedance.auto.lite30.llm.account

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.DouYinTokenManager
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.FragmentLoginCardBinding
import kotlinx.coroutines.Job

/**
 * 账号登录 Fragment
 */
class LoginFragment : Fragment() {
    private var _binding: FragmentLoginCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the same view model instance outlives view recreation inside
     * that activity.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Holds the job from startQrCodeRepeat; it is replaced on every onViewCreated and cancelled in
     * onDestroyView.
     */
    private var disposable: Job? = null
    private var loadingAnimator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_card, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        CubeLogger.d("CardLogin", "LoginFragment -> onDestroy()")
        // Runs once per fragment instance, not on each view teardown like the cleanup in
        // onDestroyView.
        DouYinTokenManager.tryNotifyUpdateAccessToken(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d("CardLogin", "LoginFragment -> onDestroyView()")
        // Cancels the job and animator before clearing the binding, so neither keeps working
        // against a view that is gone.
        disposable?.cancel()
        loadingAnimator?.cancel()
        loadingAnimator = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CubeLogger.d("CardLogin", "LoginFragment -> onViewCreated()")
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.refreshLoginQrCode()
        disposable = viewModel.startQrCodeRepeat(1)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the binding reads inside stay valid.
        viewModel.loginState.observe(viewLifecycleOwner) { action: StateAction ->
            run {
                when (action) {
                    StateAction.SCANNED -> {
                        binding.cardQrLoginGroup.visibility = View.GONE
                        binding.cardLoginLoadingGroup.visibility = View.VISIBLE
                        val animator = ObjectAnimator.ofFloat(
                            binding.cardLoginLoading,
                            View.ROTATION,
                            -360f,
                            0f
                        )
                        animator.duration = 1000
                        animator.interpolator = LinearInterpolator()
                        animator.repeatMode = ValueAnimator.RESTART
                        // 15 repeats plus the first run give 16 turns of 1000 ms each, about 16
                        // seconds of spin, unless LOGIN_SUCCESS or onDestroyView cancels it first.
                        animator.repeatCount = 15
                        // Without this, a second SCANNED would leave two animators driving the
                        // same view's rotation.
                        loadingAnimator?.cancel()
                        animator.start()
                        loadingAnimator = animator
                    }

                    StateAction.LOGIN_SUCCESS -> {
                        loadingAnimator?.cancel()
                        loadingAnimator = null
                        binding.cardLoginLoading.clearAnimation()
                        binding.cardLoginLoading.visibility = View.INVISIBLE
                        AccountManager.instance().setLoginSuccess()
                        binding.cardLoginStatus.setText(R.string.account_login_success)
                    }

                    StateAction.COMPLETE_EXIT -> {
                        requireActivity().finish()
                    }

                    else -> {}
                }
            }
        }

        // Back finishes only this activity, while close goes through
        // LifecycleMgr.finishAllActivity.
        binding.cardBackBtn.setOnClickListener { requireActivity().finish() }
        binding.cardCloseBtn.setOnClickListener { LifecycleMgr.finishAllActivity() }
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}

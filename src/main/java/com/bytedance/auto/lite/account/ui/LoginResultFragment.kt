/*
 * Shows login progress and its outcome, sharing the activity-scoped LoginViewModel with the scan
 * page. A loginState observer spins the status icon while LOANING and swaps in the success image
 * on LOGIN_SUCCESS. It also navigates to the bind or unbind pages, or finishes the activity. A
 * second observer replaces the status text with any non-blank view model message. Close and back
 * both finish the activity.
 */
package com.bytedance.auto.lite.account.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.data.LoginAccount
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.databinding.AcLoginResultBinding
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import io.reactivex.disposables.Disposable

class LoginResultFragment : Fragment() {

    private val viewModel by activityViewModels<LoginViewModel>()
    private var _binding: AcLoginResultBinding? = null
    private val binding get() = _binding!!
    private var disposable: Disposable? = null

    companion object {
        private const val TAG = "LoginFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        CubeLogger.d(TAG, "onCreateView()")
        _binding = DataBindingUtil.inflate(inflater, R.layout.ac_login_result, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        if (disposable != null) {
            disposable!!.dispose()
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CubeLogger.d(TAG, "onViewCreated()")
        binding.titleLayout.titleText.setText(R.string.account_title_logining)
        binding.titleLayout.closeBtn.setImageResource(R.drawable.ic_close_normal)
        binding.titleLayout.closeBtn.setOnClickListener {
            activity?.finish()
        }
        // Forwards the back key to the close button, so back also finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { binding.titleLayout.closeBtn.performClick() }

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.loginState.observe(viewLifecycleOwner) { value ->
            when (value) {
                StateAction.LOGIN_SUCCESS -> {
                    // One LoginAccount mode skips recording success in AccountManager. Every other
                    // mode records it before the UI switches.
                    if (viewModel.loginAccount != LoginAccount.DOUYIN_CODE) {
                        AccountManager.instance().setLoginSuccess()
                    }
                    binding.imgLoginStatus.clearAnimation()
                    // INVISIBLE rather than GONE keeps the spinner's space in the layout while the
                    // success image is shown.
                    binding.imgLoginStatus.visibility = View.INVISIBLE
                    binding.imgLoginSuccess.visibility = View.VISIBLE
                    binding.loginStatus.setText(R.string.account_login_success)
                }

                StateAction.LOANING -> {
                    // Spins from -360 to 0 degrees in 1000 ms at a linear rate. repeatCount 15
                    // means 16 turns in all, roughly 16 seconds.
                    val rotation = ObjectAnimator.ofFloat(
                        binding.imgLoginStatus, View.ROTATION,
                        -360f, 0f
                    )
                    rotation.duration = 1000
                    rotation.interpolator = LinearInterpolator()
                    rotation.repeatMode = ObjectAnimator.RESTART
                    rotation.repeatCount = 15
                    rotation.start()
                }

                StateAction.BIND_CAR_ACCOUNT -> {
                    findNavController().navigate(R.id.navigate_to_bind_system)
                }

                StateAction.UNBIND_CAR_ACCOUNT -> {
                    findNavController().navigate(R.id.navigate_to_unbind_system)
                }

                StateAction.COMPLETE_EXIT -> {
                    activity?.finish()
                }

                else -> {}
            }
        }

        viewModel.message.observe(viewLifecycleOwner) {
            val msg = it.message
            // Blank messages are ignored, so the status keeps whatever text the loginState
            // observer last set.
            if (!msg.isBlank()) {
                binding.loginStatus.setText(msg)
            }
        }
    }
}

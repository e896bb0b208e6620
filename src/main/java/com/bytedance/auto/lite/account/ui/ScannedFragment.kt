/*
 * Shows the screen reached after a QR code is scanned, while polling for the login outcome through
 * the LoginViewModel it shares with the activity. The data-bound layout is inflated in
 * onCreateView, then onViewCreated wires the title bar and back press and calls observeData.
 * observeData routes login states to navigation, starts the repeating QR job and cancels it when a
 * login block arrives. It also shows toasts and swaps in server messages. The job and the binding
 * are both released in onDestroyView.
 */
package com.bytedance.auto.lite.account.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.databinding.AcScannedBinding
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlinx.coroutines.Job

class ScannedFragment : Fragment() {
    companion object {
        private const val TAG = "ScannedFragment"
    }

    /**
     * Scoped to the activity, so the other login screens read and write the same login state.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    private var _binding: AcScannedBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Holds the polling job so that both a login block and view destruction can cancel it.
     */
    private var disposable: Job? = null

    private fun initMessage() {
        val empty = getString(R.string.scanned_result_douyin_msg)
        val spanText = SpannableString(empty)
        val drawable = resources.getDrawable(R.drawable.ac_scanned_douyin, null)
        if (drawable != null) {
            val keyText = getString(R.string.scanned_result_douyin)
            // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size
            // first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span = ImageSpan(drawable)
            // The image replaces the one character just before the key text; if the key starts at
            // index 5, the span covers index 4 up to 5.
            spanText.setSpan(
                span,
                empty.indexOf(keyText) - 1,
                empty.indexOf(keyText),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.authorizeDescription.text = spanText
    }

    private fun observeData() {
        // observe state livedata
        viewModel.loginState.observe(viewLifecycleOwner) { state ->
            when (state) {
                StateAction.SCAN_LOGIN -> {
                    findNavController().navigate(R.id.action_to_login)
                }
                StateAction.LOANING -> {
                    findNavController().navigate(R.id.login_result)
                }
                StateAction.BIND_MOBILE -> {
                    findNavController().navigate(R.id.navigate_to_bind_mobile)
                }
                else -> {

                }
            }
        }
        // The returned job is kept so the polling can be stopped later.
        disposable = viewModel.startQrCodeRepeat(1)
        viewModel.loginBlock.observe(viewLifecycleOwner) {
            disposable?.cancel()
            viewModel.showBlockLoginDialog(requireActivity(), StateAction.SCAN_LOGIN)
        }

        viewModel.toastEventLiveData.observe(viewLifecycleOwner) {
            ToastUtils.show(it, requireActivity())
        }
        initMessage()

        // Empty messages are ignored, so the image-span text from initMessage stays until a
        // non-empty message replaces it.
        viewModel.message.observe(viewLifecycleOwner) { msg ->
            if (msg.message.isNotEmpty()) {
                binding.authorizeDescription.text = msg.message
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ac_scanned,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        // Cancelling here keeps the polling from outliving the view that reports its results.
        disposable?.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CubeLogger.d(TAG, "onViewCreated()")
        // Lets LiveData expressions in the layout refresh with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.titleLayout.titleText.setText(R.string.account_title_scanned)
        binding.titleLayout.closeBtn.setOnClickListener {
            // Sets SCAN_LOGIN, the same value the state observer handles by navigating to the
            // login action.
            viewModel.setLoginState(StateAction.SCAN_LOGIN)
        }

        // 处理“返回”按钮事件
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back press reuses the close handler, so both paths set the same state; this callback
            // follows the fragment's lifecycle, not the view's.
            binding.titleLayout.closeBtn.performClick()
        }

        observeData()
    }
}

/*
 * Shows a QR-code page that binds an account of the type named by the platform argument, using a
 * BindViewModel shared at activity scope. onViewCreated refreshes the QR code and starts a
 * repeating job, whose handle is cancelled in onDestroyView. It then observes bindState, message
 * and accountType. On BIND_SUCCESS it shows a toast, raises a global BIND event for DouYin only,
 * and two seconds later sets COMPLETE_EXIT, which finishes the activity. Time on the page is
 * measured from onStart to onStop and reported as stay_page.
 */
package com.bytedance.auto.lite.account.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.databinding.AcBindScanBinding
import com.bytedance.auto.lite.account.ui.vm.BindViewModel
import com.bytedance.auto.lite.account.utils.SpannableLinkText
import com.bytedance.auto.lite.account.utils.textGradientShader
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.event.AccountEvent
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindScanFragment : Fragment() {

    companion object {
        private const val TAG = "BindScanFragment"
    }

    private var _binding: AcBindScanBinding? = null

    /**
     * This is only valid between onCreateView and onDestroyView; using it outside that window
     * throws a NullPointerException.
     */
    private val binding: AcBindScanBinding get() = _binding!!

    /**
     * The view model is activity-scoped, so the account type and states outlive this fragment's
     * view and are shared with other fragments of the activity.
     */
    private val viewModel by activityViewModels<BindViewModel>()

    /**
     * This holds the job from startQrCodeRepeat so onDestroyView can stop the repeat together with
     * the view.
     */
    private var disposable: Job? = null

    /**
     * This uses elapsedRealtime, which is monotonic, so a change to the wall clock cannot skew the
     * duration.
     */
    private var pageEnterTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val platform = arguments?.getString("platform")
        // Any platform other than TouTiao's platform string maps to DouYin; a missing argument
        // leaves the shared view model's type as it was.
        platform?.let {
            viewModel.setAccountType(
                if (it == AccountType.TouTiao.platform) {
                    AccountType.TouTiao
                } else {
                    AccountType.DouYin
                }
            )
        }
        _binding = DataBindingUtil.inflate(inflater, R.layout.ac_bind_scan, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The repeat job is cancelled before the binding is cleared.
        disposable?.cancel()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        pageEnterTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        CubeAppLogger.report2("stay_page"){
            it.put("page_name", "AccountScanBind")
            // For example, a start at 5000 ms and a stop at 12000 ms reports a duration of 7000.
            it.put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CubeLogger.d(TAG, "onViewCreated()")
        binding.titleLayout.titleText.setText(R.string.account_title_bind_account);
        binding.titleLayout.closeBtn.setImageResource(R.drawable.ic_close_normal)
        binding.titleLayout.closeBtn.setOnClickListener {
            activity?.finish()
        }
        // The callback is tied to this fragment's lifecycle, and Back acts like the close button,
        // finishing the whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            binding.titleLayout.closeBtn.performClick()
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.refreshBindQrCode()
        disposable = viewModel.startQrCodeRepeat(2)
        viewModel.bindState.observe(viewLifecycleOwner) { action ->
            when (action) {
                StateAction.BIND_SUCCESS -> {
                    ToastUtils.show(getString(R.string.account_bind_success), requireContext())
                    if (viewModel.accountType.value == AccountType.DouYin) {
                        GlobalData.notifyAccountEvent(AccountEvent.BIND)
                    }
                    //绑定成功2s后, 自动退出
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(2 * 1000)
                        viewModel.setBindState(StateAction.COMPLETE_EXIT)
                    }
                }
                StateAction.COMPLETE_EXIT -> activity?.finish()
                else -> {
                }
            }
        }
        // Each emitted message opens a new dialog; earlier dialogs are not dismissed here.
        viewModel.message.observe(viewLifecycleOwner) {
            val dialog = DefaultDialog(requireActivity())
            dialog.setTitle(it.message)
            dialog.setLeftTextRes(R.string.account_bind_ok)
            dialog.show()
        }
        // 设置文本链接
        SpannableLinkText(
            context = requireContext(),
            textView = binding.scanDescription,
            start = 10,
            end = 18,
            colorId = R.color.color_link_1,
            webUrl = CubeUserPrivacy.getUserAgreementUrl(),
            title = getString(R.string.account_title_agreement)
        ).buildStyle()

        val from = arguments?.getString("from")
        CubeAppLogger.report2("enter_page"){
            it.put("page_name", "AccountScanBind")
            // A null or empty from is reported as "AccountBind".
            it.put("enter_from_page", if (TextUtils.isEmpty(from)) "AccountBind" else from)
        }
        CubeAppLogger.report2("account_qrcode_show") {
            // Locale.ROOT keeps the lowercased name the same on every device locale; it is null if
            // no account type has been set.
            it.put("app_name", viewModel.accountType.value?.name?.lowercase(Locale.ROOT))
        }

        // The observed value is not used; each change of type only reapplies the gradient to the
        // tips text.
        viewModel.accountType.observe(viewLifecycleOwner) { accountType ->
            binding.scanTipsText.textGradientShader(
                ContextCompat.getColor(requireContext(), R.color.color_primary_1_from),
                ContextCompat.getColor(requireContext(), R.color.color_primary_1_to)
            )
        }
    }
}

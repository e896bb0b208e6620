/*
 * Shows the scan-to-login page and drives it from the LoginViewModel shared across the activity.
 * It reads the intent URI's "action" query to skip setup or switch the account mode. It then binds
 * the layout, refreshes the QR code and starts a repeating job held in disposable until
 * onDestroyView. The loginState observer navigates up or to the scanned page. The back key and the
 * close button both go through clickBack. Timing between onStart and onStop is reported as
 * stay_page, and entry as enter_page.
 */
package com.bytedance.auto.lite.account.ui

import android.net.Uri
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
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.data.LoginAccount
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.databinding.AcLoginBinding
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel
import com.bytedance.auto.lite.account.utils.SpannableLinkText
import com.bytedance.auto.lite.account.utils.textGradientShader
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlinx.coroutines.Job

class LoginFragment : Fragment() {

    /**
     * Scoped to the activity, so loginAccount and loginState are shared with the other login
     * fragments and survive navigation between them.
     */
    private val viewModel by activityViewModels<LoginViewModel>()
    private var _binding: AcLoginBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Holds the job returned by startQrCodeRepeat so onDestroyView can stop the repeating work
     * when the view goes away.
     */
    private var disposable: Job? = null
    /**
     * Uses the elapsedRealtime clock, which keeps counting through sleep and is not affected by
     * changes to the wall clock.
     */
    private var pageEnterTime: Long = 0

    companion object {
        private const val TAG = "LoginFragment"
    }

    /**
     * With the agreement checked, setting LOGIN_SELECT makes the loginState observer call
     * navigateUp. Without it, the whole activity is closed instead.
     */
    private fun clickBack() {
        val uri = requireActivity().intent.data
        val source = uri?.getQueryParameter("source")

        if (viewModel.userAgreeChecked.value!!) {
            CubeLogger.i(TAG, "clickBack userAgreeChecked is true")
            viewModel.setLoginState(StateAction.LOGIN_SELECT)
        } else {
            CubeLogger.i(TAG, "clickBack source:${source}")
            activity?.finish()
            CubeLogger.i(TAG, "clickBack finish activity")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        CubeLogger.i(TAG, "onCreateView()")
        _binding = DataBindingUtil.inflate(inflater, R.layout.ac_login, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.i(TAG, "onDestroyView()")
        // Cancelling here keeps the repeating job from outliving the view whose binding is cleared
        // just after.
        if (disposable != null) {
            disposable!!.cancel()
        }
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        pageEnterTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        // For example, with onStart at 10000 ms and onStop at 25000 ms, the reported duration is
        // 15000.
        CubeAppLogger.report2("stay_page") { jsonObject ->
            jsonObject.run {
                put("page_name", "AccountScanLogin")
                put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CubeLogger.i(TAG, "onViewCreated()")
        // Registered with this fragment as owner, so it is active only while the fragment is at
        // least started. It forwards back presses to the close button so both share one behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            binding.titleLayout.closeBtn.performClick()
        }

        val uri: Uri? = requireActivity().intent.data
        var action: String? = null
        if (uri != null) {
            action = uri.getQueryParameter("action")
        }

        // Returns before any binding setup, listeners, QR refresh, repeating job, observers or
        // analytics run.
        if (action == "logoff") {
            CubeLogger.i(TAG, "skip login page.")
            return
        }

        // This action value switches the shared view model to a different LoginAccount constant,
        // which LoginResultFragment checks later.
        if (action == "douyin_code") {
            CubeLogger.i(TAG, "get douyin code.")
            viewModel.loginAccount = LoginAccount.DOUYIN_CODE
        }

        binding.titleLayout.titleText.setText(R.string.account_title_scan_login)
        binding.titleLayout.closeBtn.setOnClickListener { clickBack() }

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The code is refreshed once, then the repeating job is started with an argument of 2 and
        // kept for cancellation.
        viewModel.refreshLoginQrCode()

        disposable = viewModel.startQrCodeRepeat(2)

        // Observing through viewLifecycleOwner removes the observer when the view is destroyed, so
        // navigation never runs against a dead view.
        viewModel.loginState.observe(viewLifecycleOwner) { value ->
            when (value) {
                StateAction.LOGIN_SELECT -> {
                    findNavController().navigateUp()
                }

                StateAction.SCANNED -> {
                    findNavController().navigate(R.id.navigate_to_scanned)
                }

                else -> {
                }
            }
        }

        binding.loginTitleText.textGradientShader(
            ContextCompat.getColor(requireContext(), R.color.color_primary_1_from),
            ContextCompat.getColor(requireContext(), R.color.color_primary_1_to)
        )

        // Styles characters 8 up to 12 of userAgreementText as a link to the agreement URL. The
        // offsets are fixed, so they must match the layout string's text.
        SpannableLinkText(
            requireContext(),
            binding.userAgreementText,
            8,
            12,
            R.color.color_link_1,
            CubeUserPrivacy.getUserAgreementUrl(),
            getString(R.string.account_title_agreement)
        ).buildStyle()

        // A second pass on the same TextView marks characters 15 up to 19 as the privacy policy
        // link.
        SpannableLinkText(
            requireContext(),
            binding.userAgreementText,
            15,
            19,
            R.color.color_link_1,
            CubeUserPrivacy.getUserPrivacyUrl(),
            getString(R.string.account_title_policy)
        ).buildStyle()

        // A missing or empty "from" argument is reported as "AccountHome".
        val enterFromPage = arguments?.getString("from")
        CubeAppLogger.report2("enter_page") { jsonObject ->
            jsonObject.put("page_name", "AccountScanLogin")
            jsonObject.put(
                "enter_from_page",
                if (TextUtils.isEmpty(enterFromPage)) "AccountHome" else enterFromPage
            )
        }

        // Runs last, after the loginState observer is in place.
        viewModel.doActionBeforeLogin()
    }
}

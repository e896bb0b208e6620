/*
 * Shows the account home screen where the user picks a login method, and reports page entry and
 * time-on-page to the app logger. The view binding is valid only from onCreateView until
 * onDestroyView. onStart records a timestamp that onStop subtracts to get the time spent on the
 * page. onViewCreated wires close and back handling and passes an optional post-login action from
 * the arguments to the activity-scoped LoginViewModel. It then observes the view model's login
 * state to navigate to the mobile or scan login screens, and its toast events to show messages.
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
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.AccountUiSettings
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.databinding.AcLoginSelectBinding
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel
import com.bytedance.auto.lite.account.utils.SpannableLinkText
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger

class LoginSelectFragment : Fragment() {

    companion object {
        private const val TAG = "LoginSelectFragment"
    }

    private var _binding: AcLoginSelectBinding? = null
    /**
     * Non-null view of _binding; reading it outside the onCreateView to onDestroyView window
     * throws NullPointerException.
     */
    private val binding: AcLoginSelectBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so this instance outlives the fragment and is shared with any
     * fragment of that activity that requests it.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Elapsed-realtime milliseconds at the latest onStart; the stay_page duration is measured from
     * here.
     */
    private var pageEnterTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = requireActivity().intent.data
        val from = uri?.getQueryParameter("from")
        CubeAppLogger.report2("enter_page") {
            it.put("page_name", "AccountHome")
            // TextUtils.isEmpty treats null as empty, so a missing data URI or a missing or empty
            // from parameter both report Unknown.
            it.put("enter_from_page", if (TextUtils.isEmpty(from)) "Unknown" else from)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.ac_login_select, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view, for example while on the
        // back stack.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        pageEnterTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        CubeAppLogger.report2("stay_page") {
            it.put("page_name", "AccountHome")
            // Milliseconds since the latest onStart, e.g. started at 10000 and stopped at 13500
            // reports 3500; elapsedRealtime is unaffected by wall-clock changes.
            it.put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CubeLogger.d(TAG, "onViewCreated()")

        binding.titleLayout.titleText.setText(R.string.account_title_login)
        binding.titleLayout.closeBtn.setOnClickListener {
            activity?.finish()
        }

        // Back presses reuse the close button handler so both paths finish the activity; passing
        // this fragment as owner removes the callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            binding.titleLayout.closeBtn.performClick()
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Only the two car-account action names are recognised; a missing argument or any other
        // string leaves the view model's next action unchanged.
        arguments?.getString("action")?.apply {
            if (this == StateAction.BIND_CAR_ACCOUNT.name) {
                viewModel.setNextActionAfterLogin(StateAction.BIND_CAR_ACCOUNT)
            } else if (this == StateAction.UNBIND_CAR_ACCOUNT.name) {
                viewModel.setNextActionAfterLogin(StateAction.UNBIND_CAR_ACCOUNT)
            }
        }

        // Delivery stops once the view is destroyed; states other than the two login methods cause
        // no navigation here.
        viewModel.loginState.observe(viewLifecycleOwner) {
            when (it) {
                StateAction.MOBILE_LOGIN -> {
                    findNavController().navigate(R.id.navigate_to_mobile_login)
                }
                StateAction.SCAN_LOGIN -> {
                    findNavController().navigate(R.id.navigate_to_scan_login)
                }
                else -> {}
            }
        }

        viewModel.toastEventLiveData.observe(viewLifecycleOwner){
            ToastUtils.show(it, requireActivity())
        }

        SpannableLinkText(
            requireContext(), binding.userAgreementText,
            7,
            15,
            R.color.color_link_1,
            CubeUserPrivacy.getUserAgreementUrl(),
            getString(R.string.account_title_agreement),
        ).buildStyle()

        SpannableLinkText(
            requireContext(), binding.userAgreementText,
            17,
            24,
            R.color.color_link_1,
            CubeUserPrivacy.getUserPrivacyUrl(),
            getString(R.string.account_title_policy),
        ).buildStyle()

        // GONE removes the tips text from layout rather than only hiding it.
        binding.tvLoginMobileTopTips.visibility = if (AccountUiSettings.INSTANCE.isNeedShowTipsText()) View.VISIBLE else View.GONE
    }
}

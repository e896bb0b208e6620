/*
 * Shows a page that lets a logged-in user unbind the car's system account, using the BindViewModel
 * shared across the activity. When the view is created, the fragment puts the view model into
 * system-account, unbind-car mode and then reacts to bindState. A successful unbind shows a toast,
 * notifies CarAccountManager and closes the activity, while either login state navigates to the
 * login selection page. checkIfLogin waits up to about three seconds for AccountManager to finish
 * initializing, then sets LOGIN_SELECT if no one is logged in, which the bindState observer turns
 * into navigation. Page entry and time on page are reported through CubeAppLogger.
 */
package com.bytedance.auto.lite.account.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.CarAccountManager
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.account.data.Message
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.databinding.AcUnbindSystemBinding
import com.bytedance.auto.lite.account.ui.vm.BindViewModel
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class UnbindSystemAccountFragment : Fragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so state set here is shared
     * with other fragments hosted in the same activity.
     */
    private val viewModel: BindViewModel by activityViewModels()

    private var _binding: AcUnbindSystemBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Filled from the "from" argument and left empty when it is absent; only the value "internal"
     * changes behavior, in the notifyBindStatusChange call.
     */
    private var from: String = ""
    /**
     * Set in onStart and subtracted in onStop, so each report covers one visible span in
     * milliseconds; elapsedRealtime is unaffected by wall-clock changes.
     */
    private var pageEnterTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ac_unbind_system,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        pageEnterTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        // If onStop runs before any onStart, pageEnterTime is still 0 and the duration equals the
        // time since boot.
        CubeAppLogger.report2("stay_page") {
            it.put("page_name", "AccountSystemUnbind")
            it.put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        from = arguments?.getString("from") ?: ""
        CubeLogger.d(TAG, "onViewCreated(),from=$from")

        binding.titleLayout.titleText.setText(R.string.account_title_unbind_account)
        binding.titleLayout.closeBtn.setImageResource(R.drawable.ic_close_normal)
        binding.titleLayout.closeBtn.setOnClickListener {
            activity?.finish()
        }
        // Passing the fragment as owner makes the callback active only while this fragment is at
        // least started, and routes back presses through the same close handler.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            binding.titleLayout.closeBtn.performClick()
        }

        binding.viewModel = viewModel
        binding.bindThirdLayout.viewModel = viewModel

        // Layout expressions only update from LiveData when a lifecycle owner is set, and the
        // included bindThirdLayout has its own binding, so it needs its own owner.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.bindThirdLayout.lifecycleOwner = viewLifecycleOwner

        //只显示解绑车机的UI
        viewModel.setAccountType(AccountType.System)
        // Both calls run every time the view is created, so the state is reset to
        // UNBIND_CAR_ACCOUNT, which the observer below leaves unhandled.
        viewModel.setBindState(StateAction.UNBIND_CAR_ACCOUNT)

        // Tying the observer to viewLifecycleOwner removes it in onDestroyView, before the binding
        // is cleared.
        viewModel.bindState.observe(viewLifecycleOwner) {
            when (it) {
                StateAction.UNBIND_SUCCESS -> {
                    ToastUtils.show(
                        getString(R.string.account_unbind_success),
                        requireContext()
                    )
                    // The second argument is true unless the page was opened with from equal to
                    // "internal", including when from is empty.
                    CarAccountManager.notifyBindStatusChange(false, from != "internal")
                    activity?.finish()
                }
                // Both states lead to the select-login destination, passing UNBIND_CAR_ACCOUNT by
                // its enum name under the "action" key.
                StateAction.SCAN_LOGIN, StateAction.LOGIN_SELECT -> {
                    ToastUtils.show(R.string.account_unbind_login_toast, requireContext())
                    //跳转到登录页
                    findNavController().navigate(
                        R.id.navigate_to_select_login,
                        bundleOf("action" to StateAction.UNBIND_CAR_ACCOUNT.name)
                    )
                }
                else -> {

                }
            }
        }

        // Every emitted message opens a new dialog whose title is the message text and whose only
        // button label comes from account_bind_ok.
        viewModel.message.observe(viewLifecycleOwner) {
            val dialog = DefaultDialog(requireActivity())
            dialog.setTitle(it.message)
            dialog.setLeftTextRes(R.string.account_bind_ok)
            dialog.show()
        }

        checkIfLogin()

        CubeAppLogger.report2("enter_page") {
            it.put("page_name", "AccountSystemUnbind")
            it.put("enter_from_page", "SystemUserCenter")
        }
    }

    private fun checkIfLogin() {
        lifecycleScope.launch {
            var retry = 0
            // Polls at most 6 times, 500 ms apart, keeping the root hidden for about 3 s at most;
            // after that the page is shown and the login check runs even if initialization has not
            // finished.
            while (retry < 6 && !AccountManager.instance().initDone()) {
                binding.root.visibility = View.INVISIBLE
                ++retry
                delay(500)
            }
            binding.root.visibility = View.VISIBLE
            if (!AccountManager.instance().isLogin()) {
                //如果没有登录，跳转到登录页
                CubeLogger.d(TAG, "checkIfLogin(), not login, goto login")
                // The bindState observer reacts to LOGIN_SELECT by navigating to the login
                // selection page.
                viewModel.setBindState(StateAction.LOGIN_SELECT)
            }
        }
    }

    companion object {
        private const val TAG = "UnbindSystemAccountFragment"
    }
}

/*
 * Shows the screen that binds the car's system account and drives its layout from the
 * activity-scoped BindViewModel. On view creation it puts the view model into system-account bind
 * mode. It then reacts to bindState: on success it finishes after a delayed CarAccountManager
 * notification, and when login is needed it routes to login selection. A startup coroutine hides
 * the page while account init is pending, and page-enter and stay-duration events are reported.
 */
package com.bytedance.auto.lite.account.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.CarAccountManager
import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.account.data.StateAction
import com.bytedance.auto.lite.account.databinding.AcBindSystemBinding
import com.bytedance.auto.lite.account.ui.vm.BindViewModel
import com.bytedance.auto.lite.account.utils.SpannableLinkText
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindSystemAccountFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: AcBindSystemBinding? = null

    private val binding: AcBindSystemBinding
        get() = _binding!!

    private val viewModel: BindViewModel by activityViewModels()

    /**
     * Elapsed-realtime stamp taken in onStart; onStop subtracts it to get the stay duration in
     * milliseconds.
     */
    private var pageEnterTime = 0L

    /**
     * Read from the "from" argument. Any value other than "internal", including the empty default,
     * makes the success notification pass true as its second flag.
     */
    var from: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.ac_bind_system, container, false)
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
        CubeAppLogger.report2("stay_page") { json ->
            json.put("page_name", "AccountSystemBind")
            json.put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        from = arguments?.getString("from") ?: ""

        CubeLogger.d(TAG, "onViewCreated(),from=$from")
        binding.titleLayout.run {
            titleText.setText(R.string.account_title_bind_account)
            closeBtn.setImageResource(R.drawable.ic_close_normal)
            closeBtn.setOnClickListener { activity?.finish() }
        }
        // A back press acts exactly like the close button and finishes the activity; the callback
        // is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            binding.titleLayout.closeBtn.performClick()
        }

        binding.viewModel = viewModel
        binding.bindThirdLayout.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The included third-party layout has its own binding, so it needs the view model and
        // lifecycle owner set separately before its LiveData bindings update.
        binding.bindThirdLayout.lifecycleOwner = viewLifecycleOwner

        viewModel.setAccountType(AccountType.System)
        viewModel.setBindState(StateAction.BIND_CAR_ACCOUNT)


        SpannableLinkText(
            requireContext(), binding.confirmNotice,
            7, 15, R.color.color_link_1, CubeUserPrivacy.getCarAccountBindUrl(),
            getString(R.string.account_title_car_agreement)
        ).buildStyle()

        viewModel.bindState.observe(viewLifecycleOwner) { it ->
            when (it) {
                StateAction.BIND_SUCCESS -> {
                    ToastUtils.show(getString(R.string.account_bind_success), requireContext())
                    // GlobalScope keeps the 1.5 s delay and the notification running even if the
                    // fragment is destroyed meanwhile. The finish step is then launched in
                    // lifecycleScope, which does not run it once the fragment's lifecycle has
                    // ended.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(1500L)
                        CarAccountManager.notifyBindStatusChange(true, from!="internal")

                        lifecycleScope.launch(Dispatchers.Main) {
                            activity?.finish()
                        }
                    }
                }
                // Both login-required states send the user to login selection and pass
                // BIND_CAR_ACCOUNT's name as "action" in the bundle.
                StateAction.SCAN_LOGIN, StateAction.LOGIN_SELECT -> {
                    ToastUtils.show(R.string.account_bind_login_toast, requireContext())
                    findNavController().navigate(
                        R.id.navigate_to_select_login,
                        bundleOf("action" to StateAction.BIND_CAR_ACCOUNT.name)
                    )
                }
                else -> {}
            }
        }

        viewModel.message.observe(viewLifecycleOwner) {
            val dialog = DefaultDialog(requireActivity())
            dialog.setTitle(it.message)
            dialog.setLeftTextRes(R.string.account_bind_ok)
            dialog.show()
        }

        checkIfLogin()

        CubeAppLogger.report2("enter_page") { json ->
            json.put("page_name", "AccountSystemBind")
            json.put("enter_from_page","SystemUserCenter")
        }
    }

    // Waits up to six times 500 ms for account init, then asks for login if needed.
    private fun checkIfLogin() {
        // Runs at most six checks. Example: if init finishes at 1.2 s, the checks at 0, 0.5 and
        // 1.0 s fail and the one at 1.5 s breaks. If init never finishes, the page is shown after
        // about 3 s anyway.
        lifecycleScope.launch {
            for (i in 0..5) {
                if (!AccountManager.instance().initDone()) {
                    binding.root.visibility = View.INVISIBLE
                    delay(500)
                } else {
                    break
                }
            }
            binding.root.visibility = View.VISIBLE

            // Login is checked even if init never completed. When the user is not logged in,
            // LOGIN_SELECT is set, and the bindState observer turns it into navigation to login
            // selection.
            if (!AccountManager.instance().isLogin) {
                viewModel.setBindState(StateAction.LOGIN_SELECT)
            }
        }
    }

    companion object {
        private const val TAG = "BindSystemAccountFragment"
    }
}

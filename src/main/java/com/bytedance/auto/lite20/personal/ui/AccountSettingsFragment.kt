/*
 * Shows the account management screen: the logged-in mobile number, a non-scrolling list of
 * partner accounts that can be bound or unbound, a log-off entry and a back button. Each resume
 * reloads the list through AccountSettingsViewModel, whose accountBindList LiveData refills the
 * adapter. An unbind confirmed in the dialog goes through the view model, and its unbindStatus
 * result shows a toast and, on success, reloads the list again. A separate reporter view model
 * records page creation, entry and exit from onCreate, onResume and onPause.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.data.Account
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.adapter.PartnerAccountAdapter
import com.bytedance.auto.lite20.personal.databinding.PersonalAccountSettingsFragmentBinding
import com.bytedance.auto.lite20.personal.vm.AccountSettingsViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterFactory
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterModel
import com.bytedance.auto.lite20.personal.widget.AccountSettingsItemDecoration

class AccountSettingsFragment : BaseFragment() {
    companion object {
        private const val TAG = "PersonalAccountSettingsFragment"
    }

    private lateinit var mAccountAdapter: PartnerAccountAdapter

    private var _binding: PersonalAccountSettingsFragmentBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that span throws.
     */
    private val mBinding get() = _binding!!

    internal val viewModel: AccountSettingsViewModel by viewModels()
    /**
     * Built lazily with a factory carrying the two page names and scoped to this fragment, so
     * createPage, enterPage and exitPage all reach the same instance.
     */
    private val eventReport: PersonalEventReporterModel by lazy {
        ViewModelProvider(
            this,
            PersonalEventReporterFactory("AccountManagement", "PersonalHome")
        )[PersonalEventReporterModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventReport.createPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalAccountSettingsFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-held adapter from the destroyed list before the binding is
        // released; initView creates a fresh adapter for the next view.
        _binding?.rvAccountList?.adapter = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        eventReport.exitPage()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again whenever the page returns to the
        // foreground; the result arrives through accountBindList in observe().
        viewModel.loadAccountList()
        eventReport.enterPage()
    }

    private fun initView() {
        val userInfo = AccountManager.instance().userInfo

        mAccountAdapter = PartnerAccountAdapter()
        // The position indexes the adapter's current content, which observe() replaces on each
        // emission; the cast expects every entry to be an Account.
        mAccountAdapter.setOnItemClickListener { _, position ->
            val account =
                mAccountAdapter.getContentList()[position] as Account

            // Status "1" opens a confirmation dialog whose left button unbinds; any other status
            // starts a bind instead.
            if (account.status == "1") {
                // unbind
                DefaultDialog(requireActivity()).apply {
                    setTitle(getString(R.string.personal_account_unbind_confirm))
                    setMessage(
                        getString(
                            R.string.personal_account_unbind_toutiao_warning,
                            account.platformName
                        )
                    )
                    setLeftTextRes(R.string.personal_account_unbind_check)
                    setLeftAction {
                        // The outcome comes back through unbindStatus, handled in observe().
                        viewModel.unbindAccount(account)
                    }
                    setEnableRightBtn(true)
                    show()
                }
            } else {
                // Type "oem" binds with the literal id "oem"; any other type passes its
                // platformId, e.g. platformId "42" binds "42".
                val bindId = if (account.platformType != "oem") account.platformId else "oem"
                AccountManager.instance().bind(bindId)
            }
        }

        with(mBinding.rvAccountList) {
            // Vertical scrolling is disabled, so the parent layout must give room for every row.
            layoutManager = object : LinearLayoutManager(this@AccountSettingsFragment.context) {
                override fun canScrollVertically() = false
            }

            // Shows the mobile number only when userInfo is non-null and logged in; otherwise the
            // description is empty.
            mBinding.svMobile.setDescription(
                if (userInfo?.isLogin == true) userInfo.mobile else ""
            )

            adapter = mAccountAdapter
            addItemDecoration(AccountSettingsItemDecoration(requireContext()))
        }

        mBinding.svUnregister.setOnClickListener {
            AccountManager.instance().logoff()
        }

        // includeTitle is nullable in the binding, so the back button and title are set only when
        // the inflated layout contains it.
        mBinding.includeTitle?.btnBack?.setDebounceOnClickListener {
            findNavController().navigateUp()
        }

        mBinding.includeTitle?.tvTitle?.text =
            getString(R.string.personal_func_account_management)
    }

    private fun observe() {
        // Tied to viewLifecycleOwner, so these observers stop with the view and are registered
        // again for each new view from onViewCreated.
        viewModel.accountBindList.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "load3rdAccountList result list = $it")
            mAccountAdapter.setContentList(it, false, true)
        }

        viewModel.unbindStatus.observe(viewLifecycleOwner) {
            // Success reloads the list so the account's new status shows; failure only shows a
            // toast.
            if (it) {
                ToastUtils.show(R.string.personal_account_unbind_success, context)
                viewModel.loadAccountList()
            } else {
                ToastUtils.show(R.string.personal_account_unbind_failed, context)
            }
        }
    }
}

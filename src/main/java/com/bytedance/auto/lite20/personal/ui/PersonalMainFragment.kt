/*
 * Runs the personal home screen: a user header with avatar, name, description and a login/logout
 * button, plus a list of entrances for likes, collections, history, account settings, cache
 * cleaning and settings. onCreateView inflates the binding and hands the entrance list to the
 * layout. onViewCreated wires the click handlers, subscribes to account events and fills the
 * header. Each onResume reads the cache size off the main thread and writes it into the
 * clean-cache entry. Entrance clicks pass through handClick, which sends some pages through a
 * login check first. The binding and both cache subscriptions live only between onCreateView and
 * onDestroyView.
 */
package com.bytedance.auto.lite20.personal.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.CarAccountManager
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalMainFragmentBinding
import com.bytedance.auto.lite20.personal.utils.cleanCache
import com.bytedance.auto.lite20.personal.utils.formatSize
import com.bytedance.auto.lite20.personal.utils.getCacheSize
import com.bytedance.auto.lite20.personal.vm.AccountInfoViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterFactory
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterModel
import com.bytedance.auto.lite20.personal.widget.PersonalEntranceLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class PersonalMainFragment : BaseFragment() {

    companion object {
        private const val TAG = "PersonalMainFragment"
    }

    private var _binding: PersonalMainFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view access must stay inside
     * that window.
     */
    private val binding: PersonalMainFragmentBinding get() = _binding!!

    /**
     * Refers to AccountInfoViewModel itself rather than getting an instance from a
     * ViewModelProvider.
     */
    private val accountInfoVm by lazy {
        AccountInfoViewModel
    }

    private val navController by lazy {
        findNavController()
    }
    private val eventReport by lazy {
        // Built through the factory with the labels "PersonalHome" and "Main" and scoped to this
        // fragment; it is first touched in onCreate.
        ViewModelProvider(this, PersonalEventReporterFactory("PersonalHome", "Main")).get(
            PersonalEventReporterModel::class.java
        )
    }

    private val entrances by lazy {
        // Read once; updateCacheWidget later finds the PAGE_CLEAN item in this same list and sets
        // its extra.
        PersonalPages.getPersonalEntrances()
    }

    // Whether the platform asks to unbind the system account when logging out
    private val unbindWhenLogout by lazy {
        // With no account adapter this is false, so logging out never tries to unbind the system
        // account.
        PlatformLoader.platform.accountAdapter?.unbindWhenLogout() ?: false
    }

    private var mReadCacheDisposable: Disposable? = null
    private var mCleanCacheDisposable: Disposable? = null

    private var mLogoutConfirmDialog: DefaultDialog? = null

    /**
     * Any earlier clean is disposed, then cleanCache runs on the io scheduler. Back on the main
     * thread a toast is shown and updateCacheWidget re-reads the size, so the entry shows the size
     * left after cleaning.
     */
    private fun clearCache() {
        mCleanCacheDisposable?.dispose()
        mCleanCacheDisposable = Observable.create<Boolean> {
            cleanCache()
            it.onNext(true)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                ToastUtils.show(R.string.personal_setting_cache_clean_complete, context)
                updateCacheWidget()
            }
    }

    /**
     * When logged in, the action runs unless checkDouyinBind asks for a Douyin bind check that
     * fails: UNKONWN shows a toast and reloads the status, UNBIND starts binding, and in both
     * cases the action is dropped. When not logged in, the action is dropped and the non-direct
     * login flow starts.
     */
    private fun doActionOrLogin(
        checkDouyinBind: Boolean = false,
        action: () -> Unit
    ) {
        if (AccountManager.instance().isLogin) {
            if (checkDouyinBind) {
                CubeLogger.d(TAG, "douyin bind status:${accountInfoVm.dyBindStatusData.value}")
                when (accountInfoVm.dyBindStatusData.value) {
                    AccountInfoViewModel.BINDSTATUS.UNKONWN -> {
                        ToastUtils.show(R.string.personal_load_exception, context)
                        accountInfoVm.loadDouyinBindStatus()
                        return
                    }
                    AccountInfoViewModel.BINDSTATUS.UNBIND -> {
                        AccountManager.instance().bind(AccountType.DouYin.platform)
                        return
                    }
                    else -> {
                    }
                }
            }

            action.invoke()
        } else {
            login(false)
        }
    }

    /**
     * Entrance clicks use direct = false and go through AccountManager.login with the source
     * "PersonalHome". The header button uses direct = true and opens the login deep link.
     */
    private fun login(direct: Boolean) {
        if (!direct) {
            AccountManager.instance().login("PersonalHome")
        } else {
            AccountManager.instance()
                .startActivity("byted://link/login?from=PersonalHome")
        }
    }

    private fun logout() {
        // The dialog is built on first use and reused, so later calls only show it again.
        if (mLogoutConfirmDialog == null) {
            mLogoutConfirmDialog = DefaultDialog(
                requireActivity(),
                getString(R.string.personal_account_logout),
                getString(R.string.personal_account_logout_warning),
                R.string.personal_account_logout_confirm,
                clickRight = {
                    if (unbindWhenLogout && CarAccountManager.hasBind) {
                        CubeLogger.d(TAG, "unbind system account before logout.")
                        // Unbinding happens before logout. A bind-status change is sent only when
                        // the unbind succeeds.
                        AccountManager.instance()
                            .unbind(AccountType.System.platform, -1) { result ->
                                CubeLogger.d(TAG, "unbind system account result: $result")
                                if (result) {
                                    CarAccountManager.notifyBindStatusChange(false)
                                }
                                // Runs for both results, so a failed unbind still logs the user
                                // out.
                                AccountManager.instance().logout()
                            }
                    } else {
                        AccountManager.instance().logout()
                    }
                },
                cancelable = true
            )
        }
        mLogoutConfirmDialog?.show()
    }

    private fun handClick(it: PersonalPages.Page) {
        // These three pages share one media fragment, which receives the page name under the key
        // "pageType".
        if (it == PersonalPages.PAGE_LIKE || it == PersonalPages.PAGE_COLLECT || it == PersonalPages.PAGE_HISTORY) {
            doActionOrLogin {
                navController.navigate(
                    R.id.personal_media_fragment, bundleOf(
                        "pageType" to it.pageName
                    )
                )
            }
        } else if (it == PersonalPages.PAGE_ACCOUNT) {
            doActionOrLogin(
                action = {
                    navController.navigate(R.id.personal_account_settings_fragment)
                }
            )
        } else if (it == PersonalPages.PAGE_CLEAN) {
            //clear cache
            clearCache()
        } else if (it == PersonalPages.PAGE_SETTING) {
            navController.navigate(R.id.personal_settings_fragment)
        } else {
            CubeLogger.d(TAG, "click unknown item:$it")
        }
    }

    /**
     * isLogin is nullable; comparing with true makes a missing user count as logged out, so all
     * fields get their logged-out values.
     */
    private fun initUserView() {
        val user = AccountManager.instance().getUserInfo()
        val isLogin = user?.isLogin
        binding.btAction.setBackgroundResource(if (isLogin == true) R.drawable.base_btn_secondary_bg else R.drawable.base_btn_accent_bg )
        binding.btAction.setTextColor(
            binding.btAction.resources.getColor(
                if (isLogin == true) R.color.base_btn_text_secondary_color else R.color.base_btn_text_accent_color,
                null
            )
        )
        binding.btAction.setText(if (isLogin == true) R.string.personal_account_logout else R.string.personal_account_login)
        binding.tvDesc.setText(if (isLogin == true) R.string.personal_account_logined_commend else R.string.personal_account_login_commend)
        // Cleared when logged out so an earlier user's name does not stay on screen.
        binding.tvName.text = if (isLogin == true) user?.screenName else ""
        if (isLogin == true) {
            // Loads with the application context into a circular crop. The default avatar is used
            // as placeholder and on load failure.
            Glide
                .with(requireContext().applicationContext)
                .load(user?.avatarImage)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.drawable.uishell_default_avatar)
                .error(R.drawable.uishell_default_avatar)
                .apply(RequestOptions().circleCrop())
                .into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageResource(R.drawable.uishell_default_avatar)
        }
    }

    /**
     * Called from onViewCreated, so a view lifecycle owner already exists here.
     */
    private fun observe() {
        // Observe with the view lifecycle when there is one, otherwise forever
        val accountEventUnSticky = GlobalData.accountEventUnSticky
        val accountOwner: LifecycleOwner? = viewLifecycleOwner
        if (accountOwner != null) {
            accountEventUnSticky.observe(accountOwner) { pair ->
                if (pair.second) {
                    initUserView()
                }
            }
        } else {
            accountEventUnSticky.observeForever { pair ->
                if (pair.second) {
                    initUserView()
                }
            }
        }

        val bindEventUnSticky = GlobalData.bindEventUnSticky
        val bindOwner: LifecycleOwner? = viewLifecycleOwner
        if (bindOwner != null) {
            bindEventUnSticky.observe(bindOwner) { pair ->
                if (pair.second) {
                    // Bind events are only logged on this page.
                    CubeLogger.d(TAG, "personal main page,bindEvent:${pair.first} ")
                }
            }
        } else {
            bindEventUnSticky.observeForever { pair ->
                if (pair.second) {
                    CubeLogger.d(TAG, "personal main page,bindEvent:${pair.first} ")
                }
            }
        }

        // The Douyin bind status is only logged here; doActionOrLogin reads its current value
        // directly.
        accountInfoVm.dyBindStatusData.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "personal main page ,douyin bind status:$it")
        }
    }

    private fun registerListener() {
        // Tied to this fragment's lifecycle, so the system back key pops the back stack the same
        // way as the title back button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
        binding.includeTitle.btnBack.setDebounceOnClickListener {
            findNavController().popBackStack()
        }
        // The ByteCast button is visible only when the platform enables it, and it opens its page
        // through a deep link.
        if (PersonalPages.isShowByteCast()) {
            binding.includeTitle.btnBytecast.visibility = View.VISIBLE
            binding.includeTitle.btnBytecast.setDebounceOnClickListener {
                val request = NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse("byted://byte_cast/guide"))
                    .build()
                navController.navigate(request)
            }
        } else {
            binding.includeTitle.btnBytecast.visibility = View.GONE
        }
        binding.btAction.setDebounceOnClickListener {
            // Reads the login state at click time, so one button switches between login and
            // logout.
            if (!AccountManager.instance().isLogin) {
                login(true)
            } else {
                logout()
            }
        }

        binding.entranceRecyclerView.setOnItemClickListener(object :
            PersonalEntranceLayout.OnItemClickListener {
            override fun onClick(page: PersonalPages.Page) {
                try {
                    // Clicks are handled only while this screen is the current destination. This
                    // drops repeated taps that arrive after a navigation has already started.
                    if (navController.currentDestination?.id == R.id.personal_main_fragment) {
                        handClick(page)
                    }
                } catch (e: IllegalArgumentException) {
                    // navigate throws IllegalArgumentException when it cannot resolve the target
                    // from the current destination. That case is reported at p2 priority under the
                    // Person business type and logged, and the click is ignored.
                    CubeNpth.reportCustomException(
                        ExceptionPriority.p2,
                        ExceptionBusinessType.Person,
                        "onClick",
                        "click item exception",
                        e
                    )
                    CubeLogger.e(TAG, "click item exception:$e")
                }
            }
        })
    }

    private fun updateCacheWidget() {
        // Any read still running is disposed so only the newest result reaches the entry.
        mReadCacheDisposable?.dispose()
        mReadCacheDisposable = Observable.create<String> {
            // getCacheSize and formatSize run on the io scheduler. Only the formatted string
            // crosses to the main thread.
            it.onNext(formatSize(getCacheSize()))
            it.onComplete()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // first throws if PAGE_CLEAN is missing from the entrance list.
                entrances.first { item ->
                    item == PersonalPages.PAGE_CLEAN
                }.apply {
                    this.extra = it
                    binding.entranceRecyclerView.updatePageDesc(PersonalPages.PAGE_CLEAN)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported once per fragment instance, unlike enter/exit, which follow resume and pause.
        eventReport.createPage()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalMainFragmentBinding
            .inflate(inflater, container, false)
        // Lets data-bound expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.entranceRecyclerView.setDatas(entrances)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed and dropped only if it is showing; a hidden dialog is kept. Both
        // subscriptions are disposed so no callback reaches the binding after it is cleared.
        _binding = null
        if (mLogoutConfirmDialog?.isShowing() == true) {
            mLogoutConfirmDialog?.dismiss()
            mLogoutConfirmDialog = null
        }
        mReadCacheDisposable?.dispose()
        mCleanCacheDisposable?.dispose()

    }

    override fun onPause() {
        super.onPause()
        // Paired with enterPage in onResume, so each visible stretch is reported as one enter and
        // one exit.
        eventReport.exitPage()
    }

    override fun onResume() {
        super.onResume()
        eventReport.enterPage()
        // The cache size is read again on every resume, for example after returning from another
        // screen.
        updateCacheWidget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are set up before the first header fill, so account events after
        // this point also refresh the header.
        registerListener()
        observe()
        initUserView()
    }

}

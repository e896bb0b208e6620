/*
 * Shows a personal-page card for liked or collected Douyin content inside a ConstraintLayout root,
 * with the card's column count cached per orientation in a view model scoped to the personal-flow
 * nav graph. The card is added at most once per view: right away when a count is cached or the
 * root is already measured, otherwise after a global layout pass gives the root a positive width.
 * On like and collect pages the bind status and token expiry are checked first, and the view
 * switches between the card, a bind prompt and an error view. Logout pops the back stack and
 * unbind re-runs the status check. Tab enter and exit events go to a view model owned by the
 * parent fragment when the media page has more than one tab.
 */
package com.bytedance.auto.lite20.personal.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.event.AccountEvent
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.personal.PageTab
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalDouyinContentBinding
import com.bytedance.auto.lite20.personal.vm.AccountInfoViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalBaseViewPagerViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalDouyinContentViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterModel
import com.bytedance.awemeopen.biz.carplay.card.base.FragmentStateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.mycollect.MyCollectCard
import com.bytedance.awemeopen.biz.carplay.card.entrycard.myfond.MyFondCard
import kotlin.math.max
import kotlin.math.min

class PersonalDouyinContentFragment : BaseFragment() {
    companion object {
        private const val ARG_PARAM_TYPE = "type"
        private const val TAG = "PersonalDouyinContentFragment"
        /**
         * The type may be null; onViewCreated reads it back and turns null into an empty string.
         */
        fun newInstance(type: String?): PersonalDouyinContentFragment {
            return PersonalDouyinContentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM_TYPE, type)
                }
            }
        }
    }


    private var type: String = ""
    private var _binding: PersonalDouyinContentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window fails
     * checkNotNull with an IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private val accountInfoVm by lazy { AccountInfoViewModel }

    /**
     * The last token-expiry value seen by the observer, null until the first emission;
     * checkDouyinExpires becomes true on the first emission that differs from it.
     */
    private var douYinExpires: Boolean? = null
    private var checkDouyinExpires = false

    /**
     * True only for the collect and like pages; it decides whether initView adds the card at once
     * or observe drives it through the bind-status flow.
     */
    private val checkDouyinStatus by lazy { pageName == PersonalPages.PAGE_COLLECT.pageName || pageName == PersonalPages.PAGE_LIKE.pageName }

    /**
     * Resolved from the parent fragment's ViewModelStore, so requireParentFragment throws if this
     * fragment has no parent.
     */
    private val eventReport by lazy { ViewModelProvider(requireParentFragment())[PersonalEventReporterModel::class.java] }
    private val navGraphId = R.id.navigation_personal_flow

    /**
     * The back stack entry of the personal-flow nav graph, so view models taken from its store are
     * shared by fragments in that graph and keep cached column counts while the graph stays on the
     * stack.
     */
    private val mViewModelBackStackEntry by lazy {
        findNavController().getBackStackEntry(navGraphId)
    }
    private val mViewModel: PersonalBaseViewPagerViewModel by createViewModelLazy(
        PersonalBaseViewPagerViewModel::class,
        storeProducer = {
            mViewModelBackStackEntry.viewModelStore
        },
        factoryProducer = {
            mViewModelBackStackEntry.defaultViewModelProviderFactory
        }
    )

    private val mDyBackStackEntry by lazy {
        findNavController().getBackStackEntry(navGraphId)
    }
    private val mDyViewModel: PersonalDouyinContentViewModel by createViewModelLazy(
        PersonalDouyinContentViewModel::class,
        storeProducer = {
            mDyBackStackEntry.viewModelStore
        },
        factoryProducer = {
            mDyBackStackEntry.defaultViewModelProviderFactory
        }
    )


    /**
     * Only the Douyin tab type gives "Douyin"; any other type reports the literal string "null".
     */
    private val eventTabName: String
        get() {
            return if (type == PageTab.TAB_DOUYIN.tab) "Douyin" else "null"
        }

    /**
     * Read once on first access and empty when there is no media page, so later changes to
     * mediaPage are not picked up.
     */
    private val pageName by lazy {
        mViewModel.mediaPage?.pageName.orEmpty()
    }
    private val hasMoreTabs by lazy {
        val tabs = mViewModel.mediaPage?.tabs?.size ?: 0
        tabs > 1
    }

    /**
     * Captured on first access and not refreshed here; it falls back to portrait when the fragment
     * has no context.
     */
    private val orientation by lazy {
        context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
    }

    private val itemWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.personal_list_douyin_standard_width)
    }
    private val douyinColMax by lazy {
        resources.getInteger(R.integer.douyin_item_col_max_count)
    }
    private val douyinColMin by lazy {
        resources.getInteger(R.integer.douyin_item_col_min_count)
    }

    /**
     * A negative cached count means none is stored, so one is derived from the root's measured
     * width and clamped to the min and max resources. For example, if getItemColumns returned 7
     * with bounds 2 and 5, max gives 7 and min gives 5, which is then cached for this orientation.
     */
    private fun addDoiyinView() {
        if (hasAddDouyin) {
            return
        }
        var colCount = mDyViewModel.getColCount(orientation)
        if (colCount < 0) {
            val col = UiManager.viewItemAdapter
                .getItemColumns(
                    itemWidth,
                    binding.douyinRoot.measuredWidth
                )
            colCount = max(col, douyinColMin)
            colCount = min(colCount, douyinColMax)
            mDyViewModel.updateColCount(orientation, colCount)
        }
        CubeLogger.d(
            TAG,
            "addDoiyinView page:$pageName, type:$type,colCount:$colCount"
        )
        // A page other than like or collect gives no card; the root is still cleared and
        // hasAddDouyin is still set, so nothing is retried.
        val mView: View? = when (pageName) {
            PersonalPages.PAGE_LIKE.pageName -> {
                createDouyinLike(colCount)
            }

            PersonalPages.PAGE_COLLECT.pageName -> {
                createDouyinCollect(colCount)
            }

            else -> {
                null
            }
        }

        val douLayoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        douLayoutParams.startToStart = MATCH_CONSTRAINT
        douLayoutParams.topToTop = MATCH_CONSTRAINT
        // Clearing first means the root never holds more than the one card added here.
        binding.douyinRoot.removeAllViews()
        mView?.let { binding.douyinRoot.addView(it, douLayoutParams) }
        hasAddDouyin = true
    }

    /**
     * Stops the card from being added twice, whether tryAddDouyin and the layout listener both
     * fire or showDouyin runs again; onDestroyView resets it so a new view gets its card.
     */
    @Volatile
    private var hasAddDouyin: Boolean = false

    /**
     * The listener removes itself once the root has a positive width, and onDestroyView also
     * removes it.
     */
    private fun addViewTreeObserver() {
        binding.douyinRoot.viewTreeObserver.addOnGlobalLayoutListener(
            viewGlobalLayoutListener
        )
    }

    /**
     * The card gets the fragment's state and lifecycle wrapper, the page name and the column count
     * in its UIParams.
     */
    private fun createDouyinCollect(colCount: Int): View {
        return MyCollectCard.create(
            requireContext(),
            FragmentStateAndLifecycle(this),
            pageName,
            UIParams().apply {
                column = colCount
            }
        )
    }

    private fun createDouyinLike(colCount: Int): View {
        return MyFondCard.create(
            requireContext(),
            FragmentStateAndLifecycle(this),
            pageName,
            UIParams().apply {
                column = colCount
            }
        )
    }

    /**
     * Sets the layout that showCustomView inflates in showBindDouyin.
     */
    private fun customizeLoadingView() {
        with(binding.douyinLoading) {
            setCustomView(R.layout.personal_state_bind_douyin)
            setLoadingBackgroundColor(R.color.color_transparent)
        }
    }

    /**
     * On like and collect pages the card is added later, through showDouyin once the bind status
     * is BIND.
     */
    private fun initView() {
        if (!checkDouyinStatus) {
            tryAddDouyin()
        }
    }

    private fun observe() {
        // In onViewCreated viewLifecycleOwner is set, so the lifecycle-bound observe branches are
        // the ones used.
        val accountEventUnSticky = GlobalData.accountEventUnSticky
        viewLifecycleOwner?.let { owner ->
            accountEventUnSticky.observe(owner) { pair ->
                if (pair.second && pair.first == AccountEvent.LOGOUT) {
                    findNavController().popBackStack()
                }
            }
        } ?: accountEventUnSticky.observeForever { pair ->
            if (pair.second && pair.first == AccountEvent.LOGOUT) {
                findNavController().popBackStack()
            }
        }
        val bindEventUnSticky = GlobalData.bindEventUnSticky
        viewLifecycleOwner?.let { owner ->
            bindEventUnSticky.observe(owner) { pair ->
                if (pair.second && pair.first == AccountEvent.UNBIND) {
                    showViewByDouyinBindStatus()
                }
            }
        } ?: bindEventUnSticky.observeForever { pair ->
            if (pair.second && pair.first == AccountEvent.UNBIND) {
                showViewByDouyinBindStatus()
            }
        }

        // Everything below runs only on like and collect pages.
        if (!checkDouyinStatus) return
        with(binding.douyinLoading) {
            setLoadingBackgroundColor(R.color.personal_container_bg)
            setOnErrorRetryListener {
                accountInfoVm.loadDouyinBindStatus()
            }
        }
        // Runs after the line above, so its transparent background replaces personal_container_bg.
        customizeLoadingView()
        // Renders from the current status before any observer fires.
        showViewByDouyinBindStatus()
        accountInfoVm.dyBindStatusData.observe(viewLifecycleOwner) {
            showViewByDouyinBindStatus()
        }

        // Reacts only when the expiry value changes. Because douYinExpires starts as null, the
        // first non-null emission counts as a change and enables the expiry check.
        GlobalData.douYinTokenExpires.observe(viewLifecycleOwner) {
            if (it != douYinExpires) {
                douYinExpires = GlobalData.douYinTokenExpires.value
                checkDouyinExpires = true
                showViewByDouyinBindStatus()
            }
        }

    }

    // Adds the card once the root has been measured.
    private val viewGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with a zero width are ignored and the listener stays registered until
            // a positive width arrives.
            if (binding.douyinRoot.measuredWidth > 0) {
                // The listener is removed before the card is added so that later layout passes do
                // not call back into addDoiyinView.
                removeViewTreeObserver()
                addDoiyinView()
            }
        }
    }

    private fun removeViewTreeObserver() {
        binding.douyinRoot.viewTreeObserver.removeOnGlobalLayoutListener(
            viewGlobalLayoutListener
        )
    }

    /**
     * The root is made INVISIBLE rather than GONE, so it keeps its measured width for a later
     * tryAddDouyin; the prompt's login_action button starts a Douyin bind through AccountManager.
     */
    private fun showBindDouyin() {
        CubeLogger.d(TAG, "showBindDouyin")
        binding.douyinRoot.visibility = View.INVISIBLE
        binding.douyinLoading.visibility = View.VISIBLE
        binding.douyinLoading.showCustomView()
            ?.let { customView ->
                customView.findViewById<View>(R.id.login_action)
                    .setOnClickListener {
                        AccountManager.instance().bind(AccountType.DouYin.platform)
                    }
            }

    }

    private fun showDouyin() {
        CubeLogger.d(TAG, "showDouyin")
        binding.douyinRoot.visibility = View.VISIBLE
        binding.douyinLoading.visibility = View.GONE
        // tryAddDouyin returns at once if the card is already in place, so repeated BIND updates
        // are cheap.
        tryAddDouyin()
    }

    private fun showError() {
        CubeLogger.d(TAG, "showError")
        binding.douyinRoot.visibility = View.INVISIBLE
        binding.douyinLoading.visibility = View.VISIBLE
        binding.douyinLoading.showError()
    }

    private fun showViewByDouyinBindStatus() {
        val status = accountInfoVm.dyBindStatusData.value.toString()
        CubeLogger.d(
            TAG,
            "showViewByDouyinBindStatus bind status:$status,checkDouyinToken:$checkDouyinExpires" +
                    " ,douYinToken:${GlobalData.douYinTokenExpires.value}"
        )
        // A null status falls through to the empty else branch and leaves the current view as it
        // is.
        when (accountInfoVm.dyBindStatusData.value) {
            AccountInfoViewModel.BINDSTATUS.BIND -> {
                // An expired token asks for rebinding only after an expiry change was observed
                if (checkDouyinExpires && GlobalData.douYinTokenExpires.value == true) {
                    showBindDouyin()
                } else {
                    showDouyin()
                }
            }

            AccountInfoViewModel.BINDSTATUS.UNBIND -> showBindDouyin()
            // The error view's retry listener, set in observe, reloads the bind status, and that
            // update comes back here through the dyBindStatusData observer.
            AccountInfoViewModel.BINDSTATUS.UNKONWN -> showError()
            else -> {}
        }
    }

    /**
     * Adds the card right away when a column count is cached or the root is measured,
     * otherwise waits for the next layout pass.
     */
    private fun tryAddDouyin() {
        // A positive cached count lets the card be added before layout; a cached count of zero
        // still waits for measurement.
        if (mDyViewModel.getColCount(orientation) > 0 ||
            binding.douyinRoot.measuredWidth > 0
        ) {
            addDoiyinView()
        } else {
            addViewTreeObserver()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalDouyinContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the binding is cleared, because removeViewTreeObserver
        // reads binding.
        removeViewTreeObserver()
        _binding = null
        // Resetting this lets the next view created by this fragment instance add its card again.
        hasAddDouyin = false
    }

    override fun onPause() {
        super.onPause()
        // Paired with enterTab in onResume; both are skipped when the page has at most one tab.
        if (hasMoreTabs) {
            eventReport.exitTab(eventTabName)
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasMoreTabs) {
            eventReport.enterTab(eventTabName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // type must be set before initView and observe, because eventTabName and the log messages
        // read it.
        type = arguments?.getString(ARG_PARAM_TYPE) ?: ""
        initView()
        observe()
    }
}

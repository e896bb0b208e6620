/*
 * Shows a paged list backed by a PersonalBaseListViewModel and turns the view model's LoadMessage
 * stream into loading, empty, error and bind-prompt states on the contentLoading view. Subclasses
 * supply the view model, adapter and layout manager. onCreateView wires the RecyclerView and
 * refresh layout. onViewCreated restores scroll position and subscribes to list, message, account
 * and bind events. onDestroyView saves the scroll position before the binding is cleared. Every
 * fetch goes through loadData, which can first check the Douyin bind status.
 */
package com.bytedance.auto.lite20.personal.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.account.data.AccountType
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.ui.BaseViewHolder
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.personal.LoadMessage
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalBaseListFragmentBinding
import com.bytedance.auto.lite20.personal.vm.AccountInfoViewModel
import com.bytedance.auto.lite20.personal.vm.AccountInfoViewModel.BINDSTATUS
import com.bytedance.auto.lite20.personal.vm.PersonalBaseListViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalBaseViewPagerViewModel

abstract class PersonalBaseListFragment<T, VM : PersonalBaseListViewModel<T>> : BaseFragment() {

    private var _binding: PersonalBaseListFragmentBinding? = null
    /**
     * Throws outside the view lifecycle, because _binding is null before onCreateView and after
     * onDestroyView.
     */
    protected val binding: PersonalBaseListFragmentBinding get() = _binding!!

    /**
     * Scoped to the navigation_personal_flow graph, so page reads the same instance as other
     * fragments in that graph.
     */
    private val mViewModel: PersonalBaseViewPagerViewModel by navGraphViewModels(R.id.navigation_personal_flow)
    protected abstract val viewModel: VM

    /**
     * The lazy block yields the AccountInfoViewModel object itself, so every fragment reads the
     * same bind-status state.
     */
    private val accountInfoVm: AccountInfoViewModel by lazy {
        AccountInfoViewModel
    }

    /**
     * Read in onCreateView, so a subclass must set it before the view is created. It also decides
     * whether handleLoadMessage finishes the refresh indicator.
     */
    protected open var mEnableContentRefresh = false

    protected val page: PersonalPages.Page
        get() = mViewModel.mediaPage!!

    private val mNoMoreTipsId = R.string.personal_no_more_tips

    /**
     * Kept across view recreation. onCreateView builds it only once, so the list contents outlive
     * a destroyed view.
     */
    protected lateinit var adapter: ListAdapter<T, out BaseViewHolder<T>>

    private val showToTopCount: Int by lazy {
        resources.getInteger(R.integer.personal_list_show_to_top_count)
    }

    abstract val layoutManager: RecyclerView.LayoutManager

    /**
     * Returning true makes loadData check the bind status before fetching while the list is empty.
     */
    open fun checkDouyinBindStatus() = false

    open fun onDataChange(list: List<T>) {}

    abstract fun onCreateAdapter(): ListAdapter<T, out BaseViewHolder<T>>

    abstract fun onItemClick(view: View, position: Int)

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * currentDataSize decides between a full-screen state and only stopping the indicators. For
     * example, LOADING with 0 items shows the spinner, while LOADING with 5 items leaves the list
     * as it is.
     */
    private fun handleLoadMessage(message: LoadMessage, currentDataSize: Int) {
        when (message) {
            LoadMessage.LOADING -> {
                if (currentDataSize == 0) {
                    binding.contentLoading.showLoading()
                }
            }

            LoadMessage.LOADED_HAS_MORE -> {
                binding.apply {
                    contentRefreshLayout.finishLoadMore()
                    if (mEnableContentRefresh) {
                        contentRefreshLayout.finishRefresh()
                    }
                    contentLoading.hide()
                }
            }

            LoadMessage.LOADED_NO_MORE -> {
                binding.apply {
                    contentRefreshLayout.finishLoadMoreWithNoMoreData()
                    if (mEnableContentRefresh) {
                        contentRefreshLayout.finishRefresh()
                    }
                    if (currentDataSize == 0) {
                        contentLoading.showEmpty()
                    } else {
                        contentLoading.hide()
                    }
                }
            }

            LoadMessage.BIND_QISHUI -> {
                // With data already shown, both indicators just stop as failed. Only an empty list
                // is replaced by the bind prompt.
                if (viewModel.hasDatas()) {
                    binding.contentRefreshLayout.apply {
                        finishLoadMore(false)
                        finishRefresh(false)
                    }
                } else {
                    showBindDouyinCustomView()
                }
            }

            LoadMessage.BIND_DOUYIN -> {
                showBindDouyinCustomView()
            }

            LoadMessage.MUST_LOGIN -> {
                AccountManager.instance().logout()
            }

            LoadMessage.ERROR -> {
                binding.apply {
                    contentRefreshLayout.finishLoadMore(false)
                    if (mEnableContentRefresh) {
                        contentRefreshLayout.finishRefresh(false)
                    }
                    if (currentDataSize == 0) {
                        contentLoading.setOnErrorRetryListener {
                            // The retry passes false, the same value the pull-to-refresh listener
                            // passes.
                            loadData(false)
                        }
                        contentLoading.showError()
                    } else {
                        contentLoading.hide()
                    }
                }
            }
        }
    }

    private fun loadData(isPullToRefresh: Boolean = true) {
        // The gate applies only while the list is empty. With status UNBIND, the bind prompt
        // appears and no fetch starts. A null status falls to else and returns; the
        // dyBindStatusData observer calls loadData again once a status is set.
        if (checkDouyinBindStatus() && !viewModel.hasDatas()) {
            when (accountInfoVm.dyBindStatusData.value) {
                BINDSTATUS.BIND -> {
                    //noop
                }

                BINDSTATUS.UNBIND -> {
                    showBindDouyinCustomView()
                    return
                }

                BINDSTATUS.UNKONWN -> {
                    //show retry
                    binding.contentLoading.setOnErrorRetryListener {
                        accountInfoVm.loadDouyinBindStatus()
                    }
                    binding.contentLoading.showError()
                    return
                }

                else -> return
            }
        }
        // The default true is used by load-more, the bind-status observer and the initial load;
        // refresh, retries and account or bind events pass false.
        viewModel.load(isPullToRefresh)
    }

    private fun showBindDouyinCustomView() {
        // If showCustomView returns null, no click listener is attached.
        binding.contentLoading.showCustomView()?.let {
            val bindAction = it.findViewById<View>(R.id.login_action)
            bindAction.setOnClickListener {
                AccountManager.instance().bind(AccountType.DouYin.platform)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalBaseListFragmentBinding.inflate(inflater, container, false)
        binding.contentRecyclerView.layoutManager = layoutManager
        // The adapter is created only on the first view creation and reused after the view is
        // recreated.
        if (!this::adapter.isInitialized) {
            adapter = onCreateAdapter()
        }
        binding.contentRecyclerView.adapter = adapter

        binding.ivToTop.init(binding.contentRecyclerView)
        binding.apply {
            val refreshLayout = contentRefreshLayout
            // The refresh header and refresh listener are set up only when the subclass enabled
            // refresh.
            if (mEnableContentRefresh) {
                header.visibility = View.VISIBLE
                refreshLayout.setEnableRefresh(true)
                refreshLayout.setOnRefreshListener {
                    loadData(false)
                }
            }
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }
            footer.setNoMoreText(requireContext().getString(mNoMoreTipsId))
        }

        binding.contentLoading.setLoadingBackgroundColor(R.color.personal_container_bg)

        customizeLoadingView()
        return binding.root
    }

    private fun customizeLoadingView() {
        binding.contentLoading.apply {
            // This is the bind-Douyin layout that showBindDouyinCustomView later shows and looks
            // up login_action in.
            setCustomView(R.layout.personal_state_bind_douyin)
            // Runs after the background color set in onCreateView and sets it again with a
            // transparent color.
            setLoadingBackgroundColor(R.color.color_transparent)
            setDefaultLoadingTipColor(context.getColor(R.color.color_text_5))
            setDefaultEmptyTipColor(context.getColor(R.color.color_text_5))
        }
    }


    override fun onDestroyView() {
        binding.contentRecyclerView.apply {
            // The scroll state is stored in the view model so that onViewCreated can restore it on
            // the next view.
            viewModel.setRecyclerViewState(layoutManager?.onSaveInstanceState())
            // Detaching lets the retained adapter outlive this RecyclerView without staying
            // attached to it.
            adapter = null
        }
        binding.ivToTop.release()
        binding.ivToTop.isVisible = false
        super.onDestroyView()
        // Cleared last, because the calls above still go through binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentRecyclerView.apply {
            // A null state from the view model is passed on unchanged to the layout manager.
            layoutManager?.onRestoreInstanceState(viewModel.getRecyclerViewState())
        }
        binding.contentRecyclerView.itemAnimator = null

        binding.ivToTop.setDebounceOnClickListener {
            binding.contentRecyclerView.scrollToPosition(0)
            binding.ivToTop.isVisible = false
        }
        // filterList is called before the list observer is registered.
        viewModel.filterList()
        viewModel.getListLiveData().observe(viewLifecycleOwner) {
            onDataChange(it)
            adapter.submitList(it) {
                // After the diff is committed, a full rebind follows, so items that the diff
                // judged unchanged are drawn again too.
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            // Uses the list's current size, or 0 when no list has been posted yet.
            handleLoadMessage(it, viewModel.getListLiveData().value?.size ?: 0)
        }
        GlobalData.accountEvent.observe(viewLifecycleOwner) {
            val userId = AccountManager.instance().getUserId()
            // Reloads only when the user id changed, so repeated account events with the same user
            // do not fetch again.
            if (userId != viewModel.userId) {
                viewModel.userId = userId
                loadData(false)
            }
        }
        viewLifecycleOwner?.let {
            GlobalData.bindEventUnSticky.observe(it) { (_, status) ->
                if (status) {
                    loadData(false)
                }
            }
        } ?: GlobalData.bindEventUnSticky.observeForever { (_, status) ->
            if (status) {
                loadData(false)
            }
        }

        accountInfoVm.dyBindStatusData.observe(viewLifecycleOwner) {
            // Each bind-status change runs loadData again, so the bind gate is re-evaluated with
            // the new value.
            loadData()
        }
        // Loads only when there is no saved state and the list is empty or null, and no message
        // exists yet or the last message was ERROR. A view recreated with cached items therefore
        // fetches nothing.
        if (savedInstanceState == null && (viewModel.getListLiveData().value.isNullOrEmpty() &&
                    (viewModel.messageLiveData.value == null || viewModel.messageLiveData.value == LoadMessage.ERROR)
        )
        ) {
            loadData()
        }
    }
}

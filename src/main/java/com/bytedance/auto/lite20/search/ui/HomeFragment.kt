/*
 * Runs the search home screen: suggestion, history and input-match lists are bound to a
 * SearchViewModel shared across the search navigation graph, and the screen navigates to the
 * result page whenever that model emits navResultPageEvent. If the fragment arrives with a
 * non-empty key argument, it sets the keyword, starts the search and returns before any list or
 * input wiring. Otherwise it binds the title layout, installs the three adapters, loads
 * suggestions and history, and routes the keyboard action and search button to startSearch. Page
 * create, enter and exit events go to a reporter model scoped to this fragment.
 */
package com.bytedance.auto.lite20.search.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.ext.exeProxy
import com.bytedance.auto.lite.base.navigation.safeNavigate
import com.bytedance.auto.lite.base.repeatOnLifecycle
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.adapter.HistoryAdapter
import com.bytedance.auto.lite20.search.adapter.InputMatchAdapter
import com.bytedance.auto.lite20.search.adapter.SuggestAdapter
import com.bytedance.auto.lite20.search.data.Suggest
import com.bytedance.auto.lite20.search.databinding.SearchHomeFragmentBinding
import com.bytedance.auto.lite20.search.vm.SearchEventReporterFactory
import com.bytedance.auto.lite20.search.vm.SearchEventReporterModel
import com.bytedance.auto.lite20.search.vm.SearchViewModel
import com.bytedance.auto.lite20.uishell.util.hideSoftInputWindow
import com.bytedance.auto.lite20.uishell.util.hideSoftInputWindowOnClickOutside
import com.bytedance.auto.lite20.uishell.util.resetEditText
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {
    companion object {
        const val TAG = "SearchHomeFragment"
        const val ARGS_HINT = "hint"
        const val ARGS_KEY = "key"
    }

    override val lifeEventTag = "SearchHomeFragment"

    private var _binding: SearchHomeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped to the navigation graph, so keyword, history and hint state are shared with the other
     * destinations in the search flow.
     */
    internal val viewModel: SearchViewModel by navGraphViewModels(R.id.navigation_search_flow)

    /**
     * Created lazily on first use, which is onCreate when the fragment is not returning, or
     * otherwise onResume.
     */
    private val eventReport by lazy {
        ViewModelProvider(
            this,
            SearchEventReporterFactory("SearchPage", "Main")
        ).get(SearchEventReporterModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing isBack entry reads as false, so createPage is reported; with no arguments
            // bundle at all, nothing is reported.
            if (!it.getBoolean("isBack")) {
                eventReport.createPage()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SearchHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideSoftInputWindow(requireActivity())
        // The adapters are detached before the binding is dropped, so each RecyclerView releases
        // its adapter, which holds the longer-lived view model.
        binding.suggestRecyclerView.adapter = null
        binding.historyRecyclerView.adapter = null
        binding.inputMatchRecyclerView.adapter = null
        // Clears the hint in the shared view model; onViewCreated sets it again from the
        // arguments.
        viewModel.updateArgsHint("")
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        eventReport.exitPage()
    }

    override fun onResume() {
        super.onResume()
        eventReport.enterPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pageSize = resources.getInteger(R.integer.search_item_page_size)
        // Tied to the view lifecycle, so navigation fires only while this view exists.
        viewModel.navResultPageEvent.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(R.id.navigate_to_search_result)
        }

        // A missing hint becomes an empty string, so updateArgsHint always receives a non-null
        // value.
        val hint = arguments?.getString(ARGS_HINT) ?: ""
        viewModel.updateArgsHint(hint)

        arguments?.let {
            val key = it.getString(ARGS_KEY)
            // A null or empty key falls through to the normal screen setup below.
            if (key?.isNotEmpty() == true) {
                viewModel.loadHistoryList()
                /// 搜索关键字赋值
                viewModel.keyword.value = key
                CubeLogger.d(TAG, "search by ARGS_KEY:$key")
                viewModel.startSearch(true)
                it.clear() // 数据已被使用了，清除掉，否则回退到 SearchHomeFragment 会对 keyword 重新赋值
                // Returning here skips the back button, bindings, adapters, input listeners and
                // list loading for this view instance; only the navigation observer and hint above
                // are in place.
                return
            }
        }

        binding.titleLayout.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }


        binding.titleLayout.viewModel = viewModel
        binding.titleLayout.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.suggestRecyclerView.adapter = SuggestAdapter(viewModel, eventReport)
        binding.historyRecyclerView.adapter = HistoryAdapter(viewModel)
        binding.inputMatchRecyclerView.adapter = InputMatchAdapter(viewModel, eventReport)

        // Disables item animations on these two lists; the input-match list keeps its default
        // animator.
        binding.suggestRecyclerView.itemAnimator = null
        binding.historyRecyclerView.itemAnimator = null

        initInputText()


        viewModel.loadSuggestList()
        viewModel.loadHistoryList()

        // The dialog opens only when both values in the pair are true; for example, (true, false)
        // or (false, true) does nothing.
        val clickClearObserver = Observer<Pair<Boolean, Boolean>> { v ->
            v.second.takeIf { it }?.let {
                v.first.takeIf { it }?.let {
                    // 执行删除过程
                    showDeleteHistoryDialog(requireActivity())
                }
            }
        }
        // Observe with the view lifecycle when available, otherwise observe forever
        viewLifecycleOwner?.let {
            viewModel.clickClear.observe(it, clickClearObserver)
        } ?: viewModel.clickClear.observeForever(clickClearObserver)

        // Collection runs while the view lifecycle is at least CREATED and ends when that
        // lifecycle is destroyed; emitted values that are not lists are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.suggests.collect {
                if (it is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    viewModel.setSuggestList(it as List<Suggest>)
                }
            }
        }

        // getDimensionPixelOffset returns pixels, so the value passed on is in pixels.
        val spaceDp = resources.getDimensionPixelOffset(R.dimen.search_list_space_item_decoration)
        binding.historyRecyclerView.addItemDecoration(SpaceItemDecoration(spaceDp))
        binding.suggestRecyclerView.addItemDecoration(SpaceItemDecoration(spaceDp))
    }


    private fun initInputText() {
        // repeatOnLifecycle restarts the selection collection each time the view reaches STARTED
        // and cancels it when the view drops below that state.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel.selection.collect {
                    viewModel.keyword.value?.let { key ->
                        if (key.isNotBlank() && it.second > 0 && it.first == key) {
                            if (binding.titleLayout.inputEditText.text.toString() == key) {
                                // 需要等到EditText在布局文件中设置的属性生效了之后，才setSelection，否则第一次进入这里可能会进两次
                                binding.titleLayout.inputEditText.viewTreeObserver.addOnGlobalLayoutListener(object :
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // Layout passes before the field is measured are ignored;
                                        // the listener removes itself on the first pass with a
                                        // non-zero width, so the selection is set once.
                                        if (binding.titleLayout.inputEditText.width > 0) {
                                            binding.titleLayout.inputEditText.viewTreeObserver.removeOnGlobalLayoutListener(
                                                this
                                            )
                                            binding.titleLayout.inputEditText.setSelection(it.second)
                                        }
                                    }
                                })
                            } else {
                                // When the field text differs from the keyword, the field is reset
                                // to the keyword.
                                resetEditText(binding.titleLayout.inputEditText, key)
                            }
                        }
                        // Focus is requested whenever a keyword exists, even if no selection was
                        // applied.
                        binding.titleLayout.inputEditText.requestFocus()
                    }
                }
            }
        }

        hideSoftInputWindowOnClickOutside(binding.root, requireActivity())
        binding.titleLayout.inputEditText.run {
            exeProxy(requireContext())
            // Every editor action, whatever its id, starts a search, reports the current text and
            // consumes the event.
            setOnEditorActionListener { _, _, _ ->
                viewModel.startSearch(true)
                eventReport.enterSearch(text.toString())
                true
            }
        }

        // Taps within 1200 ms of each other are debounced. The reported text falls back to the
        // hint when the field is empty, then to "" when there is no hint.
        binding.titleLayout.searchBtn.setDebounceOnClickListener(1200) {
            viewModel.startSearch(true)
            val editText = binding.titleLayout.inputEditText
            var text = editText.text?.toString()
            if (text.isNullOrEmpty()) {
                text = editText.hint?.toString()
            }
            eventReport.enterSearch(text ?: "")
        }
    }

    private fun showDeleteHistoryDialog(activity: Activity) {
        val dialog = DefaultDialog(activity)
        dialog.setTitle(getString(R.string.search_delete_title))
        dialog.setMessage(getString(R.string.search_delete_confirm))
        // Only the left button deletes all history; the right button is enabled without an action
        // set here.
        dialog.setLeftAction {
            viewModel.deleteAllHistory()
        }
        dialog.setEnableRightBtn(true)
        dialog.show()
    }


    private class SpaceItemDecoration(val spaceDp: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Even adapter positions get right spacing and odd ones get left, so positions 0 and 1
            // leave a gap of twice the spacing between them. NO_POSITION (-1) gives -1 and takes
            // the left branch.
            val index = parent.getChildAdapterPosition(view) % 2
            if (index == 0) {
                outRect.right = spaceDp
            } else {
                outRect.left = spaceDp
            }
        }
    }
}

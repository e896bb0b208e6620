/*
 * Shows a paged grid of cards from HomeSecondaryViewModel, with loading, error and empty states,
 * click reporting, and playing audio from a card. The first fetch is not tied to this fragment's
 * own lifecycle. It runs when the navigation_home_flow back stack entry reaches ON_CREATE, through
 * an observer added in onCreate and removed in onDestroy. onCreateView builds the binding, then
 * onViewCreated wires the list and subscribes to view model and audio state. onDestroyView
 * detaches everything and clears the binding. Scrolling to the last item asks the view model for
 * more data, and audio state changes rebind every card.
 */
package com.bytedance.auto.lite20.main.advance.list.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.base.HomeBaseAudioPlayFragment
import com.bytedance.auto.lite20.main.advance.list.card.CardInteractionReporter
import com.bytedance.auto.lite20.main.advance.list.card.HomeCardAdapter
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.common.GlobalCardDecoration
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSecondaryBinding
import com.bytedance.auto.lite20.uishell.report.PageReportHelper
import com.bytedance.auto.lite20.uishell.ui.recycle.GridSpanHelper

class HomeSecondaryFragment : HomeBaseAudioPlayFragment() {

    private var _binding: HomeFragmentSecondaryBinding? = null
    /**
     * Lazy, so requireParentFragment is first called on access; it throws if the fragment has no
     * parent fragment at that point.
     */
    override val navCtrl: NavController by lazy {
        NavHostFragment.findNavController(requireParentFragment())
    }
    private val vm: HomeSecondaryViewModel by viewModels()
    override val pageName = "MainSecondary"
    /**
     * A lifecycle observer is brought up to the owner's current state when added, so ON_CREATE is
     * still delivered if the back stack entry was already created.
     */
    private val fetchDataTrigger = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            loadData()
        }
    }
    /**
     * Width is passed as a lambda, so the adapter reads the current measured width when it binds,
     * or 0 when no view exists.
     */
    private val cardAdapter by lazy {
        HomeCardAdapter(
            onCardShow,
            cardClick,
            { recyclerViewWidth },
            { this@HomeSecondaryFragment }
        )
    }

    private val cardLayoutManager by lazy {
        GridLayoutManager(
            context,
            GridSpanHelper.SPAN_COUNT,
            GridLayoutManager.VERTICAL,
            false
        ).apply {
            // The adapter's lookup decides how many of the SPAN_COUNT columns each card takes.
            spanSizeLookup = cardAdapter.gridSpanSizeLookup
        }
    }

    private val cardReporter: CardInteractionReporter by lazy {
        CardInteractionReporter(pageName)
    }

    private val onCardShow: (position: Int, card: Card) -> Unit = { _, card ->
        cardReporter.onCardShow(card.cid, card.sectionName)
    }

    /**
     * Both branches report the click; the last argument is true for opening the card and false for
     * playing it here. Other view ids are ignored.
     */
    private val cardClick = ItemClick<Card> { position, id, data ->
        when (id) {
            R.id.v_root -> {
                CubeLogger.d(logTag, "onItemSelect, pos: $position, card: ${data.title}")
                enterCard(data)
                cardReporter.onCardClick(data.cid, data.sectionName, "card", true)
            }
            com.bytedance.auto.lite20.main.R.id.btn_play_here -> {
                CubeLogger.d(logTag, "onItemSelect, pos: $position, card: ${data.title}")
                playAudioListFromCard(data)
                cardReporter.onCardClick(data.cid, data.sectionName, "card", false)
            }
            else -> {
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: HomeFragmentSecondaryBinding
        get() = _binding!!

    /**
     * Fires on every scroll callback while the tail is visible, so load(true) can be requested
     * repeatedly. Example: with 10 items, a last visible index of 9 meets 9 >= 9. With 0 items,
     * NO_POSITION (-1) meets -1 >= -1 as well.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            val lastVisibleIndex = cardLayoutManager.findLastVisibleItemPosition()
            if (lastVisibleIndex >= cardAdapter.itemCount - 1) {
                vm.load(true)
            }
        }
    }

    internal val recyclerViewWidth get() = _binding?.rv?.measuredWidth ?: 0

    private fun initView() {
        binding.lsvHomeSecondary.setOnErrorRetryListener {
            loadData()
        }
        binding.rv.run {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = cardLayoutManager
            adapter = cardAdapter
            addItemDecoration(GlobalCardDecoration(requireContext()))
            addOnScrollListener(onScrollListener)
        }
        binding.bv.init(binding.rv)
    }

    /**
     * getInt returns 0 for a missing key, so groupType is only left unchanged when there are no
     * arguments at all. The whole bundle is then passed to the view model.
     */
    private fun loadData() {
        arguments?.getInt("group_type")?.also {
            cardAdapter.groupType = it
        }
        vm.fetchData(arguments)
    }

    private fun observe() {
        vm.pageState.observe(viewLifecycleOwner) {
            when (it) {
                // EMPTY also hides the status view but shows a toast instead of leaving a blank
                // page.
                PageStatus.SUCCESS -> {
                    binding.lsvHomeSecondary.hide()
                }
                PageStatus.LOADING -> {
                    binding.lsvHomeSecondary.showLoading()
                }
                is PageStatus.ERROR -> {
                    binding.lsvHomeSecondary.showError()
                }
                is PageStatus.EMPTY -> {
                    binding.lsvHomeSecondary.hide()
                    ToastUtils.show(
                        R.string.home_tip_secondary_page_load_more_empty,
                        requireContext()
                    )
                }
            }
        }

        vm.listWithTail.observe(viewLifecycleOwner) {
            cardAdapter.submitList(it)
        }

        // Tying the audio observer to the view lifecycle keeps it in step with the views it
        // updates.
        viewLifecycleOwner.lifecycle.addObserver(vmAudio.lifecycleObserver)
        // Playback and selected-list changes carry no position, so the whole list rebinds.
        vmAudio.isPlaying().observe(viewLifecycleOwner) {
            cardAdapter.notifyDataSetChanged()
        }
        vmAudio.selectMediaListId.observe(viewLifecycleOwner) {
            cardAdapter.notifyDataSetChanged()
        }

        // Without a view lifecycle owner the error observer is registered forever
        viewLifecycleOwner?.let { owner ->
            vmAudio.listLoadError.observe(owner) {
                // Only a pair whose second value is true shows the error toast.
                if (it.second) {
                    ToastUtils.show(R.string.uishell_error_tips, requireContext())
                }
            }
        } ?: vmAudio.listLoadError.observeForever {
            if (it.second) {
                ToastUtils.show(R.string.uishell_error_tips, requireContext())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trigger watches the enclosing navigation graph's entry, so loading depends on that
        // entry's lifecycle, not the fragment's.
        findNavController().getBackStackEntry(
            R.id.navigation_home_flow
        ).lifecycle.addObserver(fetchDataTrigger)
        PageReportHelper(
            pageName,
            arguments
        ).bind(lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observe() submits any list.
        initView()
        observe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in onCreate, so the entry does not keep this fragment's
        // observer.
        findNavController().getBackStackEntry(
            R.id.navigation_home_flow
        ).lifecycle.removeObserver(fetchDataTrigger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentSecondaryBinding.inflate(inflater, container, false)
        binding.apply {
            // Data binding gets the view lifecycle owner and the view model as its variables.
            lifecycleOwner = viewLifecycleOwner
            vm = this@HomeSecondaryFragment.vm
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.bv.release()
        binding.rv.removeOnScrollListener(onScrollListener)
        // The layout manager and adapter are lazy fields that outlive the view. A layout manager
        // still attached to the old RecyclerView would throw when set on a new one, so both are
        // detached here.
        binding.rv.layoutManager = null
        binding.rv.adapter = null
        // Cleared last, because the lines above still go through binding.
        _binding = null
    }

    companion object {
        private const val TAG = "HomeSecondaryFragment"
    }
}

/*
 * Shows a grid card of a fixed size, backed by a view model looked up by the card's name, with a
 * title bar and a status layout for errors. inits() inflates the layout, then sets up the title,
 * status view, RecyclerView and scope hook, then the view model, so the adapter and status view
 * exist before the observers use them. Changes to the list state drive showContent or showError,
 * and subclasses supply the view model class and the adapter. While attached, the card is
 * registered with AwemeCardManager and NetworkMonitor, and it is removed from the manager when its
 * lifecycle owner is destroyed.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.updateIfNeed
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.NetworkMonitor
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.BasicEntryCardItemDecoration
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.AwemeCardManager
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.BaseCard
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.util.NetworkUtils

@SuppressLint("ViewConstructor")
abstract class FixedBaseCard<T>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    name: String,
    uiParams: UIParams
) : BaseCard(context, lifecycleOwner, viewModelStoreOwner, name, uiParams), ItemClickCallback<FeedItemEntity>, NetworkMonitor.OnNetworkChangeListener {


    /**
     * The view model is keyed by name, so cards with the same name under one store owner share one
     * instance and its data. It is created on first access, which happens in initViewModels.
     */
    val viewModel: FixedCardViewModel<T> by lazy {
        ViewModelProvider(viewModelStoreOwner).get(name, viewModelClass())
    }
    private val service: AoSystemUIService by lazy {
        CarplayEnv.getService(AoSystemUIService::class.java)
    }
    /**
     * These lateinit views and the adapter are set only by the init methods, so reading them
     * before inits() throws.
     */
    lateinit var adapter: FixedCardAdapter<T>
    private lateinit var recyclerView:RecyclerView
    lateinit var statusView: AocStatusLayout
    private lateinit var titleContainer: ViewGroup
    lateinit var titleView: AocCompatTextView

    /**
     * On ON_DESTROY the observer removes the card from AwemeCardManager and then unregisters
     * itself, so it acts once. Registration with the manager happens in onAttachedToWindow, not
     * here.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AwemeCardManager.removeCard(lifecycleOwner, name)
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        })
    }

    abstract fun viewModelClass(): Class<out FixedCardViewModel<T>>

    abstract fun createAdapter(): FixedCardAdapter<T>

    open fun initRecyclerView(v: View) {
        //配置RecyclerView
        recyclerView = v.findViewById(R.id.aoc_card_recycler_view)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        // GridLayoutManager rejects a span count below one, so a column value of 0 or less becomes
        // a single column.
        val column = uiParams.column.coerceAtLeast(1)
        val layoutManager = GridLayoutManager(context, column)
        recyclerView.layoutManager = layoutManager
        // The adapter is created here, before initViewModels runs, because initRange and
        // showContent write to it.
        adapter = createAdapter()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(BasicEntryCardItemDecoration(uiParams))
    }

    open val cardLayoutId: Int
        get() = R.layout.aoc_view_base_entry_card

    /**
     * The order matters: initViews creates the adapter and status view that the view model
     * observer and the first load touch, and the layout params are applied last.
     */
    open fun inits() {//初始化函数
        // Passing this as the root attaches the inflated layout to the card, so viewRoot is the
        // card itself.
        val viewRoot = LayoutInflater.from(context).inflate(cardLayoutId, this)
        initViews(viewRoot)
        initViewModels()
        layoutParams = configLayoutParams()
    }

    open fun configLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    open fun initViews(v: View) {
        initTitle(v)
        initStatusView(v)
        initRecyclerView(v)
        initScope()
    }

    open fun initScope() {
        //初始化更多场景

    }

    open fun initTitle(v: View) {
        //配置标题
        titleContainer = v.findViewById(R.id.aoc_card_title_container)
        titleContainer.visibility = if (uiParams.showTitle) {
            View.VISIBLE
        } else {
            View.GONE
        }
        titleView = v.findViewById(R.id.aoc_card_title_textview)
        // hMargin wins if it is positive, otherwise margins, otherwise -1, which leaves the XML
        // margin unchanged. For example, hMargin 0 and margins 16 give marginStart 16.
        val titleMarginHorizontal = uiParams.run {
            if (hMargin > 0) {
                hMargin
            } else if (margins > 0) {
                margins
            } else {
                -1
            }
        }
        if (titleMarginHorizontal > 0) {
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                titleMarginHorizontal
        }
        titleView.text = uiParams.titleName
        val clickTitle = createOnClickTitleAction()
        // Only when a subclass returns a title action does the title get the arrow icon, a
        // debounced click listener and hover handling.
        if (clickTitle != null) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.aoc_ic_card_title_arrow, 0
            )
            titleView.setOnClickListener(NoDoubleClickListener {
                clickTitle()
            })
            service.toSetOnHoverListener(titleView)
        }
    }

    open fun createOnClickTitleAction(): (() -> Unit)? {
        return null
    }

    open fun initStatusView(v: View) { //配置状态布局
        statusView = v.findViewById(R.id.aoc_card_status_view)
        // The error view may be null, and then no reload button is wired. With a network the
        // button reloads, and without one it only shows a toast.
        statusView.errorView?.findViewById<View>(R.id.tv_reload)
            ?.setOnClickListener(NoDoubleClickListener {
                //重新加载
                if (NetworkUtils.isNetworkAvailable(context)) {
                    loadDatas()
                } else {
                    AocCompatToastUtils.showToast(
                        context,
                        R.string.aoc_network_unavailable,
                        Toast.LENGTH_LONG
                    )
                }
            })
        // Unlike the title, the fallback here is 0, so the error view's margins are always
        // overwritten. For example, vMargin 0 and margins 8 give top and bottom margins of 8.
        val marginHorizontal = uiParams.run {
            when {
                hMargin > 0 -> {
                    hMargin
                }

                margins > 0 -> {
                    margins
                }

                else -> {
                    0
                }
            }
        }
        val marginVertical = uiParams.run {
            when {
                vMargin > 0 -> {
                    vMargin
                }

                margins > 0 -> {
                    margins
                }

                else -> {
                    0
                }
            }
        }
        statusView.errorView?.let {
            val layoutParams = it.layoutParams
            // Margins are set only when the params support them, and assigning layoutParams again
            // makes the view take them up.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = marginHorizontal
                layoutParams.marginEnd = marginHorizontal
                layoutParams.bottomMargin = marginVertical
                layoutParams.topMargin = marginVertical
                it.layoutParams = layoutParams
            }
        }
    }

    open fun initViewModels() {
        initRange()
        //对数据处理做预处理
        viewModel.listStateLiveData.updateIfNeed {
            if (this.state != ListState.State.LOADING && this.state != ListState.State.CONTENTS) {
                this.state = ListState.State.NEW
                true
            } else {
                false
            }
        }
        viewModel.listStateLiveData.observe(lifecycleOwner) {
            when (it.state) {
                // LOADING shows whatever data is held, with the loading flag. NEW and any state
                // not listed fall through to the empty branch.
                ListState.State.LOADING -> showContent(true)
                ListState.State.CONTENTS -> showContent(false)
                ListState.State.NO_CONTENT,
                ListState.State.ERROR,
                ListState.State.NETWORK_ERROR -> showError()

                else -> {

                }
            }
        }
        //LoadDatas
        firstLoadDatas()
    }

    open fun initRange() {
        val bUIParamsColumn = uiParams.column.coerceAtLeast(1)
        val bUIParamsRow = uiParams.row.coerceAtLeast(1)
        // The adapter is capped at row times column, the same product that limitCount asks the
        // view model for.
        adapter.maxRow = bUIParamsRow
        adapter.maxColumn = bUIParamsColumn
    }

    open fun firstLoadDatas() {
        loadDatas()
    }


    open fun showContent(loading: Boolean) {
        // The non-null assertion requires listDatasLiveData to hold a value whenever the state is
        // LOADING or CONTENTS. onLoadSuccess fires only for finished content, not while loading.
        val datas = viewModel.listDatasLiveData.value!!.data
        adapter.setDatas(datas, loading)
        statusView.reset()
        if (!loading) {
            uiParams.onLoadSuccess?.invoke()
        }
    }

    open fun showError() {
        adapter.setErrorDatas()
        statusView.error()
        //加载失败
        uiParams.onLoadFail?.invoke()
    }

    open fun loadDatas(loading: Boolean = false) {
        viewModel.loadDatas(context, limitCount(), loading)
    }

    open fun update() {
        viewModel.update(context, limitCount())
    }

    open fun limitCount(): Int {
        // Each factor is floored at 1, so column 4 with row 0 requests 4 × 1 = 4 items.
        return uiParams.column.coerceAtLeast(1) * uiParams.row.coerceAtLeast(1)
    }


    override fun onDiggStatusChanged(aid: String) {
        // The data list is cast without a check, and the method returns early when there is no
        // data. Only Aweme items can match by aid, and the range check skips positions the adapter
        // does not hold, including -1 when nothing matches.
        val datas =
            (viewModel.listDatasLiveData.value as ListDatas<List<T>>?)?.data ?: return
        val position = datas.indexOfFirst { data ->
            if (data is Aweme) {
                data.aid == aid
            } else {
                false
            }
        }
        if (position in 0 until adapter.itemCount) {
            adapter.notifyItemChanged(position)
        }
    }

    override
    fun onNetworkChange(isConnected: Boolean, networkType: String) {
        if (isConnected) {
            // After a reconnect, the card refreshes only when its list is empty, so one that
            // failed while offline fills itself again. The assertion throws if listDatasLiveData
            // has no value yet.
            if (viewModel.listDatasLiveData.value!!.data.isEmpty()) {
                update()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AwemeCardManager.addCard(lifecycleOwner, name, this)
        // Network callbacks arrive only while the card is attached. Removal from AwemeCardManager
        // happens on lifecycle destroy, not on detach.
        NetworkMonitor.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NetworkMonitor.unregister(this)
    }
}

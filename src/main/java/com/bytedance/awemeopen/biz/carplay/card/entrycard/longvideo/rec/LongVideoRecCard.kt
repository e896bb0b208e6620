/*
 * Drives a fixed grid card of recommended long videos. It sizes the grid from the UIParams rows
 * and columns, and grows it one page at a time when the user asks for more. Loading is tied to the
 * signed-in account: the view model stores the openId its data belongs to. Whenever the current
 * openId differs, firstLoadDatas or a login scope change resets the grid and reloads it. A
 * lifecycle observer added in initScope registers the login listener on ON_CREATE and removes it
 * on ON_DESTROY. The view model's list state drives the adapter footer, and taps hand the aweme to
 * the navigation service.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.rec

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.login.LoginScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.card.base.StateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedBaseCard
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardAdapter
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardViewModel
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils
import com.bytedance.awemeopen.infra.util.ToastUtils
import com.bytedance.bdp.bdpbase.manager.BdpManager

@SuppressLint("ViewConstructor")
class LongVideoRecCard(
  context: Context, lifecycleOwner: LifecycleOwner,
  viewModelStoreOwner: ViewModelStoreOwner, name: String, uiParams: UIParams
) : FixedBaseCard<Aweme>(context, lifecycleOwner, viewModelStoreOwner, name, uiParams) {

  /**
   * The cast holds because viewModelClass returns LongVideoRecCardViewModel; this copies the
   * UIParams handMoreMaxCount into loadMoreMaxCount.
   */
  init {
    (viewModel as LongVideoRecCardViewModel).loadMoreMaxCount = uiParams.handMoreMaxCount
  }

  internal val userInfoService by lazy { AoServiceManager.get(IUserInfoService::class.java) }

  private val scopeService by lazy { BdpManager.getInst().getService(AoScopeService::class.java) }

  private val loginScopeListener by lazy {
    object : LoginScopeChangeListener(name) {
      override fun onChange(event: String, state: Boolean) {
        AoLogger.d("awemecarsdk_3.20.0.0-rc.17card", "loginScopeListener event=$event state=$state")
        // If the account changed, drop the old account's items and reload from the first page.
        // Afterwards, record the current openId so the next comparison is against it.
        if (!checkLoginOpenId()) {
          resetLoadDatas()
        }
        viewModel.openId = userInfoService.getAccessToken()?.openId ?: ""
      }
    }
  }

  // Registers the login scope listener while the owner is alive and detaches itself on destroy.
  private val lifecycleObserver = object : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      when (event) {
        Lifecycle.Event.ON_CREATE -> {
          scopeService.addListener(LoginScopeChangeListener::class.java.name, loginScopeListener)
        }
        Lifecycle.Event.ON_DESTROY -> {
          scopeService.removeListener(LoginScopeChangeListener::class.java.name, loginScopeListener)
          // The observer removes itself too, so the destroyed owner no longer holds this card
          // through it.
          lifecycleOwner.lifecycle.removeObserver(this)
        }
        else -> {

        }
      }
    }
  }

  // Whether the current account's openId still matches the one the data was loaded for.
  internal fun checkLoginOpenId(): Boolean {
    val openId = viewModel.openId
    val curOpenId = userInfoService.getAccessToken()?.openId ?: ""
    AoLogger.d(
      "awemecarsdk_3.20.0.0-rc.17card",
      "firstLoadDatas ${this::class.java.simpleName} openId=$openId curOpenId=$curOpenId"
    )
    return curOpenId == openId
  }

  private fun checkShouldFirstLoad(): Boolean {
    val listState = viewModel.listStateLiveData.value!!
    // A first load is due only while the list is still NEW and holds no items.
    return listState.state == ListState.State.NEW && (viewModel.listDatasLiveData.value!!.data).isEmpty()
  }

  private val contentCount: Int
    get() = (adapter as LongVideoRecCardAdapter).contentCount

  internal fun resetLoadDatas() {
    AoLogger.w("awemecarsdk_3.20.0.0-rc.17card", "resetLoadDatas")
    // Clamping to at least one keeps the grid non-empty and keeps maxColumn nonzero, since
    // loadDatas divides by it.
    val column = uiParams.column.coerceAtLeast(1)
    val row = uiParams.row.coerceAtLeast(1)
    adapter.maxRow = row
    adapter.maxColumn = column
    viewModel.curMaxRow = adapter.maxRow
    // Clears existing data, then requests only limitCount() items, which is a single page.
    viewModel.resetData()
    viewModel.loadDatas(context, limitCount())
  }

  override fun createAdapter(): FixedCardAdapter<Aweme> =
    LongVideoRecCardAdapter(this).apply {
      // Manual load more runs only when the network is available; otherwise it just shows a toast.
      setLoadMoreListener {
        if (NetworkUtils.isNetworkAvailable(context)) {
          loadDatas(true)
        } else {
          ToastUtils.showToast(context, R.string.aoc_network_unavailable, 1)
        }
      }
    }

  override fun firstLoadDatas() {
    if (!checkLoginOpenId()) {
      resetLoadDatas()
    } else {
      if (checkShouldFirstLoad()) {
        loadDatas()
      }
    }
    // Stored after either branch so later checkLoginOpenId calls compare against this account.
    viewModel.openId = userInfoService.getAccessToken()?.openId ?: ""
  }

  override fun initRange() {
    val column = uiParams.column.coerceAtLeast(1)
    val row = uiParams.row.coerceAtLeast(1)
    // On a fresh load or after an account change, the configured row count applies. Otherwise the
    // grid keeps the row count saved in curMaxRow by earlier loads, so rows already grown stay
    // visible.
    adapter.maxRow = if (checkShouldFirstLoad() || !checkLoginOpenId()) row
    else viewModel.curMaxRow
    adapter.maxColumn = column
  }

  override fun initScope() {
    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
  }

  override fun initViewModels() {
    viewModel.loadMoreNoMore.observe(lifecycleOwner) {
      // Forwards the no-more flag to the optional UIParams callback.
      uiParams.onLoadNoMore?.invoke(it)
    }
    super.initViewModels()
    viewModel.listStateLiveData.observe(lifecycleOwner) { state ->
      when (state.loadMoreState) {
        ListState.LoadMoreState.HIDE,
        ListState.LoadMoreState.NO_MORE -> {
          adapter.resetLoadMoreState()
        }
        ListState.LoadMoreState.HAND_MORE -> {
          adapter.showLoadHandMore()
        }
        ListState.LoadMoreState.ERROR -> {
          adapter.showLoadHandMore()
          AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, 1)
        }
        else -> {}
      }
    }
  }

  override fun loadDatas(handMore: Boolean) {
    // Rows grow to fit current content plus one page, using integer division. For example, 6 items
    // plus a limit of 6 over 3 columns gives 4 rows.
    adapter.maxRow = (contentCount + limitCount()) / adapter.maxColumn
    AoLogger.d(
      "awemecarsdk_3.20.0.0-rc.17card",
      "loadDatas ${this::class.java.simpleName} handMore=$handMore maxRow=${adapter.maxRow}"
    )
    viewModel.curMaxRow = adapter.maxRow
    // Passes the total count the grid should hold, not only the size of the next page.
    viewModel.loadDatas(context, contentCount + limitCount(), handMore)
  }

  override fun onClick(entity: FeedItemEntity, adapterRow: Int) {
    when (entity) {
      is FeedAwemeItemEntity -> {
        // Reports the adapter row and aweme id before navigating with the "carplay_longvideo_flow"
        // trace source.
        uiParams.onItemClick?.invoke(adapterRow, entity.aweme.aid)
        AoServiceManager.get(INavigationService::class.java).startLongVideo(
          context,
          TraceParams("carplay_longvideo_flow"),
          entity.aweme
        )
      }
    }
  }

  override fun viewModelClass(): Class<out FixedCardViewModel<Aweme>> = LongVideoRecCardViewModel::class.java

  companion object {

    /**
     * Convenience overload that takes both owners from the StateAndLifecycle.
     */
    fun create(
      context: Context,
      stateAndLifecycle: StateAndLifecycle,
      name: String = "default",
      uiParams: UIParams = UIParams(),
    ): LongVideoRecCard {
      return create(
        context,
        stateAndLifecycle.lifecycleOwner(),
        stateAndLifecycle.viewModelStoreOwner(),
        name,
        uiParams,
      )
    }

    fun create(
      context: Context, lifecycleOwner: LifecycleOwner,
      viewModelStoreOwner: ViewModelStoreOwner, name: String,
      uiParams: UIParams
    ): LongVideoRecCard {
      // Building through create ensures inits() runs right after construction.
      return LongVideoRecCard(context, lifecycleOwner, viewModelStoreOwner, name, uiParams).apply { inits() }
    }
  }
}

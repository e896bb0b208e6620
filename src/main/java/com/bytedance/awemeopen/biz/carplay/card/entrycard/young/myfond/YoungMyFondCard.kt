/*
 * Shows a list of feed items in a card, backed by a YoungFondFeedDataModel held in a ViewModel
 * keyed by the card's name. Each LoginSensitiveCard hook this card overrides (first-load check,
 * first load, load more, has-more, clearing, and the two LiveData getters) reads or writes that
 * one data model. A click on an item records its position, wraps the data model in a PlaySnapshot
 * stored in MemoryBundle, and navigates with the returned key in a Bundle. Instances come only
 * from create, which runs inits() right after construction.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.young.myfond

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.card.base.StateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore.LoginSensitiveCard
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService

/**
 * Lint is silenced because the constructor is private and not the standard view constructor; cards
 * are built in code through create.
 */
@SuppressLint("ViewConstructor")
class YoungMyFondCard private constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    name: String,
    params: UIParams
) : LoginSensitiveCard(context, lifecycleOwner, viewModelStoreOwner, name, params) {
    companion object {
        /**
         * The constructor is private, so every card built outside this class passes through here
         * and has inits() called before it is returned.
         */
        fun create(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            viewModelStoreOwner: ViewModelStoreOwner,
            name: String,
            uiParams: UIParams
        ): YoungMyFondCard {
            val cad = YoungMyFondCard(context, lifecycleOwner, viewModelStoreOwner, name, uiParams)
            cad.inits()
            return cad
        }

        /**
         * The owners come from stateAndLifecycle. Callers that omit name all use "default", so
         * they share one ViewModel within the same store.
         */
        fun create(
            context: Context,
            stateAndLifecycle: StateAndLifecycle,
            name: String = "default",
            uiParams: UIParams = UIParams()
        ): YoungMyFondCard {
            return create(context,
                stateAndLifecycle.lifecycleOwner(), stateAndLifecycle.viewModelStoreOwner(),
                name, uiParams)
        }
    }
    private val navigationService: INavigationService by lazy {
        AoServiceManager.get(INavigationService::class.java)
    }
    /**
     * Lazy, so the store is first touched on first use. The ViewModel is keyed by name, so two
     * cards with the same name and store share one data model and one list.
     */
    val viewModel: YoungMyFondCardViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)
            .get(name, YoungMyFondCardViewModel::class.java)
    }

    override fun checkShouldFirstLoad(): Boolean {
        // The `!!` throws if the LiveData holds no value, so the data model must give both
        // LiveData objects an initial value.
        val state = viewModel.dataModel.listStateLiveData.value!!
        // A first load is requested only for a list that is still NEW and holds no items; a NEW
        // list that already has data does not reload.
        if (state.state == ListState.State.NEW) {
            val data = viewModel.dataModel.listDatasLiveData.value!!
            if(data.data.isEmpty()) {
                return true
            }
        }
        return false
    }

    override fun clearContentWhenScopeOut() {
        // Fresh empty ListDatas and ListState objects replace the old ones, so observers see a
        // cleared list.
        viewModel.dataModel.listDatasLiveData.value = ListDatas(mutableListOf())
        viewModel.dataModel.listStateLiveData.value = ListState()
    }

    override fun doFirstLoad() {
        // The openId is kept on the data model for later calls. It falls back to an empty string
        // when there is no access token.
        viewModel.dataModel.openId = userInfoService.getAccessToken()?.openId ?: ""
        viewModel.dataModel.loadDatas(context, viewModel.dataModel.openId)
    }

    override fun doLoadMoreDatas() {
        viewModel.dataModel.loadMoreDatas(context)
    }

    override fun hasMoreData(): Boolean {
        return viewModel.dataModel.hasMore
    }

    override fun listDatasLiveData(): MutableLiveData<ListDatas<List<FeedItemEntity>>> {
        return viewModel.dataModel.listDatasLiveData
    }

    override fun listStateLiveData(): MutableLiveData<ListState> {
        return viewModel.dataModel.listStateLiveData
    }

    override fun onClickAweme(entity: FeedAwemeItemEntity) {
        val aweme = entity.aweme
        val datas = viewModel.dataModel.listDatasLiveData.value!!
        // Depending on findIndex, the aid may not be found in the current list, so the index is
        // range-checked before use and a click outside the list does nothing.
        val index = viewModel.dataModel.findIndex(aweme.aid)
        if (index >= 0 && index < datas.data.size) {
            // This mutates the current ListDatas in place without setting the LiveData again, so
            // observers are not notified of the new index.
            datas.index = index
            viewModel.dataModel.jumpToAid = aweme.aid
            viewModel.dataModel.hasJumped = true
            // The target page picks up the current list through a snapshot kept in memory
            val bundle = Bundle()
            val snapshot = PlaySnapshot(viewModel.dataModel)
            // Only the string key returned by MemoryBundle travels in the Bundle, under
            // "key.play.snapshot".
            bundle.putString("key.play.snapshot", MemoryBundle.put(snapshot))
            navigationService.authorToMyFond(context, TraceParams("carplay_like"), bundle)
        }
    }
}

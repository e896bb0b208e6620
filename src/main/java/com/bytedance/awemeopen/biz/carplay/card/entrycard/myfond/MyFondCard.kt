/*
 * Shows a card listing videos loaded for the current access token's openId, keeping the list in a
 * MyFondCardViewModel fetched from the ViewModelStoreOwner under the card's name.
 * LoginSensitiveCard calls the overridden hooks: checkShouldFirstLoad gates the first fetch,
 * doFirstLoad and doLoadMoreDatas hand work to the MyFondFeedDataModel, and the LiveData getters
 * publish its items and state. Construction goes only through create, which calls inits() on the
 * new card. A tap stores the chosen position in the data model and navigates with a snapshot of
 * it.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.myfond

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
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

@SuppressLint("ViewConstructor")
internal class MyFondCard private constructor(
    context: Context, lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner, name: String, params: UIParams
) : LoginSensitiveCard(
    context, lifecycleOwner, viewModelStoreOwner, name, params
) {

    /**
     * Looked up lazily; within this class only onClickAweme uses it.
     */
    private val navigationService by lazy {
        AoServiceManager.get(INavigationService::class.java)
    }

    /**
     * The name is the store key, so same-named cards under one owner reuse one view model.
     */
    val viewModel: MyFondCardViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[name,MyFondCardViewModel::class.java]
    }

    companion object {
        /**
         * Extracts the lifecycle and view-model owners from stateAndLifecycle; name defaults to
         * "default".
         */
        fun create(context: Context, stateAndLifecycle: StateAndLifecycle, name: String = "default",
                   uiParams: UIParams = UIParams()): MyFondCard {
            return create(context, stateAndLifecycle.lifecycleOwner(),
                stateAndLifecycle.viewModelStoreOwner(), name, uiParams)
        }

        fun create(context: Context, lifecycleOwner: LifecycleOwner,
                   viewModelStoreOwner: ViewModelStoreOwner, name: String,
                   uiParams: UIParams): MyFondCard {
            // With the constructor private, this is the single path that builds a card and runs
            // inits().
            return MyFondCard(context, lifecycleOwner, viewModelStoreOwner, name,
                uiParams).apply {
                inits()
            }
        }
    }

    /**
     * Does nothing, leaving the loaded list and state in the view model after scope-out.
     */
    override fun clearContentWhenScopeOut() {

    }



    /**
     * True only for state NEW or ERROR with an empty list; for example NEW with 0 items loads,
     * while ERROR with 2 items does not.
     */
    override fun checkShouldFirstLoad(): Boolean {
        // Both !! reads assume the LiveData were given initial values; null throws.
        val listState = viewModel.dataModel.listStateLiveData.value!!
        if (listState.state != ListState.State.NEW && listState.state != ListState.State.ERROR) {
            return false
        }
        val listDatas = viewModel.dataModel.listDatasLiveData.value!!
        if (listDatas.data.isNotEmpty()) {
            return false
        }
        return true
    }

    override fun doFirstLoad() {
        val accessToken = userInfoService.getAccessToken()
        val openId = accessToken?.openId
        // A missing token stores "" as openId, and loadDatas receives that stored value.
        viewModel.dataModel.openId = openId ?: ""
        viewModel.dataModel.loadDatas(context, viewModel.dataModel.openId)
    }

    override fun doLoadMoreDatas() {
        // Takes just the context; continuation depends on state kept inside the data model.
        viewModel.dataModel.loadMoreDatas(context)
    }

    override fun hasMoreData(): Boolean {
        return viewModel.dataModel.hasMore
    }

    override fun listDatasLiveData(): LiveData<ListDatas<List<FeedItemEntity>>> {
        return viewModel.dataModel.listDatasLiveData
    }

    override fun listStateLiveData(): LiveData<ListState> {
        return viewModel.dataModel.listStateLiveData
    }

    override fun onClickAweme(entity: FeedAwemeItemEntity) {
        val aweme = entity.aweme
        val oldList = viewModel.dataModel.listDatasLiveData.value!!
        // Index -1 or any index at or past the list size aborts; index 0 in a 4-item list
        // proceeds.
        val jumpToIndex = viewModel.dataModel.findIndex(aweme.aid)
        if (jumpToIndex < 0 || jumpToIndex >= oldList.data.size) {
            return
        }
        // These three writes land in the shared model before PlaySnapshot wraps it.
        oldList.index = jumpToIndex
        viewModel.dataModel.jumpToAid = aweme.aid
        viewModel.dataModel.hasJumped = true
        // Hand the current list state to the player page through an in-memory snapshot
        val bundle = Bundle()
        // The Bundle receives the string from MemoryBundle.put, not the data model.
        bundle.putString(
            "key.play.snapshot",
            MemoryBundle.put(PlaySnapshot(viewModel.dataModel))
        )
        // Uses its own navigation method and trace tag, unlike the collect card.
        navigationService.authorToMyFond(
            context,
            TraceParams("carplay_like"),
            bundle
        )
    }
}

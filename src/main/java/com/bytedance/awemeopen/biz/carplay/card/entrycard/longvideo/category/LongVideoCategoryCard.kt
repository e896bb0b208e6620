/*
 * Long-video category card that binds a named ViewModel to one tag, opens the full category player
 * when an item is tapped, and loads more items as the list nears its end. Instances come only from
 * create, which runs inits right after construction. The optional back-to-top button is bound in
 * initViews. Its scroll listener is detached when the card leaves the window and re-attached on
 * the next attach, and bvReleased records which of these states it is in.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.card.base.StateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base.LongVideoBaseCard
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base.LongVideoCardViewBaseModel
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService

@SuppressLint("ViewConstructor")
class LongVideoCategoryCard private constructor(context: Context, lifecycleOwner: LifecycleOwner, viewModelStoreOwner: ViewModelStoreOwner, name:String, uiParams: LongVideoCategoryUIParams) : LongVideoBaseCard(context, lifecycleOwner, viewModelStoreOwner, name, uiParams) {

    companion object {
        /**
         * Load more once at most this many items remain after the last visible one.
         */
        const val PREFETCH_COUNT = 10

        fun create(context: Context, lifecycleOwner: LifecycleOwner, viewModelStoreOwner: ViewModelStoreOwner, name:String, uiParams: LongVideoCategoryUIParams): LongVideoCategoryCard {
            val videoCategoryCard = LongVideoCategoryCard(context, lifecycleOwner, viewModelStoreOwner, name, uiParams)
            videoCategoryCard.inits()
            return videoCategoryCard
        }

        /**
         * Convenience overload that takes both owners from a StateAndLifecycle; name defaults to
         * "default".
         */
        fun create(context: Context, stateAndLifecycle: StateAndLifecycle, name:String = "default", uiParams: LongVideoCategoryUIParams): LongVideoCategoryCard {
            return create(context, stateAndLifecycle.lifecycleOwner(), stateAndLifecycle.viewModelStoreOwner(), name, uiParams)
        }
    }

    private var bv: BeginnerView? = null

    /**
     * True between a detach that released bv and the next attach; it stays false on the first
     * attach because initTopBtn has already bound the button.
     */
    private var bvReleased = false

    private fun initTopBtn(view: View) {
        if(uiParams.enableTopBtn) {
            bv = view.findViewById(R.id.bv)
            bv?.init(recyclerView)
            setPressedWithAlpha30(bv)
        }
    }

    override fun initLongVideoViewModel(): LongVideoCardViewBaseModel<LongVideoCategoryDataModel> {
        // The model is keyed by name, so cards with the same name in one store share data, while
        // cards with different names get separate models.
        val vm = ViewModelProvider(viewModelStoreOwner).get(name, LongVideoCategoryModel::class.java)
        vm.dataModel.limitCount = limitCount()
        vm.dataModel.hostEnterFrom = "carplay_longvideo_category_card"
        vm.dataModel.tagId = (uiParams as LongVideoCategoryUIParams).tagId
        return vm
    }

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        initTopBtn(rootView)
    }

    override fun onClickAweme(entity: FeedAwemeItemEntity) {
        val aweme = entity.aweme
        val lds = viewModel.dataModel.listDatasLiveData.value!!
        val index = viewModel.dataModel.findIndex(aweme.aid)
        // The index is checked against the current list before use; an aid that is stale or
        // missing returns without navigating.
        if (index < 0 || index >= lds.data.size) {
            return
        }

        // Records the tapped position in the list data so that the snapshot built below carries
        // it.
        lds.index = index

        uiParams.onItemClick?.invoke(index, aweme.aid)

        val params = Bundle()
        val ps = PlaySnapshot(viewModel.dataModel)
        // The snapshot stays in memory, and only the key returned by MemoryBundle travels in the
        // Bundle.
        params.putString("key.play.snapshot", MemoryBundle.put(ps))

        //跳转到长视频分类
        AoServiceManager.get(INavigationService::class.java)
            .startLongVideoCategory(context, TraceParams("carplay_longvideo_category_card"), params)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-binding happens only after a release, so the button never gets a second scroll
        // listener.
        if (bvReleased) {
            bv?.init(recyclerView)
            bvReleased = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bv?.release()
        bvReleased = true
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(newState){
            RecyclerView.SCROLL_STATE_IDLE ->{
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val itemCount = adapter.basicItemCount
                // Example: with 30 items and the last visible at 22, 8 remain, which is at most
                // 10, so more are loaded. When no item is visible, the position is -1 and the
                // check also passes.
                if(itemCount - lastVisible <= PREFETCH_COUNT){
                    doLoadMoreDatas()
                }
            }
        }
    }
}

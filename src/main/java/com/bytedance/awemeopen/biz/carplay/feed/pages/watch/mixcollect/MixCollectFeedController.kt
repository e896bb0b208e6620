/*
 * Drives loading for the mix playback page by observing the mix data model's item list and load
 * events on the view lifecycle, and by starting a first load when needed. The data model is cast
 * to MixCollectFeedDataModel, which is the type MixCollectFeedViewModel creates.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect

import android.content.Context
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MixCollectFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist.MixCollectPlaylistDialogFragment

/**
 * desc   : 车载-合集列表页面
 */
class MixCollectFeedController(fragment: FeedFragment) :
    FeedController<MixCollectFeedViewModel>(fragment) {

    /**
     * Does nothing; all observers are attached in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: MixCollectFeedViewModel) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val context: Context = fragment.requireContext()
        // The list state must already hold a value, since both the observer and the load check
        // below read it with !!.
        val listStateLiveData = (vm.feedDataModel as MixCollectFeedDataModel).listStateLiveData

        //绑定普通的contents数据回调
        vm.feedItemList.observe(
            viewLifecycleOwner,
            WatchBaseListDatasObserver(this) { listStateLiveData.value!! },
        )

        (vm.feedDataModel as MixCollectFeedDataModel).onLoadSuccessEvent.observe(viewLifecycleOwner) {
            // 第一次进入页面，弹出合集选集面板
            if (vm.feedDataModel.isFirstShow) {
                // Cleared before showing, so later load successes such as forward loads do not
                // reopen the panel.
                vm.feedDataModel.isFirstShow = false
                MixCollectPlaylistDialogFragment.show(fragment)
            }
        }

        (vm.feedDataModel as MixCollectFeedDataModel).onLoadFailEvent.observe(viewLifecycleOwner) {
            AocCompatToastUtils.showToast(context, R.string.aoc_load_error_2)
        }

        //非初始化文案数据早已经传入数据，则进行自动加载数据, 非有效数据则可以进行首次加载
        if (listStateLiveData.value!!.state === ListState.State.NEW || (listStateLiveData.value!!.state === ListState.State.CONTENTS && vm.feedDataModel.awemeListSize() == 1)) {
            // Loads when the list is NEW, or when it is in CONTENTS with exactly one aweme: a
            // CONTENTS list of size 1 loads, but a list of size 2 does not.
            vm.feedDataModel.loadDatas(context)
        }
    }

    override fun loadForward() {
        val context: Context = fragment.requireContext()
        viewModel.feedDataModel.loadForwardDatas(context)
    }

    /**
     * Refresh reuses the forward load.
     */
    override fun refresh() {
        loadForward()
    }
}

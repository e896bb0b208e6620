/*
 * Binds the recommended listen feed's item list to the fragment's view and starts the first load
 * based on the current list state. Binding a view model makes it observe feedItemList with a
 * ListenListDatasObserver that can read the list state. It then acts on that state: a new list
 * loads data, or reports a network error when offline. A list with contents preloads more. After a
 * network error it retries only if the network is available again.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenListDatasObserver
import com.bytedance.awemeopen.infra.util.NetworkUtils

/**
 * 听书推荐Feed 控制器
 */
class ListenRecFeedController constructor(fragment: ListenFeedFragment) :
	FeedController<ListenFeedViewModel<*>>(fragment) {

	override fun bindDataModel(dataModel: FeedDataModel) {
	}

	override fun bindViewModel(vm: ListenFeedViewModel<*>) {
		val context = fragment.requireContext()
		val listStateLiveData = vm.feedDataModel.listStateLiveData
		vm.feedItemList
			.observe(
				fragment.viewLifecycleOwner,
				ListenListDatasObserver(this) {
					// The lambda reads the value when it is invoked, not at bind time; the !!
					// throws if the LiveData holds null then.
					vm.feedDataModel.listStateLiveData.value!!
				}
			)
		// The !! requires the list state to be set before binding; any state not listed here
		// triggers nothing.
		when (listStateLiveData.value!!.state) {
			ListState.State.NEW -> {
				if (!NetworkUtils.isNetworkAvailable(context)) {
					// 网络异常
					vm.feedDataModel.networkError()
				} else {
					vm.feedDataModel.loadDatas(context)
				}
			}

			ListState.State.CONTENTS -> {
				vm.feedDataModel.preloadMore()
			}

			ListState.State.NETWORK_ERROR -> {
				if (NetworkUtils.isNetworkAvailable(context)) {
					vm.feedDataModel.loadDatas(context)
				}
			}
			else -> {
				//do nothing
			}
		}
	}
}

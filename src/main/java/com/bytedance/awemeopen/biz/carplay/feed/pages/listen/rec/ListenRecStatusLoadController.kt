/*
 * Status and loading UI controller for the recommended listen feed. Binding a view model observes
 * its list state with a ListStateObserver tied to this controller, for as long as the fragment's
 * view lives. Binding a data model does nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class ListenRecStatusLoadController(
	feedFragment: FeedFragment
) : StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

	override fun bindDataModel(dataModel: FeedDataModel) {
	}

	override fun bindViewModel(vm: FeedViewModel<*>) {
		vm.feedDataModel.listStateLiveData.observe(
			fragment.viewLifecycleOwner,
			ListStateObserver(this)
		)
	}
}

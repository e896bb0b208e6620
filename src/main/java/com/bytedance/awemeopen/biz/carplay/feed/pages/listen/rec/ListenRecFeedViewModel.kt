/*
 * Configures the recommended listen feed view model. It creates, and casts incoming models to,
 * ListenRecFeedDataModel, and marks the base feed config as the recommendation page under the
 * fragment's name.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.ListenRecFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

class ListenRecFeedViewModel : ListenFeedViewModel<ListenRecFeedDataModel>() {

	override fun createFeedConfig(): FeedFragmentConfig {
		return super.createFeedConfig().also {
			/**
			 * 构造FeedFragment 所需的差异化的参数。
			 */
			it.fragmentName = ListenRecFeedFragment.NAME
			it.isRecPage = true
		}
	}

	override fun convertFeedDataModel(dataModel: FeedDataModel): ListenRecFeedDataModel {
		// Throws ClassCastException for any other FeedDataModel subtype.
		return dataModel as ListenRecFeedDataModel
	}

	override fun initFeedDataModel(): ListenRecFeedDataModel {
		return ListenRecFeedDataModel()
	}
}

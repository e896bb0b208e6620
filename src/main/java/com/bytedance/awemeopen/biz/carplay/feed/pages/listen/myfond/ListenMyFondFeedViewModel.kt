/*
 * Supplies the my-fond listen feed's data model and page config to the fond base view model. It
 * creates a MyFondFeedDataModel, casts incoming models to that type, and marks the config as the
 * user's own page named myfond.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.myfond

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MyFondFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond.BaseListenFondFeedViewModel

class ListenMyFondFeedViewModel : BaseListenFondFeedViewModel<MyFondFeedDataModel>() {

	override fun convertFeedDataModel(dataModel: FeedDataModel): MyFondFeedDataModel {
		// Throws ClassCastException if any other FeedDataModel subtype is passed in.
		return dataModel as MyFondFeedDataModel
	}

	override fun initFeedDataModel(): MyFondFeedDataModel {
		return MyFondFeedDataModel()
	}

	override fun createFeedConfig(): FeedFragmentConfig {
		return super.createFeedConfig().also {
			it.fragmentName = "myfond"
			it.isMySelfPage = true
		}
	}
}

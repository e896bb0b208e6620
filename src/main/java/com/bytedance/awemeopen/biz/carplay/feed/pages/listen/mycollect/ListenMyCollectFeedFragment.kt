/*
 * Reuses the collect listen feed screen and changes only its view model, which is fetched lazily
 * as a ListenMyCollectFeedViewModel from the owner returned by viewModelStoreOwner().
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mycollect

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.collect.ListenCollectFeedFragment

/**
 * 我的收藏
 */
class ListenMyCollectFeedFragment : ListenCollectFeedFragment() {

	override val viewModel: ListenMyCollectFeedViewModel by lazy {
		ViewModelProvider(viewModelStoreOwner()).get(ListenMyCollectFeedViewModel::class.java)
	}

}

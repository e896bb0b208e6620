/*
 * Reuses the fond listen feed screen and changes only its view model, which is fetched lazily as a
 * ListenMyFondFeedViewModel from the owner returned by viewModelStoreOwner().
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.myfond

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond.BaseListenFondFeedFragment

class ListenMyFondFeedFragment : BaseListenFondFeedFragment() {

	override val viewModel: ListenMyFondFeedViewModel by lazy {
		ViewModelProvider(viewModelStoreOwner()).get(ListenMyFondFeedViewModel::class.java)
	}

}

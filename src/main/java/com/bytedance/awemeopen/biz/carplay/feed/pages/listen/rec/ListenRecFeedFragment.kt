/*
 * Recommended listen feed page that supplies its own layout and its toolbar, status and feed
 * controllers. It also sets the content scene and entrance for its data model. The view model
 * comes from an external ViewModelStoreOwner when one is passed to the constructor, otherwise from
 * the fragment itself, and onSaveViewModelTree stores it at the matching level of the tree.
 * Snapshot arguments map a scene string to an entrance; fresh arguments always set the listen
 * scene and entrance.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.ViewModelTree
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.toolbar.ListenToolbarController

class ListenRecFeedFragment : ListenFeedFragment {

	constructor() : super()

	/**
	 * 使用外部传入的ViewModelStoreOwner来获取ViewModel。
	 */
	constructor(owner: ViewModelStoreOwner) : this() {
	    // This body runs after the property initializer has set the field to null, so the passed
	    // owner is kept.
	    viewModelStoreOwner = owner
	}

	companion object {
		const val NAME = "listen"
	}

	// 为空时使用自身作为ViewModelStoreOwner
	private var viewModelStoreOwner: ViewModelStoreOwner? = null

	/**
	 * Lazy so the owner from the secondary constructor is in place before the first access;
	 * ViewModelProvider returns the same instance for the same owner and class.
	 */
	override val viewModel: ListenRecFeedViewModel by lazy {
		ViewModelProvider(viewModelStoreOwner ?: this).get(ListenRecFeedViewModel::class.java)
	}

	override fun layoutResId(): Int {
	    return R.layout.aoc_fragment_feed_listen_recommend
	}

	override fun handleArgumentsBySnapshot(arguments: Bundle?, savedInstanceState: Any) {
	    super.handleArgumentsBySnapshot(arguments, savedInstanceState)
	    // Reads params, then key.content.scene; a missing bundle or string, or an unknown scene,
	    // leaves the entrance unchanged.
	    arguments?.getBundle("params")?.getString("key.content.scene")?.let {
			when (it) {
				"listen_feed" ->
					viewModel.feedDataModel.cp.entrance = Entrance.LISTEN
				"web_feed" ->
					viewModel.feedDataModel.cp.entrance = Entrance.WEB_FEED
				"guess_you_like" ->
					viewModel.feedDataModel.cp.entrance = Entrance.GUESS_YOU_LIKE
				else -> {
				}
			}
		}
	}

	override fun handleArgumentsNotSnapshot(arguments: Bundle?) {
		super.handleArgumentsNotSnapshot(arguments)
		// 绑定DataModel的内容场景与入口渠道
		viewModel.feedDataModel.contentScene = "listen_feed"
		viewModel.feedDataModel.cp.entrance = Entrance.LISTEN
	}

	override fun onSaveViewModelTree(viewModelTree: ViewModelTree) {
		// 使用外部ViewModelStoreOwner时，ViewModel保存到父节点
		if (viewModelStoreOwner != null) {
			// If the tree has no parent, the view model is not stored at all.
			viewModelTree.parent?.putViewModel(viewModel)
		} else {
			viewModelTree.putViewModel(viewModel)
		}
	}

	override fun createToolbarController(): ListenToolbarController {
		return ListenRecToolbarController(this)
	}

	override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
		return ListenRecStatusLoadController(this)
	}

	override fun createFeedController(): FeedController<out ListenFeedViewModel<*>> {
		return ListenRecFeedController(this)
	}

}

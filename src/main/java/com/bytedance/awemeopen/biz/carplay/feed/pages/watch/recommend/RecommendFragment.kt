/*
 * The recommend feed page on top of WatchBasedFragment. It supplies recommend-specific navigation,
 * status, items, feed and toolbar controllers, plus a GuideController. Every view-model accessor
 * routes to one RecommendViewModel, scoped to an optional external ViewModelStoreOwner or else to
 * the fragment itself. Launch arguments are copied into that model's data model only once.
 * createArguments builds the inner bundle those launch paths read.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.ViewModelTree
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.feed.element.common.guide.GuideController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.toolbar.WatchToolbarController

class RecommendFragment : WatchBasedFragment {

    /**
     * When set, the view model is scoped to this owner instead of the fragment; the no-argument
     * constructor leaves it null.
     */
    private var viewModelStoreOwner: ViewModelStoreOwner? = null

    constructor()

    constructor(owner: ViewModelStoreOwner) : this() {
        this.viewModelStoreOwner = owner
    }

    /**
     * Lazy, so the owner chosen at construction decides the scope, and the first access fixes the
     * instance.
     */
    private val recommendViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner ?: this).get(RecommendViewModel::class.java)
    }

    /**
     * Assigned when bindExtendsControllers creates the GuideController, and null before that;
     * RecommendFeedItemsController reads it when a listen guide view is bound.
     */
    var guideController: GuideController? = null

    /**
     * Without an external owner, the model is saved into this fragment's own node; with one, a
     * missing parent means nothing is saved.
     */
    override fun onSaveViewModelTree(viewModelTree: ViewModelTree) {
        // With an external owner the view model lives in the parent node
        val tree = if (viewModelStoreOwner != null) viewModelTree.parent ?: return else viewModelTree
        tree.putViewModel(recommendViewModel)
    }

    /**
     * Appends the guide controller to the base list and keeps a reference to it in
     * guideController.
     */
    override fun bindExtendsControllers(): MutableList<IController?> =
            super.bindExtendsControllers().apply {
                add(GuideController(this@RecommendFragment).apply {
                    guideController = this
                })
            }

    override val viewModel: WatchFeedViewModel<*>
        get() = watchViewModel

    override val feedViewModel: FeedViewModel<*>
        get() = watchViewModel

    override fun createNavigationController(fragment: WatchBasedFragment): NaviController =
        RecommendNaviController(this)

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return RecommendStatusLoadController(this)
    }

    override fun createFeedItemsController(): FeedItemsController<*> =
        RecommendFeedItemsController(this)

    override fun createFeedController(): FeedController<*> {
        return RecommendFeedController(this)
    }

    override fun handleArgumentsNotSnapshot(arguments: Bundle?) {
        // Once the data model has taken parameters, later calls return early, so the first bundle
        // applied holds for the life of the view model.
        if (recommendViewModel.feedDataModel.useParams) {
            return
        }
        val params = arguments?.getBundle("params") ?: return
        var aid: String? = params.getString(PARAMS_AID)
        val aids: ArrayList<String>? = params.getStringArrayList(PARAMS_AIDS)

        // Finish tips default to true when the key is absent.
        val aidFinishTips = params.getBoolean(PARAMS_AID_FINISH_TIPS, true)
        val contentScene = params.getString("content-scene")

        recommendViewModel.feedDataModel.useParams = true
        recommendViewModel.feedDataModel.assignAid = aid
        recommendViewModel.feedDataModel.assignAids = aids
        recommendViewModel.feedDataModel.assignAidFinishTips = aidFinishTips
        recommendViewModel.feedDataModel.contentScene = contentScene

        // On a display switch, the assignment fields are stored but no start id or position is
        // set.
        if (isFromSwitchDisplay()) {
            return
        }

        // A non-empty id list overrides the single id: aids [a, b] with aid c starts at a, while
        // an empty or missing list keeps c.
        aid = aids?.firstOrNull() ?: aid

        val playPosition: Long = params.getLong(PARAMS_PLAY_POSITION, 0)
        // An absent id becomes an empty string, and a missing position starts at 0.
        watchViewModel.setStartPlayIdAndPosition(aid ?: "", playPosition)
    }

    /**
     * Runs the base snapshot handling first. Then only the listen_feed scene switches the entrance
     * to LISTEN; other scenes keep the current entrance.
     */
    override fun handleArgumentsBySnapshot(arguments: Bundle?, zoneNode: Any) {
        super.handleArgumentsBySnapshot(arguments, zoneNode)
        arguments?.getBundle("params")?.run {
            when (getString("key.content.scene")) {
                "listen_feed" -> {
                    recommendViewModel.feedDataModel.contentParams.entrance = Entrance.LISTEN
                }
            }
        }
    }

    override fun layoutResId() = R.layout.aoc_fragment_feed_recommend

    override val watchViewModel: WatchFeedViewModel<*>
        get() = recommendViewModel

    override fun createToolBarController(): WatchToolbarController {
        return RecommendToolbarController(this)
    }

    companion object {
        const val NAME = "recommend"

        const val PARAMS_AID = "aweme_id"
        const val PARAMS_AIDS = "aweme_ids"
        const val PARAMS_PLAY_POSITION = "play_position"
        const val PARAMS_AID_FINISH_TIPS = "aweme_id_finish_tips"

        /**
         * Builds the bundle that handleArgumentsNotSnapshot reads, so callers must place it under
         * the "params" entry of the fragment arguments.
         */
        fun createArguments(
            aid: String?,
            aids: List<String>?,
            playPosition: Long = 0,
            aidFinishTips: Boolean = true
        ): Bundle {
            return Bundle().apply {
                putString(PARAMS_AID, aid)
                // Bundle stores string lists only as ArrayList, so the list is copied into one; a
                // null list is stored as null.
                putStringArrayList(PARAMS_AIDS, aids?.let { ArrayList(it) })
                putLong(PARAMS_PLAY_POSITION, playPosition)
                putBoolean(PARAMS_AID_FINISH_TIPS, aidFinishTips)
            }
        }
    }
}

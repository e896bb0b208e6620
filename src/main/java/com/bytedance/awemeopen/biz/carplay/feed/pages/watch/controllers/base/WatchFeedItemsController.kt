/*
 * Assembles the watch-feed item controller: once the view is bound, it supplies the adapter with a
 * single classical video view-holder factory and a video type creator. The factory gets one
 * dependency object whose ability callbacks each route to the player, view model, view pager or
 * the fragment's sub-controllers. The callbacks read that state only when the items invoke them,
 * so the view must be bound before any callback that uses the pager runs. Open hooks at the end
 * let subclasses add item elements and handle collection, episode and unlock clicks.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.base

import android.app.Activity
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.player.SurfaceSourceObserver
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.classical.WatchClassicalVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.video.classical.ClassicalViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.video.VideoTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.collect.CollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.ItemDebugAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.comment.CommentElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.follow.FollowElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.listen.ListenAwemeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MoreMenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.projection.VideoProjectionElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.selectEpisode.SelectEpisodeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.serieslock.SeriesLockElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.collect.ICollectService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.player.IAoPlayer
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource

/**
 * VM is bounded by WatchFeedViewModel, which is what lets the abilities below reach
 * feedPlayerDataModel, eventDataModel and feedConfig on viewModel.
 */
open class WatchFeedItemsController<VM>(fragment: FeedFragment) : FeedItemsController<VM>(fragment)
    where VM : WatchFeedViewModel<*> {

    /**
     * Assigned only in bindViewAndViewModel, so reading it earlier, such as through videoSizeView,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var contentViewPager: ViewPager2

    /**
     * This is an unchecked cast, so it throws ClassCastException when the hosting fragment is not
     * a WatchBasedFragment. Every ability below that calls fragment() depends on that holding.
     */
    internal fun fragment(): WatchBasedFragment {
        return fragment as WatchBasedFragment
    }

    /**
     * Collects the surface sources that items hand over through the video ability's
     * saveSurfaceSource. It is protected so subclasses can use what was saved.
     */
    protected val surfaceSourceObserver = SurfaceSourceObserver()

    override fun bindViewAndViewModel(v: View, viewLifecycleOwner: ViewModel?) {
        // The base binding runs first, then the pager is looked up in the same inflated view v.
        super.bindViewAndViewModel(v, viewLifecycleOwner)

        contentViewPager = v.findViewById(R.id.feed_content_viewpager)
    }

    override fun createChildFactories(): List<ChildFeedViewHolderFactory<out FeedItemViewHolder>> {
        // requireActivity throws if the fragment is not attached, so factories can only be created
        // while it is. The activity captured here is what the activity() callbacks below return.
        val activity = fragment.requireActivity()

        // The returned list has exactly one factory, and subclasses change its contents by
        // overriding createVideoBaseViewHolderFactory.
        return listOf(createVideoBaseViewHolderFactory(activity))
    }

    override fun createTypeCreator(): IViewTypeCreator<FeedItemEntity> {
        return VideoTypeCreator()
    }

    protected open fun createVideoBaseViewHolderFactory(activity: FragmentActivity): ChildFeedViewHolderFactory<out FeedItemViewHolder> {
        // Each ability is an anonymous object whose methods run lazily at click or render time, so
        // they see the fragment and view-model state current at that moment rather than at
        // creation.
        val depend = WatchClassicalVHAbilityDepend()
        // This has no overrides, so every cover behaviour comes from CoverViewElementAbility's own
        // defaults.
        depend.coverViewAbility = object : CoverViewElementAbility {

        };
        depend.videoViewAbility = object : VideoViewElementAbility {
            override fun videoPlayer(): IAoPlayer {
                // The player is fetched from the view model on every call rather than cached, so a
                // replaced player is picked up.
                return viewModel.feedPlayerDataModel.player
            }

            override fun videoSizeView(): View {
                // The content pager serves as the reference view for video sizing, which requires
                // bindViewAndViewModel to have run.
                return contentViewPager
            }

            override fun videoPlayerContext(): PlayerContext {
                return viewModel.feedPlayerDataModel.playerContext()
            }

            override fun activity(): Activity {
                return activity;
            }

            override fun saveSurfaceSource(source: AbsSurfaceSource) {
                surfaceSourceObserver.saveSurfaceSource(source)
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }
        }
        depend.avatarAbility = object : AvatarElementAbility {
            // Avatar clicks are always enabled on this page.
            override fun canClickAvatar(): Boolean {
                return true
            }

            override fun onClickAvatar(aweme: Aweme) {
                // The second argument tags the entry point, "head" here and "title" for the title
                // click, and both go through the same goToAuthorPage.
                fragment().naviController?.goToAuthorPage(aweme, "head")
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }
        }
        depend.commentAbility = object : CommentElementAbility {
            override fun onClickComment(aweme: Aweme) {
                fragment().interactiveController?.openCommentList(aweme)
            }
        }
        depend.followAbility = object : FollowElementAbility {
            override fun onClickFollow(aweme: Aweme) {
                fragment().interactiveController?.follow(aweme)
            }


        }
        depend.videoInfoAbility = object : VideoInfoElementAbility {
            override fun onClickTitle(aweme: Aweme) {
                fragment().naviController?.goToAuthorPage(aweme, "title")
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }

            // Always false, so video info on this page is never treated as a card page.
            override fun isCardPage(): Boolean {
                return false
            }

        }
        depend.diggAbility = object : DiggElementAbility {
            override fun onDiggBtnClick(aweme: Aweme, onDiggAnim: () -> Unit) {
                // Acts as a toggle: the digg service decides the current state. For example, an
                // already-digged aweme goes to undigg, and any other goes to digg. The onDiggAnim
                // callback is passed through unchanged either way.
                if (AoServiceManager.get(ICarDiggService::class.java)
                        .isDigged(AoContext.application, aweme)
                ) {
                    // With ?. a null interactiveController turns the click into a silent no-op,
                    // and the same holds for the other nullable sub-controllers below.
                    fragment().interactiveController?.undigg(aweme, onDiggAnim)
                } else {
                    fragment().interactiveController?.digg(aweme, onDiggAnim)
                }
            }
        }
        depend.collectAbility = object : CollectElementAbility {
            override fun onCollectBtnClick(aweme: Aweme) {
                // The collect toggle works the same way: a collected aweme is cancelled, and any
                // other is collected.
                if (AoServiceManager.get(ICollectService::class.java)
                        .isCollected(AoContext.application, aweme)
                ) {
                    fragment().interactiveController?.cancelCollect(aweme)
                } else {
                    fragment().interactiveController?.collect(aweme)
                }
            }
        }
        depend.gestureAbility = object : VideoGestureAbility {
            override fun onSingleClick() {
                // A single tap toggles playback through the non-null playerController.
                fragment().playerController.playOrPause()
            }

            override fun onMultiClick(aweme: Aweme, x: Float, y: Float) {
                // A multi-click only ever adds a digg. On an already-digged aweme it does nothing,
                // so a double tap never removes a digg.
                if (!AoServiceManager.get(ICarDiggService::class.java)
                        .isDigged(AoContext.application, aweme)
                ) {
                    fragment().interactiveController?.doubleClickDigg(aweme, x, y)
                }
            }

            override fun onLateralSwipe(event: MotionEvent?) {
                fragment().seekBarController?.onLateralSwipe(event)
            }

            override fun onLongClick(aweme: Aweme) {
                // A long press and the more-menu callback both open the same mask layer for the
                // aweme.
                fragment().moreFunsController?.showMaskLayer(aweme)
            }

        }
        depend.menuElementAbility = object : MenuElementAbility {
            override fun activity(): FragmentActivity {
                return activity;
            }

        }
        depend.moreMenuElementAbility = object : MoreMenuElementAbility {
            override fun showMaskLayer(aweme: Aweme) {
                fragment().moreFunsController?.showMaskLayer(aweme)
            }

        }
        depend.videoProjectionElementAbility = object : VideoProjectionElementAbility {
            override fun activity(): FragmentActivity {
                return activity;
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }

            override fun exitVideoProjection() {
                fragment().exitVideoProjection()
            }
        }
        depend.listenAwemeElementAbility = object : ListenAwemeElementAbility {
            override fun activity(): FragmentActivity {
                return activity;
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }

            override fun onClickListenMenu(aweme: Aweme) {
                // The listen click is recorded on the event model before navigation, with
                // EnterType.CLICK marking how the listen page was entered.
                fragment().viewModel.eventDataModel.clickListen(aweme)
                fragment().naviController?.toListen(EnterType.CLICK)
            }

            override fun canShowListenAweme(): Boolean {
                // The listen entry is offered only when ListenFeedService reports support.
                return ListenFeedService.isSupported()
            }

        }
        depend.muteElementAbility = object : MuteElementAbility {
            override fun onClickMuteCancel(aweme: Aweme) {
                // Mute and debug use the FeedFragment directly, without the fragment() cast.
                fragment.muteController.onClickMuteCancel(aweme)
            }

            override fun isMutePlayMode(): Boolean {
                return fragment.muteController.isMutePlayMode()
            }
        }

        depend.mixCollectElementAbility = object : MixCollectElementAbility {
            override fun getMixCollectType(): Int {
                // The collection entry type comes straight from the feed config on every call.
                return viewModel.feedConfig.watchMixCollectEntryType
            }

            override fun onClickMixCollect(aweme: Aweme) {
                // The this@ qualifier targets the controller's open method. An unqualified call
                // would resolve to this ability's own onClickMixCollect and recurse.
                this@WatchFeedItemsController.onClickMixCollect(aweme)
            }

        }

        depend.selectEpisodeElementAbility = object : SelectEpisodeElementAbility {

            override fun onClickSelectEpisode(aweme: Aweme) {
                // This delegates to an open hook that does nothing by default, so episode clicks
                // are ignored unless a subclass overrides onClickSelectSeries.
                onClickSelectSeries(aweme)
            }

        }

        depend.seriesLockElementAbility = object : SeriesLockElementAbility {
            override fun onClickSeriesLock(aweme: Aweme) {
                // Unlock clicks likewise do nothing unless onClickUnlockSeries is overridden.
                onClickUnlockSeries(aweme)
            }

        }

        depend.itemDebugElementAbility = object : ItemDebugAbility {

            override fun isDebugEnable(): Boolean {
                // Both the debug visibility and the debug dialog come from the fragment's
                // debugController.
                return fragment.debugController.isDebugEnable()
            }

            override fun onDebugItemClick(aweme: Aweme) {
                fragment.debugController.openFeedDebugDialog(aweme)
            }

        }

        // Passing the function reference, not a result, lets the factory call the possibly
        // overridden getBaseFactoryExtrasElements with each item view it creates.
        return ClassicalViewHolderFactory(depend, ::getBaseFactoryExtrasElements)
    }

    /**
     * By default this returns null and adds nothing. Subclasses override it to build extra
     * elements from the item view v.
     */
    protected open fun getBaseFactoryExtrasElements(v: View): List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>? {
        return null
    }

    /**
     * 点击大合集入口
     */
    open fun onClickMixCollect(aweme: Aweme) {
        (fragment as? WatchBasedFragment)?.naviController?.gotoMixCollect(aweme, false)
    }

    /**
     * 点击选集详情
     */
    open fun onClickSelectSeries(aweme: Aweme) {
    }

    /**
     * 点击解锁全集
     */
    open fun onClickUnlockSeries(aweme: Aweme) {
    }

}

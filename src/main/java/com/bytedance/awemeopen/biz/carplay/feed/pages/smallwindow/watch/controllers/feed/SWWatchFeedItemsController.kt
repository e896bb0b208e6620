/*
 * Builds the view holder setup for a small-window watch feed. It uses one video type creator and
 * one SmallWindowViewHolderFactory, which is fed a WatchClassicalVHAbilityDepend. Each ability in
 * that depend is an anonymous object that turns element queries and clicks into calls on the
 * fragment's controllers or the view model. bindViewAndViewModel must run before any video element
 * asks for its size view, since contentViewPager is set there. Surface sources handed over by
 * video elements are gathered in surfaceSourceObserver, and subclasses can add elements per view
 * through getBaseFactoryExtrasElements.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed

import android.app.Activity
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.base.player.SurfaceSourceObserver
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.classical.WatchClassicalVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.video.smallwindow.SmallWindowViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.video.VideoTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.collect.CollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.smallwindow.poi.PoiElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.ItemDebugAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.comment.CommentElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.follow.FollowElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.listen.ListenAwemeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.collect.ICollectService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.player.IAoPlayer
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource

/**
 * Abstract, with VM narrowed to a WatchFeedViewModel subtype chosen by each concrete subclass.
 */
abstract class SWWatchFeedItemsController<VM : WatchFeedViewModel<*>>(feedFragment: FeedFragment) :
    FeedItemsController<VM>(feedFragment) {

    /**
     * Set only in bindViewAndViewModel; reading it before that throws
     * UninitializedPropertyAccessException, and the video ability returns it as the size reference
     * view.
     */
    lateinit var contentViewPager: ViewPager2
    /**
     * Receives every surface source that video elements pass to saveSurfaceSource; protected so
     * subclasses can read what was saved.
     */
    protected val surfaceSourceObserver = SurfaceSourceObserver()

    // The hosting fragment, cast to the small-window watch fragment
    internal fun fragment(): SWWatchFeedFragment {
        // Unchecked cast: if the controller was built with any other FeedFragment subtype, every
        // call here throws ClassCastException.
        return fragment as SWWatchFeedFragment
    }

    override fun bindViewAndViewModel(v: View, owner: ViewModel?) {
        super.bindViewAndViewModel(v, owner)
        // The inflated layout must contain a view with id feed_content_viewpager, since video
        // elements later use it through videoSizeView.
        contentViewPager = v.findViewById(R.id.feed_content_viewpager)
    }

    override fun createChildFactories(): List<ChildFeedViewHolderFactory<out FeedItemViewHolder>> {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // factories can only be created while it is attached.
        val activity = fragment.requireActivity()
        // A single child factory, so every feed item is built by the video holder factory below.
        return listOf(
            createVideoBaseViewHolderFactory(activity)
        )
    }

    override fun createTypeCreator(): IViewTypeCreator<FeedItemEntity> {
        // Matches the single video factory returned by createChildFactories.
        return VideoTypeCreator()
    }

    /**
     * Open so subclasses can build a different factory. The abilities capture this controller and
     * the activity and read the fragment and view model on each call, so they see current state
     * rather than state at build time.
     */
    protected open fun createVideoBaseViewHolderFactory(activity: FragmentActivity): ChildFeedViewHolderFactory<FeedItemViewHolder> {
        val creator = WatchClassicalVHAbilityDepend().apply {
            // No overrides, so the cover ability relies entirely on the interface's own defaults.
            coverViewAbility = object : CoverViewElementAbility {

            }
            videoViewAbility = object : VideoViewElementAbility {
                override fun activity(): Activity {
                    return activity
                }

                override fun videoSizeView(): View {
                    return contentViewPager
                }

                // Players are not created per item; each call reads the player held by the view
                // model's feedPlayerDataModel.
                override fun videoPlayer(): IAoPlayer {
                    return viewModel.feedPlayerDataModel.player
                }

                override fun videoPlayerContext(): PlayerContext {
                    return viewModel.feedPlayerDataModel.playerContext()
                }

                // The projecting check is hard-wired to false here, as it is in the avatar, video
                // info and listen abilities.
                override fun isVideoProjecting(): Boolean {
                    return false
                }

                // Hands the source to the controller-level observer, so it outlives the single
                // element that produced it.
                override fun saveSurfaceSource(source: AbsSurfaceSource) {
                    surfaceSourceObserver.saveSurfaceSource(source)
                }
            }
            avatarAbility = object : AvatarElementAbility {
                override fun isVideoProjecting(): Boolean {
                    return false
                }

                // Avatar clicks are refused on card pages: isCardPage true gives false, and any
                // other page gives true.
                override fun canClickAvatar(): Boolean {
                    return !fragment().viewModel.feedConfig.isCardPage
                }

                override fun onClickAvatar(aweme: Aweme) {
                    // The "head" tag marks an avatar click, while title clicks pass "title" to the
                    // same navigation call.
                    fragment().naviController?.goToAuthorPage(aweme, "head")
                }
            }
            commentAbility = object : CommentElementAbility {
                override fun onClickComment(aweme: Aweme) {
                    fragment().interactiveController?.openCommentList(aweme)
                }
            }
            followAbility = object : FollowElementAbility {
                override fun onClickFollow(aweme: Aweme) {
                    fragment().interactiveController?.follow(aweme)
                }
            }
            videoInfoAbility = object : VideoInfoElementAbility {
                override fun isCardPage(): Boolean {
                    return fragment().viewModel.feedConfig.isCardPage
                }

                override fun onClickTitle(aweme: Aweme) {
                    fragment().naviController?.goToAuthorPage(aweme, "title")
                }

                override fun isVideoProjecting(): Boolean {
                    return false
                }
            }
            diggAbility = object : DiggElementAbility {
                override fun onDiggBtnClick(aweme: Aweme, onDiggAnim: () -> Unit) {
                    // Acts as a toggle by asking the digg service for the item's current state: a
                    // digged item is undigged, and any other item is digged, with onDiggAnim
                    // passed through. A null interactiveController makes the click a no-op.
                    if (AoServiceManager.get(ICarDiggService::class.java).isDigged(
                            AoContext.application,
                            aweme
                        )) {
                        fragment().interactiveController?.undigg(aweme, onDiggAnim)
                    } else {
                        fragment().interactiveController?.digg(aweme, onDiggAnim)
                    }
                }
            }
            collectAbility = object : CollectElementAbility {
                override fun onCollectBtnClick(aweme: Aweme) {
                    // Same toggle as digg, but the current state comes from the collect service: a
                    // collected item is uncollected, and any other item is collected.
                    if (AoServiceManager.get(ICollectService::class.java).isCollected(
                            AoContext.application,
                            aweme
                        )) {
                        fragment().interactiveController?.cancelCollect(aweme)
                    } else {
                        fragment().interactiveController?.collect(aweme)
                    }
                }
            }
            gestureAbility = object : VideoGestureAbility {
                override fun onSingleClick() {
                    // A single tap only toggles playback, through the fragment's non-null
                    // playerController.
                    fragment().playerController.playOrPause()
                }

                override fun onMultiClick(aweme: Aweme, x: Float, y: Float) {
                    // A double tap can only add a digg and never removes one; on an item that is
                    // already digged it does nothing, and x and y are passed on for the effect.
                    if (!AoServiceManager.get(ICarDiggService::class.java)
                            .isDigged(AoContext.application, aweme)) {
                        fragment().interactiveController?.doubleClickDigg(aweme, x, y)
                    }
                }

                // A long press has no action on this page.
                override fun onLongClick(aweme: Aweme) {
                }

                override fun onLateralSwipe(event: MotionEvent?) {
                    // Horizontal swipes go to the seek bar controller, and are dropped if that
                    // controller is null.
                    fragment().seekBarController?.onLateralSwipe(event)
                }
            }
            listenAwemeElementAbility = object : ListenAwemeElementAbility {

                override fun activity(): FragmentActivity {
                    return activity
                }

                override fun canShowListenAweme(): Boolean {
                    // The listen entry is hidden on card pages whatever ListenFeedService reports;
                    // on other pages it follows ListenFeedService.isSupported().
                    return if (fragment().viewModel.feedConfig.isCardPage) {
                        false
                    } else {
                        ListenFeedService.isSupported()
                    }
                }

                override fun onClickListenMenu(aweme: Aweme) {
                    // The click event is recorded before navigation, with EnterType.CLICK as the
                    // entry source.
                    fragment().viewModel.eventDataModel.clickListen(aweme)
                    fragment().naviController?.toListen(EnterType.CLICK)
                }
                override fun isVideoProjecting(): Boolean {
                    return false
                }
            }

            muteElementAbility = object : MuteElementAbility {
                override fun isMutePlayMode(): Boolean {
                    // Mute state and cancellation go through the fragment property directly,
                    // without the fragment() cast.
                    return fragment.muteController.isMutePlayMode()
                }

                override fun onClickMuteCancel(aweme: Aweme) {
                    fragment.muteController.onClickMuteCancel(aweme)
                }
            }

            mixCollectElementAbility = object : MixCollectElementAbility {
                override fun getMixCollectType(): Int {
                    // The entry type is read from feedConfig on each call, so a config change is
                    // seen the next time an element asks.
                    return viewModel.feedConfig.watchMixCollectEntryType
                }

                // This uses an as? cast instead of fragment(), so with any other fragment type the
                // click does nothing instead of throwing.
                override fun onClickMixCollect(aweme: Aweme) {
                    (fragment as? SWWatchFeedFragment)?.naviController?.gotoMixCollect(aweme, false)
                }

            }

            itemDebugElementAbility = object :ItemDebugAbility {
                override fun isDebugEnable(): Boolean {
                    // Both debug calls go to the fragment's debugController, which also closes
                    // this dialog when the dialog controller hides all dialogs.
                    return fragment.debugController.isDebugEnable()
                }

                override fun onDebugItemClick(aweme: Aweme) {
                    fragment.debugController.openFeedDebugDialog(aweme)
                }

            }

            poiElementAbility = object : PoiElementAbility {
                override fun isShowPoi(): Boolean {
                    // The POI element is shown only when feedConfig marks the page as a POI card
                    // page.
                    return viewModel.feedConfig.isPoiCardPage
                }

                override fun openPoi(aweme: Aweme) {
                    // The dialog is opened through poiQRCodeController, and the click does nothing
                    // if that controller is null.
                    fragment().poiQRCodeController?.showPoiDialog()
                }

            }
        }


        // Passing a method reference means the factory calls any subclass override of
        // getBaseFactoryExtrasElements, once per view it is given.
        return SmallWindowViewHolderFactory(creator, this::getBaseFactoryExtrasElements)
    }

    /**
     * Returns null by default; subclasses override it to add elements for the given view.
     */
    protected open fun getBaseFactoryExtrasElements(v: View): List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>? {
        return null
    }
}

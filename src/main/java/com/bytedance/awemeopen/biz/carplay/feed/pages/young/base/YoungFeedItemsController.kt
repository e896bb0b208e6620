/*
 * Configures the feed list for young pages: a type creator plus one view holder factory, whose
 * abilities are anonymous objects forwarding UI events to the hosting fragment. Each ability reads
 * the player, the controllers and the projection state from the fragment at call time, so the
 * values are current when the event fires. contentViewPager is only assigned in
 * bindViewAndViewModel, so video size lookups must run after binding. Surface sources handed up by
 * video views all go into one shared SurfaceSourceObserver.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.base

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.player.SurfaceSourceObserver
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.young.YoungVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.video.young.YoungViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.young.YoungVideoTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.avatar.AvatarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg.DiggElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.videoinfo.VideoInfoElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.menu.MoreMenuElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.projection.VideoProjectionElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.young.digg.IYoungDiggService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.player.IAoPlayer
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource

class YoungFeedItemsController<VM : WatchFeedViewModel<*>>(fragment: FeedFragment) :
    FeedItemsController<VM>(fragment) {

    /**
     * Reading this before bindViewAndViewModel has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentViewPager: ViewPager2

    /**
     * Shared by every video view built through this controller; it receives them through
     * saveSurfaceSource below.
     */
    protected val surfaceSourceObserver = SurfaceSourceObserver()

    override fun bindViewAndViewModel(targetView: View, lifecycleOwner: ViewModel?) {
        super.bindViewAndViewModel(targetView, lifecycleOwner)
        // Looked up after super binding, inside the view passed to this call.
        contentViewPager = targetView.findViewById(R.id.feed_content_viewpager)
    }

    override fun createTypeCreator(): IViewTypeCreator<FeedItemEntity> {
        return YoungVideoTypeCreator()
    }

    override fun createChildFactories(): List<ChildFeedViewHolderFactory<out FeedItemViewHolder>> {
        // requireActivity throws IllegalStateException if the fragment is not attached, so
        // factories must be created while attached.
        val activity = fragment.requireActivity()
        // The list holds exactly one factory, so every item type is served by the young video
        // holder factory.
        return listOf(createVideoBaseViewHolderFactory(activity))
    }

    /**
     * Fills each ability slot of the depend object and hands it to the factory. The activity is
     * captured once here and returned by every ability that asks for it.
     */
    private fun createVideoBaseViewHolderFactory(activity: FragmentActivity): ChildFeedViewHolderFactory<FeedItemViewHolder> {
        val vhAbilityDepend = YoungVHAbilityDepend()
        // Relies entirely on the interface's default members.
        vhAbilityDepend.coverViewAbility = object : CoverViewElementAbility {}
        vhAbilityDepend.videoViewAbility = object : VideoViewElementAbility {
            override fun videoPlayer(): IAoPlayer {
                // Read from the view model on each call rather than cached, so a replaced player
                // is picked up.
                return fragment().viewModel.feedPlayerDataModel.player
            }

            override fun videoPlayerContext(): PlayerContext {
                return fragment().viewModel.feedPlayerDataModel.playerContext()
            }

            override fun videoSizeView(): View {
                // Video sizing is measured against the pager; this needs bindViewAndViewModel to
                // have run.
                return contentViewPager
            }

            override fun saveSurfaceSource(absSurfaceSource: AbsSurfaceSource) {
                surfaceSourceObserver.saveSurfaceSource(absSurfaceSource)
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }

            override fun activity(): Activity {
                return activity
            }

        }
        vhAbilityDepend.avatarAbility = object : AvatarElementAbility {
            override fun canClickAvatar(): Boolean {
                // Avatars are always clickable on this page.
                return true
            }

            override fun onClickAvatar(aweme: Aweme) {
                // The second argument tags where the tap came from, "head" here and "title" for
                // titles; a null naviController makes this a no-op.
                fragment().naviController?.goToAuthorPage(aweme, "head")
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }

        }
        vhAbilityDepend.videoInfoAbility = object : VideoInfoElementAbility {
            override fun onClickTitle(aweme: Aweme) {
                fragment().naviController?.goToAuthorPage(aweme, "title")
            }

            override fun isCardPage(): Boolean {
                // Feed items here are never treated as a card page.
                return false
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }

        }
        vhAbilityDepend.diggAbility = object : DiggElementAbility {
            override fun onDiggBtnClick(aweme: Aweme, diggSuccess: () -> Unit) {
                // Toggles the like state: an already liked item is unliked, otherwise liked. If
                // interactiveController is null, nothing is sent and diggSuccess is not invoked.
                if (AoServiceManager.get(IYoungDiggService::class.java).isDigged(AoContext.application, aweme)) {
                    fragment().interactiveController?.undigg(aweme, diggSuccess)
                } else {
                    fragment().interactiveController?.digg(aweme, diggSuccess)
                }
            }

        }
        vhAbilityDepend.gestureAbility = object : VideoGestureAbility {
            override fun onSingleClick() {
                // A single tap toggles between play and pause.
                fragment().playerController.playOrPause()
            }

            override fun onLongClick(aweme: Aweme) {
                // Long presses are ignored.
                return
            }

            override fun onMultiClick(aweme: Aweme, x: Float, y: Float) {
                // A double tap only ever likes. On an item that is already liked it does nothing,
                // so it never unlikes.
                if (!AoServiceManager.get(IYoungDiggService::class.java).isDigged(AoContext.application, aweme)) {
                    fragment().interactiveController?.doubleClickDigg(aweme, x, y)
                }
            }

            override fun onLateralSwipe(event: MotionEvent?) {
                // Horizontal swipes go to the seek bar; a null seekBarController drops them.
                fragment().seekBarController?.onLateralSwipe(event)
            }

        }
        vhAbilityDepend.menuElementAbility = object : MenuElementAbility {
            override fun activity(): FragmentActivity {
                return activity
            }
        }
        vhAbilityDepend.moreMenuElementAbility = object : MoreMenuElementAbility {
            override fun showMaskLayer(aweme: Aweme) {
                fragment().moreFunsController?.showMaskLayer(aweme)
            }
        }
        vhAbilityDepend.videoProjectionElementAbility = object : VideoProjectionElementAbility {

            override fun activity(): FragmentActivity {
                return activity
            }

            override fun isVideoProjecting(): Boolean {
                return fragment().isVideoProjecting()
            }

            override fun exitVideoProjection() {
                fragment().exitVideoProjection()
            }
        }
        vhAbilityDepend.muteElementAbility = object : MuteElementAbility {
            override fun isMutePlayMode(): Boolean {
                // Uses fragment directly without the cast, since muteController is reachable from
                // FeedFragment.
                return fragment.muteController.isMutePlayMode()
            }

            override fun onClickMuteCancel(aweme: Aweme) {
                fragment.muteController.onClickMuteCancel(aweme)
            }
        }
        return YoungViewHolderFactory(vhAbilityDepend)
    }

    /**
     * Throws ClassCastException if the fragment is not a WatchBasedFragment; YoungBaseFeedFragment
     * passes itself, which satisfies this.
     */
    private fun fragment(): WatchBasedFragment = fragment as WatchBasedFragment

}

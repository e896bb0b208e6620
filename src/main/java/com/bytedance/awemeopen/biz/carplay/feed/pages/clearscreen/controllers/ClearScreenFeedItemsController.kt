/*
 * Builds the view holders for the clear-screen feed: one video view-holder factory plus a video
 * type creator. Each element ability in that factory is wired to the fragment's controllers and
 * the view model's player. Gestures on a video go to the clear-screen fragment's player,
 * interactive and seek-bar controllers. Mute and debug elements go to the base fragment's mute and
 * debug controllers. Every ability is an anonymous object that closes over this controller, so it
 * reads viewModel, the pager and the fragment at call time rather than when the factory is built.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers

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
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.video.VideoTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover.CoverViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.ItemDebugAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.VideoGestureAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.VideoViewElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.ClearScreenFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.ClearScreenViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.player.IAoPlayer
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource
import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext

class ClearScreenFeedItemsController(fragment: FeedFragment) : FeedItemsController<WatchFeedViewModel<*>>(fragment) {

    /**
     * The base fragment is cast on each call, which throws ClassCastException if this controller
     * is given a FeedFragment that is not a ClearScreenFragment.
     */
    private fun fragment(): ClearScreenFragment = fragment as ClearScreenFragment
    /**
     * Set in bindViewAndViewModel; reading it before then throws
     * UninitializedPropertyAccessException, so video elements must not ask for their size view
     * earlier.
     */
    lateinit var contentViewPager: ViewPager2
    /**
     * Keeps surface sources handed over by video elements through saveSurfaceSource, shared by
     * every item built from this controller's factory.
     */
    protected val surfaceSourceObserver = SurfaceSourceObserver()

    override fun bindViewAndViewModel(v: View, lifecycle: ViewModel?) {
        super.bindViewAndViewModel(v, lifecycle)
        // The layout bound here must contain R.id.feed_content_viewpager; a null lookup fails when
        // it is assigned to this non-null field.
        contentViewPager = v.findViewById(R.id.feed_content_viewpager)
    }

    /**
     * Only one factory is returned, so every item is rendered by the video holder; the activity is
     * resolved here and captured by the video ability.
     */
    override fun createChildFactories(): List<ChildFeedViewHolderFactory<out FeedItemViewHolder>> {
        val activity = fragment.requireActivity()
        return listOf(createVideoBaseViewHolderFactory(activity))
    }

    override fun createTypeCreator(): IViewTypeCreator<FeedItemEntity> {
        return VideoTypeCreator()
    }

    /**
     * Subclasses may override this to add extra elements for an item view; null means no extras.
     * It is passed to the factory below as a function reference.
     */
    protected open fun getBaseFactoryExtrasElements(v: View): List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>? = null

    protected open fun createVideoBaseViewHolderFactory(activity: FragmentActivity): ChildFeedViewHolderFactory<out FeedItemViewHolder> {
        val depend = WatchClassicalVHAbilityDepend()
        // The cover ability overrides nothing and keeps the interface's own behavior.
        depend.coverViewAbility = object : CoverViewElementAbility {

        }
        depend.videoViewAbility = object : VideoViewElementAbility {
            override fun videoPlayer(): IAoPlayer {
                // The player and its context come from the view model's player data model on every
                // call, not from a cached copy.
                return viewModel.feedPlayerDataModel.player
            }

            override fun videoPlayerContext(): PlayerContext {
                return viewModel.feedPlayerDataModel.playerContext()
            }

            override fun videoSizeView(): View {
                // The view pager is the reference view for video sizing.
                return contentViewPager
            }

            override fun isVideoProjecting(): Boolean {
                // Projection is never reported on this page.
                return false
            }

            override fun saveSurfaceSource(source: AbsSurfaceSource) {
                surfaceSourceObserver.saveSurfaceSource(source)
            }

            override fun activity(): Activity? {
                // Returns the activity captured when the factory was created.
                return activity
            }
        }
        depend.gestureAbility = object : VideoGestureAbility {
            override fun onSingleClick() {
                // A single tap toggles between play and pause.
                fragment().playerController.playOrPause()
            }

            // A multi tap first shows the like view at the touch point. The digg animation runs
            // only if the car digg service reports the item as not digged yet: a double tap on an
            // already digged item shows the like view but no animation. A null interactive
            // controller skips both steps.
            override fun onMultiClick(aweme: Aweme, xPos: Float, yPos: Float) {
                fragment().interactiveController?.showLikeView(xPos, yPos)
                if (!AoServiceManager.get(ICarDiggService::class.java).isDigged(AoContext.application, aweme)) {
                    fragment().interactiveController?.diggAnim(aweme)
                }
            }

            // A long press does nothing here.
            override fun onLongClick(aweme: Aweme) {
            }

            override fun onLateralSwipe(event: MotionEvent?) {
                // Horizontal swipes are passed to the seek bar controller when one exists.
                fragment().seekBarController?.onLateralSwipe(event)
            }
        }

        depend.muteElementAbility = object : MuteElementAbility {
            override fun isMutePlayMode(): Boolean {
                // Mute state and mute cancel are delegated to the base fragment's mute controller.
                return fragment.muteController.isMutePlayMode()
            }

            override fun onClickMuteCancel(aweme: Aweme) {
                fragment.muteController.onClickMuteCancel(aweme)
            }
        }

        depend.itemDebugElementAbility = object : ItemDebugAbility {

            // The debug element is enabled and opened through the base fragment's debug
            // controller.
            override fun isDebugEnable() = fragment.debugController.isDebugEnable()

            override fun onDebugItemClick(aweme: Aweme) {
                fragment.debugController.openFeedDebugDialog(aweme)
            }

        }


        // The factory gets the filled ability set and the extras hook.
        return ClearScreenViewHolderFactory(depend, ::getBaseFactoryExtrasElements)
    }
}

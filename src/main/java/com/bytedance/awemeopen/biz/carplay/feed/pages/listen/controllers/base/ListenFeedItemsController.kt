/*
 * Wires up the listen-mode feed on top of the shared feed items controller. A listen-specific type
 * creator picks the view types, and one view-holder factory builds the items. That factory gets a
 * single dependency object whose ability slots are filled with anonymous adapters. Each adapter
 * passes an item's UI event or query on to the fragment's controllers or to the view model's
 * config and data models. The adapters read fragment and viewModel only when they are called, so
 * they use whatever those properties hold at that moment.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.base

import android.view.View
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.listen.ListenVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.listen.ListenViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.listen.ListenTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.playspeed.PlaySpeedElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.common.seekbar.SeekBarElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.collect.ListenCollectElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.cover.ListenCoverElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.play.ListenPlayElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.playlist.ListenPlayListElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.playmode.ListenPlayModeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.title.ListenTitleElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.watch.ListenWatchAwemeElementAbility
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.ItemDebugAbility
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.seekbar.ElementSeekbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.player.PlayState

/**
 * Open so listen pages with a more specific view model can subclass it; fragment is overridden as
 * ListenFeedFragment so the abilities below can reach the controllers that fragment exposes.
 */
open class ListenFeedItemsController<VM : ListenFeedViewModel<*>>(
    override var fragment: ListenFeedFragment,
) : FeedItemsController<VM>(fragment) {

    override fun createTypeCreator(): IViewTypeCreator<FeedItemEntity> {
        return ListenTypeCreator()
    }

    override fun createChildFactories(): List<ChildFeedViewHolderFactory<out FeedItemViewHolder>> {
        // Every view holder the factory creates shares this one depend instance, so each ability
        // below acts for all listen items at once.
        val depend = ListenVHAbilityDepend()
        depend.coverElementAbility = object : ListenCoverElementAbility {
            override fun shouldShowMixCollectEpisode(): Boolean {
                // Read from feedConfig on every call rather than captured here, so a config change
                // shows up the next time a cover asks.
                return viewModel.feedConfig.listenMixCollectShouldShowEpisode
            }
        }
        depend.titleElementAbility = object : ListenTitleElementAbility {
            override fun preferTitleType(): Int {
                return viewModel.feedConfig.listenPreferTitleType
            }

            override fun onClickMixCollectEntry(data: Aweme) {
                fragment.naviController.gotoMixCollect(data)
            }
        }
        depend.seekbarElementAbility = object : SeekBarElementAbility {
            override fun onStartTrackingTouch() {
                // status 2 holds autoplay while the user drags the seek bar
                viewModel.autoplayDataModel.addStatus(AutoplayDataModel.STATUS_DRAG_SEEK_BAR)
                // This flag on the shared seekbar controller stays true until onStopTrackingTouch
                // clears it, which marks the span of a user drag.
                fragment.elementSeekbarController.userOperating = true
            }

            override fun onStopTrackingTouch(progress: Int) {
                // Releases the autoplay hold taken in onStartTrackingTouch before seeking, so
                // start and stop must arrive in pairs.
                viewModel.autoplayDataModel.removeStatus(AutoplayDataModel.STATUS_DRAG_SEEK_BAR)

                // player
                viewModel.feedPlayerDataModel.seekTo(progress.toLong(), true)
                fragment.elementSeekbarController.userOperating = false
            }

            override fun setCallback(callback: SeekBarElementAbility.ProgressUpdateCallback?) {
                // Assigning replaces any earlier callback, so only the most recently bound seek
                // bar gets updates; updates flagged fromUser are not passed on, so only
                // player-driven progress moves the bar.
                fragment.elementSeekbarController.callback = ElementSeekbarController.Callback {
                        progress, fromUser ->
                    if (!fromUser) {
                        callback?.onUpdateProgress(progress)
                    }
                }
                // Pushes the current position once right away, so a newly bound bar starts at the
                // player's position instead of waiting for the controller's next update; toInt
                // truncates a Long position above Int.MAX_VALUE.
                callback?.onUpdateProgress(viewModel.feedPlayerDataModel.getCurrentPositionForDisplay().toInt())
            }
        }
        depend.playSpeedAbility = object : PlaySpeedElementAbility {
            override fun onClickPlaySpeed(data: Aweme, v: View) {
                // Only the tapped view is passed on; the Aweme argument is not used to choose the
                // speed list.
                fragment.playSpeedController.showPlaySpeedList(v)
            }

            override fun getSpeed(): Float {
                return fragment.playSpeedController.getSpeed()
            }

        }
        depend.collectAbility = object : ListenCollectElementAbility {
            override fun onCollectBtnClick(aweme: Aweme) {
                // Collect state is toggled, not set, so two quick clicks leave the item as it was.
                fragment.collectController.toggleCollect(aweme)
            }
        }
        depend.playIconAbility = object : ListenPlayElementAbility {
            override fun isPlaying(): Boolean {
                return fragment.viewModel.feedPlayerDataModel.player.playState != PlayState.STATE_START
            }

            override fun playOrPause() {
                fragment.playerController.playOrPause()
            }

        }
        depend.playListAbility = object : ListenPlayListElementAbility {
            override fun preferPlayListType(): Int {
                return viewModel.feedConfig.listenPreferPlayListType
            }

            override fun onClickPlayList(aweme: Aweme) {
                // The aweme argument is ignored; the controller alone decides which playlist is
                // shown.
                fragment.playListController.showPlayList()
            }
        }
        depend.playModeAbility = object : ListenPlayModeElementAbility {
            override fun isAutoplayMode(): Boolean {
                return fragment.autoPlayNextController.isAutoplayMode()
            }

            override fun onClickPlayMode(aweme: Aweme) {
                // Every click passes true, whatever the current mode is; the auto-play-next
                // controller decides what that flag does.
                fragment.autoPlayNextController.toggleAutoplayMode(true)
            }
        }
        depend.watchElementAbility = object : ListenWatchAwemeElementAbility {
            override fun onClickWatchMenu(data: Aweme) {
                // The click is recorded in the event data model before the page navigates away to
                // the watch screen.
                fragment.viewModel.eventDataModel.clickWatch(data)
                fragment.naviController.toWatch()
            }
        }
        depend.muteElementAbility = object : MuteElementAbility {

            override fun isMutePlayMode(): Boolean {
                return fragment.muteController.isMutePlayMode()
            }

            override fun onClickMuteCancel(aweme: Aweme) {
                // The tapped Aweme is passed along so the mute controller knows which item the
                // cancel came from.
                fragment.muteController.onClickMuteCancel(aweme)
            }
        }
        depend.itemDebugElementAbility = object : ItemDebugAbility {
            override fun isDebugEnable(): Boolean {
                // Checked on each call, so debug entries follow the debug controller's current
                // state.
                return fragment.debugController.isDebugEnable()
            }

            override fun onDebugItemClick(data: Aweme) {
                fragment.debugController.openFeedDebugDialog(data)
            }

        }
        // One factory carrying the filled-in depend serves every listen item the type creator
        // produces.
        return listOf(
            ListenViewHolderFactory(depend),
        )
    }

}

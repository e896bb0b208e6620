/*
 * Binds one listen-mode feed item by passing each bind and recycle call to a fixed set of UI
 * elements built on the same item view. The constructor pairs each element with its ability from
 * depend. The resulting list is the single order used by both onBind and onRecycle. On bind, an
 * element runs only when it accepts the incoming FeedItemUpdate. A failure in one element is
 * reported and logged without stopping the others.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.listen

import android.view.View

import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.listen.ListenVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.element.common.mute.MuteElement
import com.bytedance.awemeopen.biz.carplay.feed.element.common.playspeed.PlaySpeedElement
import com.bytedance.awemeopen.biz.carplay.feed.element.common.seekbar.SeekBarElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.collect.ListenCollectElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.cover.ListenBackgroundElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.cover.ListenCoverElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.loading.SeekbarLoadingElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.play.ListenPlayElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.playlist.ListenPlayListElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.playmode.ListenPlayModeElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.title.ListenTitleElement
import com.bytedance.awemeopen.biz.carplay.feed.element.listen.watch.ListenWatchAwemeElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug.FeedItemDebugElement
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedAwemeItemViewHolder
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

/**
 * The depend object must supply every ability read in the elements list when the holder is
 * created, because the list is built during construction; the background and loading elements take
 * Unit instead of an ability.
 */
class ListenViewHolder(
    view: View,
    val depend: ListenVHAbilityDepend
) : FeedAwemeItemViewHolder(view) {
    // 封面
    private val coverElement = ListenCoverElement(view)
    // 背景
    private val backgroundElement = ListenBackgroundElement(view)
    // 标题
    private val titleElement = ListenTitleElement(view)
    // 进度条
    private val seekBarElement = SeekBarElement(view)
    // 倍速播放
    private val playSpeedElement = PlaySpeedElement(view)
    // 收藏
    private val collectElement = ListenCollectElement(view)
    // 暂停 / 播放
    private val playElement = ListenPlayElement(view)
    // 播放列表
    private val playListElement = ListenPlayListElement(view)
    // 播放模式
    private val playModeElement = ListenPlayModeElement(view)
    // 观看视频
    private val watchAwemeElement = ListenWatchAwemeElement(view)
    // 加载中
    private val seekbarLoadingElement = SeekbarLoadingElement(view)
    // 静音
    private val muteElement = MuteElement(view)
    // debug 元素
    private val debugItemElement = FeedItemDebugElement(view)

    /**
     * List order is the bind and recycle order; an element declared as a field but left out of
     * this list is never bound or recycled.
     */
    private val elements: List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>> = listOf(
        coverElement .ability(depend.coverElementAbility),
        backgroundElement.ability(Unit),
        titleElement.ability(depend.titleElementAbility),
        seekBarElement.ability(depend.seekbarElementAbility),
        playSpeedElement .ability(depend.playSpeedAbility),
        collectElement .ability(depend.collectAbility),
        playElement.ability(depend.playIconAbility),
        playListElement.ability(depend.playListAbility),
        playModeElement.ability(depend.playModeAbility),
        watchAwemeElement.ability(depend.watchElementAbility),
        seekbarLoadingElement.ability(Unit),
        muteElement.ability(depend.muteElementAbility),
        debugItemElement.ability(depend.itemDebugElementAbility),
    )

    /**
     * Partial updates rely on accept: an element whose accept returns false for this update is not
     * rebound by this call, so only the elements concerned with the change touch their views.
     */
    override fun onBind(position: Int, data: FeedAwemeItemEntity, update: FeedItemUpdate) {
        for (element in elements) {
            if (element.accept(update)) {
                // Each element gets its own try, so an Exception from one bind is reported and
                // logged and the loop moves on to the next element; Errors are not caught here.
                try {
                    element.bind(data)
                } catch (e: Exception) {
                    CarplayExceptionReporter.reportCustomException(
                        "recycler_view_bind_listen", true, ErrorPriority.p0,
                        "recyclerview", "bind_view_holder",
                        e.message, e
                    )
                    // Besides the report, the element and the exception are logged together so the
                    // failing element can be identified.
                    AoLogger.e("awemecarsdk_3.20.0.0-rc.17feed", "element $element cause $e")
                }
            }
        }
    }

    /**
     * Every element is recycled in list order whether or not it would accept an update, unlike in
     * onBind.
     */
    override fun onRecycle() {
        for (element in elements) {
            element.recycle()
        }
    }
}

/*
 * Shows a feed item's like count and like icon on digg updates. bind consumes the aweme's one-shot
 * autoDiggAnimStatus and rebinds the tap listener. It then either plays the animation toward the
 * auto-like state or snaps the icon to model.isDigged, keeping the content description in step.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg

import android.view.View
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.displayCount
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.infra.base.log.AoLogger

class DiggElement(val v: View) : FeedElement<DiggElementAbility> {

    /**
     * Must be set through ability() before a tap, because the animation plays only from the
     * callback passed to onDiggBtnClick.
     */
    private lateinit var ability: DiggElementAbility

    private var diggCountTextView = v.findViewById<TextView>(R.id.feed_item_digg_count)
    private var diggAnimView = v.findViewById<AocFavoriteAnimatorView>(R.id.feed_item_digg_icon)

    init {
        diggAnimView.setAnimation(R.raw.aoc_video_favorite_dsp)
    }

    override fun ability(ability: DiggElementAbility): DiggElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateDigg
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val autoDiggAnimStatus = model.aweme.autoDiggAnimStatus
        // 只处理一次点赞动画，需要重置
        model.aweme.autoDiggAnimStatus = 0
        val aid = model.aweme.aid
        val isDigged = model.isDigged
        // A status of 1 animates to liked and any other positive value animates to unliked. A
        // status of zero or less just snaps the icon.
        val isAutoDigg = autoDiggAnimStatus == 1
        diggCountTextView.displayCount(model.diggCount)

        diggAnimView.lottieAnimatorCallback = object : AocFavoriteAnimatorView.LottieAnimatorCallback {
            override fun onLottieAnimEnd(isDigged: Boolean) {
                AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "digg animEnd reqNet $aid, isDigged=${model.isDigged}")
            }
        }
        diggAnimView.setOnClickListener(NoDoubleClickListener { v ->
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "digg playAnim $aid, isDigged=${!model.isDigged}${", isDiggAnim=${diggAnimView.isDigged}"}")
            // model.isDigged is read at tap time. If the animator already shows the state this tap
            // would produce, the tap is dropped; for example, the model is unliked but the icon
            // already played to liked.
            if (diggAnimView.isDigged == !model.isDigged) {
                AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "digg click isDigged")
                return@NoDoubleClickListener
            }
            ability.onDiggBtnClick(model.aweme) {
                // Uses the isDigged captured at bind time, not the model's value when the callback
                // fires.
                diggAnimView.playCollectLottieAnim(!isDigged)
                setContentDescription(!isDigged)
            }
        })
        // A running animation is not interrupted. The count and listener are already refreshed by
        // this point, but the icon state is left for the animation to finish.
        if (diggAnimView.isAnimating()) {
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "digg Animating")
            return
        }

        if (autoDiggAnimStatus > 0) {
            // A status of 1 with the animator already liked returns here without replaying.
            if (diggAnimView.isDigged == isAutoDigg) {
                AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "digg isDigged")
                return
            }
            diggAnimView.playCollectLottieAnim(autoDiggAnimStatus == 1)
            setContentDescription(autoDiggAnimStatus == 1)
            AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "digg playAnim $aid, isDigged=$isDigged, status=$autoDiggAnimStatus")
        } else {
            diggAnimView.updateCollectLottieShowFrame(isDigged)
            setContentDescription(isDigged)
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "digg updateIcon $aid, isDigged=$isDigged")
        }
    }

    private fun setContentDescription(isDigged: Boolean) {
        diggAnimView.contentDescription = if (isDigged) {
            v.context.getString(R.string.aoc_voice_undigg)
        } else {
            v.context.getString(R.string.aoc_voice_digg)
        }
    }

}

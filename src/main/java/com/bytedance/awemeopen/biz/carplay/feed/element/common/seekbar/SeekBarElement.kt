/*
 * Keeps a feed item's seek bar and its two time labels in step with playback. bind first sets the
 * bar's maximum and total label from the item's duration. Only the item marked current gets
 * listeners: progress pushed through the ability's callback moves the bar and the current label, a
 * user drag updates the label locally, and releasing the bar hands the final position to the
 * ability. Other items drop the listener and reset to zero. Positions are divided by 1000 before
 * formatting, so they are in thousandths of a second.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.seekbar

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeConvertUtil
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatSeekBar
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.DurationHelper

class SeekBarElement(val view: View) : FeedElement<SeekBarElementAbility> {

    private val seekBar = view.findViewById<AocCompatSeekBar>(R.id.listen_feed_item_seekbar)

    private val currentTimeView = view.findViewById<TextView>(R.id.listen_feed_item_seekbar_current_tv)

    private val totalTimeView = view.findViewById<TextView>(R.id.listen_feed_item_seekbar_total_tv)

    /**
     * Set by ability(); bind reads it only for the current item, so a current item must get its
     * ability before bind or it throws.
     */
    private lateinit var ability: SeekBarElementAbility

    override fun ability(ability: SeekBarElementAbility): SeekBarElement {
        this.ability = ability
        return this
    }

    /**
     * Rebinds on full updates and on video updates, so a new video refreshes both the duration and
     * the progress.
     */
    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll || condition.updateVideo
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // The maximum is set before any progress so that later progress values are not clamped to
        // an old maximum.
        updateTotalTime(DurationHelper.INSTANCE.getDuration(model.aweme))
        if (model.isCurrent) {
            ability.setCallback(object : SeekBarElementAbility.ProgressUpdateCallback {
                override fun onUpdateProgress(progress: Int) {
                    updateCurrentTime(progress)
                }
            })
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress set in code also fires this listener with fromUser false; skipping
                    // those calls avoids rewriting the same value again.
                    if (fromUser) {
                        updateCurrentTime(seekBar.progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    ability.onStartTrackingTouch()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The label is refreshed first, and then the released position goes to the
                    // ability.
                    updateCurrentTime(seekBar.progress)
                    ability.onStopTrackingTouch(seekBar.progress)
                }
            })
        } else {
            // The listener is removed before the reset, so a reused view for a non-current item
            // reports no drags.
            seekBar.setOnSeekBarChangeListener(null)
            updateCurrentTime(0)
        }
    }

    private fun updateCurrentTime(position: Int) {
        seekBar.progress = position
        // Integer division truncates: 65999 shows as formatSeconds(65).
        currentTimeView.text = TimeConvertUtil.formatSeconds(position / 1000)
    }

    private fun updateTotalTime(duration: Int) {
        // When the duration is 0, max becomes 0 and the bar can only sit at 0.
        seekBar.max = duration
        totalTimeView.text = TimeConvertUtil.formatSeconds(duration / 1000)
    }
}

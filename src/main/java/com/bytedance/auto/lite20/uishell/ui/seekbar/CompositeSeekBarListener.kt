/*
 * Fans out each seek-bar callback to every registered listener, in the order they were added.
 * Listeners are kept without duplicates, and each event method forwards its arguments unchanged.
 */
package com.bytedance.auto.lite20.uishell.ui.seekbar

import com.bytedance.auto.lite20.uishell.ui.seek.ICompositeSeekBarListener
import com.bytedance.auto.lite20.uishell.ui.seek.ISeekBarListener
import com.bytedance.auto.lite20.uishell.ui.seek.SeekBarViewData

/**
 * 组合/代理监听类
 */
class CompositeSeekBarListener : ISeekBarListener, ICompositeSeekBarListener {
    /**
     * Insertion order is call order. The list must not change from inside a callback, because
     * forEach iterates it directly.
     */
    private val mListeners = ArrayList<ISeekBarListener>()

    override fun addSeekBarListener(seekBarListener: ISeekBarListener) {
        // contains compares with equals, so registering the same listener twice keeps one entry,
        // and it gets each event once.
        if (!mListeners.contains(seekBarListener)) {
            mListeners.add(seekBarListener)
        }
    }

    override fun onClickSeek(position: Float, time: Long, fromUser: Boolean, data: SeekBarViewData?) {
        mListeners.forEach {
            it.onClickSeek(position, time, fromUser, data)
        }
    }

    override fun onForbidSeek() {
        mListeners.forEach {
            it.onForbidSeek()
        }
    }

    override fun onSlideSeek(fromPercent: Float, toPercent: Float, time: Long) {
        mListeners.forEach {
            it.onSlideSeek(fromPercent, toPercent, time)
        }
    }

    override fun onStartDragSeekBar(percent: Float) {
        mListeners.forEach {
            it.onStartDragSeekBar(percent)
        }
    }

    override fun onStartSlideSeek(fromPercent: Float, toPercent: Float, time: Long) {
        mListeners.forEach {
            it.onStartSlideSeek(fromPercent, toPercent, time)
        }
    }

    override fun onStopSlideSeek(fromPercent: Float, toPercent: Float, time: Long, fromUser: Boolean, data: SeekBarViewData?) {
        mListeners.forEach {
            it.onStopSlideSeek(fromPercent, toPercent, time, fromUser, data)
        }
    }

    override fun removeSeekBarListener(seekBarListener: ISeekBarListener) {
        // Removes the first equal entry; removing a listener that was never added does nothing.
        mListeners.remove(seekBarListener)
    }
}

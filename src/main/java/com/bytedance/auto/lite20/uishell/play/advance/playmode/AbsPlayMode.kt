/*
 * Base class for the play-mode strategies. It stores the mode, builds a log tag from it and
 * exposes the selected media list, while each subclass supplies the list manager and its own
 * calcIndex. The selection hooks do nothing unless a subclass overrides them.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListMgr

abstract class AbsPlayMode(
    private val mode: EPlayMode
) : IPlayModeStrategy {

    override fun getMode(): EPlayMode = mode
    protected val tag by lazy { "PlayMode_${mode}" }

    protected abstract val mediaListMgr: IMediaListMgr
    /**
     * This is a getter, so each read fetches the list that is selected at that moment rather than
     * a stored copy.
     */
    protected val list: List<FeedItemModel> get() = mediaListMgr.getSelectedMediaList().list

    override fun onSelected() {}
    override fun onUnselected() {}

    // Wraps an index that ran past either end of the list back onto it
    protected fun cycleIndexOnList(index: Int, list: List<Any>): Int {
        // The list size is added once for a negative index. On a list of 3, index 3 gives 0 and -1
        // gives 2. An empty list returns the index unchanged.
        return if (list.isNotEmpty()) {
            if (index >= 0) {
                index % list.size
            } else {
                index + list.size
            }
        } else {
            index
        }
    }

    override fun toString() = "$mode"
}

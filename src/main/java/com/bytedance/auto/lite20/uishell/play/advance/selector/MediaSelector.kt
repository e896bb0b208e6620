/*
 * Keeps the current media index and play mode for whichever list mediaListMgr has selected, and
 * reports changes to registered IMediaSelectCallback listeners through Dispatcher. Action-based
 * moves go through selectMediaByAction, which asks the active IPlayModeStrategy for a target index
 * and then reuses selectMediaAtIndex's bounds check and notification. When the manager reports a
 * list update, the stored index is remapped with the supplied corrector. Property initializers and
 * the init block run in declaration order, so init must stay below mediaSelectCallback, which the
 * play mode observer calls.
 */
package com.bytedance.auto.lite20.uishell.play.advance.selector

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.dispatcher.Dispatcher
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListCallback
import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListMgr
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EAction
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.playmode.IPlayModeStrategy
import com.bytedance.auto.lite20.uishell.play.advance.playmode.toStrategy
import kotlin.properties.Delegates

class MediaSelector(private val mediaListMgr: IMediaListMgr) :
    Dispatcher<IMediaSelectCallback>(), IMediaSelector {

    companion object {
        private const val TAG = "MediaSelector"
    }

    private val defaultPlayMode = IMediaSelector.AUDIO_DEFAULT_PLAY_MODE.toStrategy(mediaListMgr)

    /**
     * Delegates.observable runs on every assignment, even when the new strategy equals the old
     * one, so the old strategy is always unselected before the new one is selected and listeners
     * are told the new mode.
     */
    private var selectedPlayModeStrategy: IPlayModeStrategy by Delegates.observable(defaultPlayMode) { _, old, new ->
        CubeLogger.d(TAG, "selectPlayMode old: $old new: $new")
        old.onUnselected()
        new.onSelected()
        mediaSelectCallback.onPlayModeSelected(new.mode)
    }

    /**
     * -1 means nothing is selected; getSelectedMedia then falls back to EMPTY_MEDIA because
     * getOrNull(-1) returns null.
     */
    private var _selectedIndex by Delegates.observable(-1) { _, old, new ->
        CubeLogger.d(TAG, "selectIndex, old: $old, new: $new")
    }

    private val mediaSelectCallback: IMediaSelectCallback = object : IMediaSelectCallback {
        override fun onMediaSelectResult(
            found: Boolean, media: FeedItemModel, index: Int
        ) {
            dispatch { it.onMediaSelectResult(found, media, index) }
        }

        override fun onPlayModeSelected(playMode: EPlayMode) {
            dispatch { it.onPlayModeSelected(playMode) }
        }
    }

    private val mediaListCallback = object : IMediaListCallback {
        override fun onListUpdate(
            list: List<FeedItemModel>,
            thisLoadList: List<FeedItemModel>,
            indexCorrector: (Int) -> Int
        ) {
            correctIndex(indexCorrector)
        }

        override fun onMediaListSelected(mediaList: IMediaList) {
        }
    }

    init {
        mediaListMgr.registerCallback(mediaListCallback)
        // Assigns through the observable property, so onSelected runs and listeners hear the
        // initial mode during construction.
        selectPlayMode(defaultPlayMode.mode)
    }

    private fun correctIndex(indexCorrector: (Int) -> Int) {
        val oldIndex = selectedIndex
        // The corrector's result is stored as is, with no bounds check against the updated list,
        // and no select result is dispatched here.
        _selectedIndex = indexCorrector(oldIndex)
        CubeLogger.d(TAG, "selectedIndex corrected, before: $oldIndex, after: $_selectedIndex")
    }

    private val list get() = mediaListMgr.selectedMediaList.list

    override fun getSelectedIndex(): Int = _selectedIndex
    override fun getSelectedMedia(): FeedItemModel = list.getOrNull(selectedIndex) ?: FeedItemModel.EMPTY_MEDIA

    override fun getSelectedPlayMode(): EPlayMode = selectedPlayModeStrategy.mode

    override fun selectMediaAtIndex(index: Int): Boolean {
        // An out-of-range index, such as 3 on a three-item list or -1, leaves the selection
        // unchanged, yet listeners are still notified with found=false plus the current media and
        // index.
        val success = (index in list.indices)
        CubeLogger.d(TAG, "selectMediaAtIndex index: $index")
        if (success) _selectedIndex = index

        CubeLogger.d(TAG, "selectMediaAtIndex success: $success media: $selectedMedia")
        mediaSelectCallback.onMediaSelectResult(
            success, selectedMedia, selectedIndex
        )
        return success
    }

    override fun selectMediaByAction(action: EAction): Boolean {
        // The strategy gets the current index, which may still be -1 if nothing was selected yet;
        // its answer is then validated by selectMediaAtIndex.
        val targetIndex =
            selectedPlayModeStrategy.calcIndex(action, selectedIndex)
        CubeLogger.d(TAG, "selectMediaByAction(), action: $action, targetIndex: $targetIndex")
        return selectMediaAtIndex(targetIndex)
    }

    override fun selectPlayMode(mode: EPlayMode) {
        selectedPlayModeStrategy = mode.toStrategy(mediaListMgr)
    }
}

/*
 * Single mode returns the current index unchanged for AUTO_NEXT, while PREV and NEXT step through
 * the list with wrapping. With 4 items, AUTO_NEXT from 2 gives 2 and NEXT from 3 gives 0.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode.impl

import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListMgr
import com.bytedance.auto.lite20.uishell.play.advance.playmode.AbsPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EAction
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

class PlayModeSingle(override val mediaListMgr: IMediaListMgr) : AbsPlayMode(EPlayMode.SINGLE) {

    override fun calcIndex(action: EAction, currentIndex: Int): Int {
        val index = when (action) {
            EAction.PREV -> currentIndex - 1
            EAction.NEXT -> currentIndex + 1
            EAction.AUTO_NEXT -> return currentIndex
        }

        return cycleIndexOnList(index, list)
    }

}

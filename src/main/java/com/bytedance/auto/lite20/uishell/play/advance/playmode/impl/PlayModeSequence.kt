/*
 * Sequence mode moves one step back or forward with no wrapping or bounds check, so PREV from 0
 * gives -1 and NEXT from the last item gives the list size.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode.impl

import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListMgr
import com.bytedance.auto.lite20.uishell.play.advance.playmode.AbsPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EAction
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

class PlayModeSequence(
    override val mediaListMgr: IMediaListMgr,
) : AbsPlayMode(EPlayMode.SEQUENCE) {

    override fun calcIndex(action: EAction, currentIndex: Int): Int {
        return when (action) {
            EAction.PREV -> currentIndex - 1
            EAction.NEXT, EAction.AUTO_NEXT -> currentIndex + 1
        }
    }

}

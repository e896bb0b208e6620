/*
 * Loop mode steps one item back or forward. It wraps around the loaded list, but while the
 * selected list reports hasMore it returns the raw index, which can be -1 or equal to the list
 * size.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode.impl

import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListMgr
import com.bytedance.auto.lite20.uishell.play.advance.playmode.AbsPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EAction
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

// 当前为列表循环,即加载更多后也循环
class PlayModeLoop(
    override val mediaListMgr: IMediaListMgr,
) : AbsPlayMode(EPlayMode.LOOP) {

    /**
     * With 5 items and no more pages, NEXT from 4 gives 0 and PREV from 0 gives 4. With more
     * pages, NEXT from 4 gives 5.
     */
    override fun calcIndex(action: EAction, currentIndex: Int): Int {
        val index = when (action) {
            EAction.PREV -> currentIndex - 1
            EAction.NEXT, EAction.AUTO_NEXT -> currentIndex + 1
        }
        return when (action) {
            EAction.PREV, EAction.AUTO_NEXT, EAction.NEXT -> {
                if (supportPaging) {
                    index // 支持分页,每次都去加载更多
                } else {
                    cycleIndexOnList(index, list) // 不支持分页,基于已有列表循环
                }
            }
        }
    }

    private val supportPaging get() = mediaListMgr.getSelectedMediaList().hasMore

}

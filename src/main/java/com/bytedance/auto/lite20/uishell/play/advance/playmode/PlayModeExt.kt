/*
 * Lists the play modes offered for audio (loop, single and random) and for video (sequence only),
 * and turns a mode value into the strategy object that computes indexes for it.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode

import com.bytedance.auto.lite20.uishell.play.advance.medialistmgr.IMediaListMgr
import com.bytedance.auto.lite20.uishell.play.advance.playmode.impl.PlayModeLoop
import com.bytedance.auto.lite20.uishell.play.advance.playmode.impl.PlayModeRandom
import com.bytedance.auto.lite20.uishell.play.advance.playmode.impl.PlayModeSequence
import com.bytedance.auto.lite20.uishell.play.advance.playmode.impl.PlayModeSingle

fun supportStrategyAudio() = arrayOf(
    EPlayMode.LOOP,
    EPlayMode.SINGLE,
    EPlayMode.RANDOM,
)

fun supportStrategyVideo() = arrayOf(EPlayMode.SEQUENCE)

/**
 * Builds a new strategy on each call, bound to the given list manager. The when covers all four
 * modes, so no else branch is needed.
 */
fun EPlayMode.toStrategy(mediaListMgr: IMediaListMgr): AbsPlayMode {
    return when (this) {
        EPlayMode.SINGLE -> PlayModeSingle(mediaListMgr)
        EPlayMode.RANDOM -> PlayModeRandom(mediaListMgr)
        EPlayMode.SEQUENCE -> PlayModeSequence(mediaListMgr)
        EPlayMode.LOOP -> PlayModeLoop(mediaListMgr)
    }
}

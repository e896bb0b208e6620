/*
 * Tracks the seek bar's interaction state as a small state machine driven by Action events through
 * next(), and reports transitions to the listener given at construction. FREEZE always leads to
 * FROZEN, and UNFREEZE or VIDEO_CHANGE always lead to DEFAULT. Every other action moves only from
 * specific states, so from NONE or FROZEN it changes nothing.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import com.bytedance.awemeopen.infra.base.log.AoLogger

class SeekBarState(private val onStateChangeListener: (State, Action) -> Unit) {
    enum class State {
        NONE,
        FROZEN,
        DEFAULT,
        ACTIVE,
        DRAGGING,
    }

    enum class Action {
        PAUSE,
        RESUME,
        DRAG,
        RELEASE,
        TIMEOUT,
        FREEZE,
        UNFREEZE,
        VIDEO_CHANGE,
        RENDER_FIRST,
        SEARCH_SEEK,
    }

    var state: State = State.NONE
        private set

    var previousState: State = State.NONE
        private set

    /**
     * Example: DEFAULT plus DRAG gives DRAGGING, RELEASE then gives ACTIVE, and TIMEOUT then gives
     * DEFAULT; a repeated PAUSE while ACTIVE leaves ACTIVE and fires nothing.
     */
    fun next(action: Action) {
        val old = state
        state = when (action) {
            Action.FREEZE -> State.FROZEN
            Action.UNFREEZE -> State.DEFAULT
            Action.PAUSE -> if (state == State.DEFAULT ) State.ACTIVE else state
            Action.RESUME -> if (state == State.ACTIVE ) State.DEFAULT else state
            Action.DRAG -> if (state == State.DEFAULT || state == State.ACTIVE) State.DRAGGING else state
            Action.RELEASE -> if (state == State.DRAGGING) State.ACTIVE else state
            Action.TIMEOUT -> if (state == State.ACTIVE ) State.DEFAULT else state
            Action.VIDEO_CHANGE -> State.DEFAULT
            Action.RENDER_FIRST -> if (state == State.ACTIVE ) State.DEFAULT else state
            Action.SEARCH_SEEK -> if (state == State.DEFAULT ) State.ACTIVE else state
        }
        AoLogger.d("jdoe", "action: ${action.name}, old state: ${old.name}, new state: ${state.name}")
        // 如果状态变了, 或者是影响状态的事件, 通知状态变了, 否则同一个状态重复事件会被忽略
        if (old != state || action == Action.VIDEO_CHANGE) {
            // previousState is updated only when the listener fires, so it holds the state before
            // the last reported change, not before the last action.
            previousState = old
            onStateChangeListener(state, action)
        }
    }
}

package com.bytedance.auto.lite20.immerse.transition

/**
 * The control states of the video player: FULL shows every control, SIMPLE a reduced set and
 * IMMERSE hides them for watching.
 */
enum class OptionState {
    FULL,
    SIMPLE,
    IMMERSE
}

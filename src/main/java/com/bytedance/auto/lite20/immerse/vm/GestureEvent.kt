package com.bytedance.auto.lite20.immerse.vm

/**
 * The horizontal drag on the video page: seeking backward (left), forward (right), or none.
 */
enum class GestureEvent {
    GestureMoveNone,
    GestureMoveLeft,
    GestureMoveRight
}

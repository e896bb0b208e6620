/*
 * Drag states sent to listeners; the idle state carries where the view has come to rest.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.container

sealed class ViewDragState {
    class ViewDragStateIdle(val type: ViewDragIdleType = ViewDragIdleType.CENTER) :
        ViewDragState()

    object ViewDragStateDragging : ViewDragState()

    object ViewDragStateSettling : ViewDragState()
}

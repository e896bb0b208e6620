/*
 * Receives each change of a dragged view's ViewDragState.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.container;

public interface IDragCallback {
    void onDragStateChange(ViewDragState state);
}

/*
 * Maps the container's drag state to the audio bar's UiState. When the bar is idle, it gets a
 * background drawable chosen by the side it rests on, and only the LEFT position puts the close
 * button on the left. While dragging or settling, the background is hidden and both close buttons
 * are gone. obtainDrawable loads a drawable using the context's theme.
 */
@file:JvmName("AudioBarUiStateKt")

package com.bytedance.auto.lite20.uishell.audiobar_air.child

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.audiobar_air.container.ViewDragIdleType
import com.bytedance.auto.lite20.uishell.audiobar_air.container.ViewDragState

fun ViewDragState.generateAudioBarUiState(context: Context): AudioBarUiState {
    return when (this) {
        is ViewDragState.ViewDragStateIdle -> when (this.type) {
            ViewDragIdleType.LEFT -> AudioBarUiState(
                visibilityBg = View.VISIBLE,
                srcResBg = context.obtainDrawable(R.drawable.uishell_bg_audio_bar_left),
                visibilityBtnCloseLeft = View.VISIBLE,
                visibilityBtnCloseRight = View.GONE,
            )

            ViewDragIdleType.RIGHT -> AudioBarUiState(
                visibilityBg = View.VISIBLE,
                srcResBg = context.obtainDrawable(R.drawable.uishell_bg_audio_bar_right),
                visibilityBtnCloseLeft = View.GONE,
                visibilityBtnCloseRight = View.VISIBLE,
            )

            ViewDragIdleType.CENTER -> AudioBarUiState(
                visibilityBg = View.VISIBLE,
                srcResBg = context.obtainDrawable(R.drawable.uishell_bg_audio_bar_center),
                visibilityBtnCloseLeft = View.GONE,
                visibilityBtnCloseRight = View.VISIBLE,
            )
        }

        is ViewDragState.ViewDragStateSettling,
        is ViewDragState.ViewDragStateDragging -> AudioBarUiState(
            visibilityBg = View.INVISIBLE,
            srcResBg = context.obtainDrawable(R.drawable.uishell_bg_audio_bar_center),
            visibilityBtnCloseLeft = View.GONE,
            visibilityBtnCloseRight = View.GONE,
        )
    }
}

fun Context.obtainDrawable(@DrawableRes dres: Int): Drawable? = ResourcesCompat.getDrawable(
    resources, dres, theme
)

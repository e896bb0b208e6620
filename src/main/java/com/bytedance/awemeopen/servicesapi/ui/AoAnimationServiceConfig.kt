/*
 * Describes one animation to load: resMode says how res is read, fallbackRes is optional, and
 * isSync, lifecycle callbacks and error handling default to off or no-op. targetBounds is kept
 * outside the data fields.
 */
package com.bytedance.awemeopen.servicesapi.ui

import android.animation.Animator
import android.graphics.Rect

data class AoAnimationServiceConfig(
    val resMode: ResMode,
    val res: Any,
    val fallbackRes: Any? = null,
    val isSync: Boolean = false,
    val lifecycleListener: LifecycleListener = LifecycleListener.EMPTY,
    val onError: (Throwable) -> Unit = {}
) {
    companion object {
        /**
         * Pairs ResMode.EMPTY with a bare Any() as res, and every other parameter takes its
         * default.
         */
        val EMPTY = AoAnimationServiceConfig(ResMode.EMPTY, Any())
    }

    enum class ResMode {
        URL, ASSET, RAW_RES, JSON_STREAM, JSON_STRING, ZIP_STREAM, EMPTY
    }

    interface LifecycleListener : Animator.AnimatorListener, Animator.AnimatorPauseListener {
        /**
         * The companion object is named EMPTY and implements every callback as a no-op. It is the
         * default lifecycleListener.
         */
        companion object EMPTY : LifecycleListener {
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationPause(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationResume(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        }
    }

    // Because it is declared in the body, it is left out of equals, hashCode, toString and copy,
    // so a copy starts with null bounds.
    var targetBounds: Rect? = null
}

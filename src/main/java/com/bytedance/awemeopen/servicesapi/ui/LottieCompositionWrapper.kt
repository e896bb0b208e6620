package com.bytedance.awemeopen.servicesapi.ui

import android.graphics.Rect

/**
 * A loaded After Effects animation; composition is the animation library's own object.
 */
interface LottieCompositionWrapper {
    val bounds: Rect
    val composition: Any
}

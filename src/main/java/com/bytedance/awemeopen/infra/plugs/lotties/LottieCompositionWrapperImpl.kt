/*
 * Wraps a LottieComposition for the service API, reading its bounds from the composition on every
 * access instead of storing them.
 */
package com.bytedance.awemeopen.infra.plugs.lotties

import android.graphics.Rect

import com.airbnb.lottie.LottieComposition
import com.bytedance.awemeopen.servicesapi.ui.LottieCompositionWrapper

class LottieCompositionWrapperImpl(override val composition: LottieComposition) : LottieCompositionWrapper {
    override val bounds: Rect
        get() = composition.getBounds()


}

/*
 * Carries the feed container size into a debug popup's fragment arguments, under the keys the
 * fragment reads back.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import android.os.Bundle
import android.util.Size

class DebugViewParams {

    var containerViewSize : Size? = null

    fun toBundle(): Bundle {
        val bundle = Bundle()

        // If no size was set, the bundle stays empty and the fragment keeps its zero defaults.
        containerViewSize?.let {
            bundle.putInt(PARAMS_CONTAINER_WIDTH, it.width)
            bundle.putInt(PARAMS_CONTAINER_HEIGHT, it.height)
        }
        return bundle
    }

    companion object {
        const val PARAMS_CONTAINER_WIDTH = "container_width"
        const val PARAMS_CONTAINER_HEIGHT = "container_height"
    }
}

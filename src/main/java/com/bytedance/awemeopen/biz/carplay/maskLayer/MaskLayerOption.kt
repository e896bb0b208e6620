/*
 * Describes one mask layer menu entry as a type code plus icon and text resource ids.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

class MaskLayerOption(var type: Int, var iconResId: Int, var textResId: Int) {

    companion object {
        /**
         * Type codes run from 1 to 7; the adapter keys its holders on these values.
         */
        const val TYPE_DISLIKE = 1
        const val TYPE_AUTOPLAY = 2
        const val TYPE_REPORT = 3
        const val TYPE_DISFOLLOW = 4
        const val TYPE_VIDEO_PROJECTION = 5
        const val TYPE_MUTE = 6
        const val TYPE_CLEAR_SCREEN = 7
    }
}

/*
 * Hands a media-button intent to the supplied default handler only when the platform config
 * enables the media session; otherwise it returns true without calling the handler.
 */
package com.bytedance.auto.lite.adaption.platform

import android.content.Intent
import com.bytedance.auto.lite.adaption.common.MediaButtonEvent
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionPlatformConfig

class DefaultMediaButtonEvent : MediaButtonEvent {
    private fun isSupportMediaButton(): Boolean {
        return AdaptionPlatformConfig.enableMediaSession()
    }
    override fun onMediaButtonEvent(intent: Intent?, defaultEventHandler: (Intent?) -> Boolean): Boolean {
        return if (isSupportMediaButton()) {
            defaultEventHandler.invoke(intent)
        } else {
            true
        }
    }
}

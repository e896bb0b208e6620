package com.ss.android.ugc.aweme.video.preload.api

import android.content.Context
import org.json.JSONObject

/**
 * The host's app log as the preloader uses it: session and device ids, misc logs and custom
 * headers.
 */
interface IAppLog {
    fun getCurrentSessionId(): String

    fun getServerDeviceId(): String

    fun recordMiscLog(context: Context?, event: String?, params: JSONObject?)

    fun setCustomHeader(tag: String?, jsonObject: String?)
}

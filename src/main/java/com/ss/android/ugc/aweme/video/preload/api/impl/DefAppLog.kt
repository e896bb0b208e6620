/*
 * Default IAppLog that supplies no device or session identity and discards every log event and
 * custom header.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import android.content.Context

import com.ss.android.ugc.aweme.video.preload.api.IAppLog

import org.json.JSONObject

object DefAppLog : IAppLog {

    override fun getServerDeviceId(): String {
        return ""
    }

    override fun getCurrentSessionId(): String {
        return ""
    }

    /**
     * Events are dropped without reading context or params.
     */
    override fun recordMiscLog(context: Context?, event: String?, params: JSONObject?) {
    }

    override fun setCustomHeader(tag: String?, jsonObject: String?) {
    }

}

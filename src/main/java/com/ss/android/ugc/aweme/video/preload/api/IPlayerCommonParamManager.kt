/*
 * Adds common player params to a log JSONObject and exposes two switches.
 */
package com.ss.android.ugc.aweme.video.preload.api

import org.json.JSONObject

interface IPlayerCommonParamManager {
    fun add2Log(builder: JSONObject?): JSONObject?

    fun isBreakResumeCheckEnabled(): Boolean

    fun isForceRequestValidation(): Boolean

}

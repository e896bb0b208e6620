/*
 * Default IPlayerCommonParamManager that leaves log JSON untouched and turns off forced request
 * validation and the break-resume check.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.video.preload.api.IPlayerCommonParamManager

import org.json.JSONObject

object DefPlayerCommonParamManager : IPlayerCommonParamManager {
    /**
     * Returns the same builder, null included, with no fields added.
     */
    override fun add2Log(builder: JSONObject?): JSONObject? {
        return builder
    }

    override fun isForceRequestValidation(): Boolean {
        return false
    }

    override fun isBreakResumeCheckEnabled(): Boolean {
        return false
    }
}

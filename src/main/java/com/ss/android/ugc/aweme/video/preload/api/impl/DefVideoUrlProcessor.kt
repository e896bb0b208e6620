/*
 * Implements IVideoUrlProcessor as a no-op singleton: every overload ignores its arguments and
 * returns null, so nothing is ever selected, processed or filtered here. Callers get null alike
 * from the three selectUrl overloads, the four processUrl overloads, processDash and
 * processUrlParams, and must supply their own fallback.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.playerkit.model.PlayerConfig
import com.ss.android.ugc.playerkit.model.ProcessUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult
import com.ss.android.ugc.playerkit.videoview.bean.ProcessUrlMethodParams
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor

object DefVideoUrlProcessor : IVideoUrlProcessor {
    /**
     * Null whether or not retryOnError is set. The wider overloads below behave the same for any
     * useSuperResolution or skipUrlProcessor value.
     */
    override fun selectUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean
    ): VideoProcessedUrl? {
        return null
    }

    override fun selectUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean,
        useSuperResolution: Boolean
    ): VideoProcessedUrl? {
        return null
    }

    override fun selectUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean,
        useSuperResolution: Boolean,
        skipUrlProcessor: Boolean
    ): VideoProcessedUrl? {
        return null
    }

    override fun processUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean
    ): ProcessUrlData? {
        return null
    }

    override fun processUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean,
        useSuperResolution: Boolean
    ): ProcessUrlData? {
        return null
    }

    /**
     * A ProcessUrlData passed in is not handed back; the result is still null.
     */
    override fun processUrl(
        processUrlData: ProcessUrlData?,
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean,
        useSuperResolution: Boolean
    ): ProcessUrlData? {
        return null
    }

    override fun processUrl(params: ProcessUrlMethodParams?): ProcessUrlData? {
        return null
    }

    override fun processDash(params: ProcessUrlMethodParams?): DashBitateSelectResult? {
        return null
    }

    /**
     * Returns null rather than the given urls, so createTime and cdnUrlExpired never filter or
     * change anything.
     */
    override fun processUrlParams(
        urls: Array<String>?,
        createTime: Long,
        cdnUrlExpired: Long
    ): List<String>? {
        return null
    }
}

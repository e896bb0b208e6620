/*
 * Contract for turning a video model into playable urls. processUrl returns ProcessUrlData and
 * selectUrl returns VideoProcessedUrl, each with overloads that add one flag at a time. processUrl
 * and processDash also accept a ProcessUrlMethodParams bundle. Every parameter and result is
 * nullable, so a null model or a null result is part of the contract.
 */
package com.ss.android.ugc.playerkit.videoview.urlselector

import com.ss.android.ugc.playerkit.model.PlayerConfig
import com.ss.android.ugc.playerkit.model.ProcessUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult
import com.ss.android.ugc.playerkit.videoview.bean.ProcessUrlMethodParams
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl

/**
 * VideoUrlProcessorDefaults drives this interface. It maps its short calls onto processUrl(params)
 * and onto the five-argument selectUrl with skipUrlProcessor false.
 */
interface IVideoUrlProcessor {
    /**
     * Reads the same params bundle as processUrl(params) but yields the chosen dash gears and
     * resolution instead of urls.
     */
    fun processDash(params: ProcessUrlMethodParams?): DashBitateSelectResult?

    fun processUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean
    ): ProcessUrlData?

    fun processUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean,
        useSuperResolution: Boolean
    ): ProcessUrlData?

    fun processUrl(
        processUrlData: ProcessUrlData?,
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean,
        useSuperResolution: Boolean
    ): ProcessUrlData?

    fun processUrl(params: ProcessUrlMethodParams?): ProcessUrlData?

    fun processUrlParams(
        urls: Array<String>?,
        createTime: Long,
        cdnUrlExpired: Long
    ): List<String>?

    fun selectUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean
    ): VideoProcessedUrl?

    fun selectUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean,
        useSuperResolution: Boolean
    ): VideoProcessedUrl?

    fun selectUrl(
        urlModel: SimVideoUrlModel?,
        playerType: PlayerConfig.Type?,
        retryOnError: Boolean,
        useSuperResolution: Boolean,
        skipUrlProcessor: Boolean
    ): VideoProcessedUrl?

}

/*
 * Reports player data by string key: request info per key, plus a CDN IP and a VideoInfo per play
 * id.
 */
package com.ss.android.ugc.aweme.video.preload.api

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo
import com.ss.android.ugc.playerkit.model.RequestInfo

interface IPlayEventReportService {
    fun addRequestInfo(key: String?, requestInfo: RequestInfo?)

    fun reportCdnIP(playId: String?, ip: String?)

    fun reportUpdateVideoInfo(playId: String?, videoInfo: VideoInfo?)

}

/*
 * Default IPlayEventReportService that accepts CDN IPs, request info and video-info updates for a
 * play id, then drops them all without recording anything.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo
import com.ss.android.ugc.aweme.video.preload.api.IPlayEventReportService
import com.ss.android.ugc.playerkit.model.RequestInfo

object DefPlayEventReportService : IPlayEventReportService {
    override fun reportCdnIP(playId: String?, ip: String?) {
    }

    override fun addRequestInfo(playId: String?, requestInfo: RequestInfo?) {
    }

    override fun reportUpdateVideoInfo(playId: String?, videoInfo: VideoInfo?) {
    }
}

/*
 * Wraps two player-service calls so that a failure while preparing feed playback data is reported
 * instead of thrown. selectPlayItems passes a PlayRequest to AoPlayerConfigService, and
 * toPlayRequest builds a PlayRequest from an Aweme through IPlayerSupportService. Both catch any
 * Exception and report it at priority p0 with type "feed" and sign "play_info_parse_fail"; the two
 * reports differ only in their first key.
 */
package com.bytedance.awemeopen.biz.carplay.base.player

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.playersupport.IPlayerSupportService
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority
import com.bytedance.awemeopen.infra.base.player.PlayRequest
import com.bytedance.bdp.bdpbase.manager.BdpManager

object FeedPlayerHelper {

    fun selectPlayItems(request: PlayRequest, env: AoPlayEnv) {
        // The failure is swallowed after it is reported, so the caller gets no signal of it other
        // than the report.
        try {
            BdpManager.getInst().getService(AoPlayerConfigService::class.java)
                .selectPlayItems(request, env)
        } catch (e: Exception) {
            CarplayExceptionReporter.reportCustomException(
                "select_play_item", errorPriority = ErrorPriority.p0,
                type = "feed", sign = "play_info_parse_fail",
                errorInfo = e.message ?: "", throwable = e
            )
        }
    }

    fun toPlayRequest(aweme: Aweme): PlayRequest? {
        return try {
            AoServiceManager.get(IPlayerSupportService::class.java)
                .convertAwemeToPlayRequest(aweme)
        } catch (e: Exception) {
            CarplayExceptionReporter.reportCustomException(
                "convert_play_request", errorPriority = ErrorPriority.p0,
                type = "feed", sign = "play_info_parse_fail",
                errorInfo = e.message ?: "", throwable = e
            )
            // Null marks a failed conversion, so callers must check for it instead of expecting an
            // exception.
            return null
        }
    }

}

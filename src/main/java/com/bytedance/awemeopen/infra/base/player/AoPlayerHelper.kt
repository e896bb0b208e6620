/*
 * Converts the wrapper's PlayRequest into the player's BdpPlayRequest, and player status info
 * back. Before each conversion, checkExpiredUrl trims every play item's URL list to its first
 * entry once the request's expiry time has passed. The trim changes the PlayRequest itself, so
 * later conversions of the same request see the shortened lists.
 */
package com.bytedance.awemeopen.infra.base.player

import com.bytedance.awemeopen.servicesapi.player.BdpPlayItem
import com.bytedance.awemeopen.servicesapi.player.BdpPlayRequest
import com.bytedance.awemeopen.servicesapi.player.BdpPlayStatusInfo

object AoPlayerHelper {
    private fun checkExpiredUrl(request: PlayRequest) {
        // The time is taken in epoch seconds to compare with urlExpireTime. For example, with an
        // expiry of 1000 and a current time of 1000 the request counts as expired, so a list of
        // three URLs becomes one. Empty lists stay empty and null lists stay null.
        val now = System.currentTimeMillis() / 1000
        if (now >= request.urlExpireTime) {
            // playItems 为空 则跳过
            request.playItems?.let { list ->
                for (index in list.indices) {
                    val playItem = list[index]
                    playItem.urlList = playItem.urlList?.take(1)
                }
            }
        }
    }

    /**
     * Only the super-resolution flag and the play count are carried over.
     */
    internal fun fromBdpPlayerStatusInfo(bdpPlayerStatusInfo: BdpPlayStatusInfo): PlayerStatusInfo {
        return PlayerStatusInfo().apply {
            playbackUsedSR = bdpPlayerStatusInfo.isPlaybackUsedSR
            playCount = bdpPlayerStatusInfo.playCount
        }
    }

    /**
     * Requests are checked and converted in their given order. The expiry check runs again inside
     * toBdpPlayRequest, and a second take(1) leaves an already trimmed list unchanged.
     */
    internal fun toBdpPlayInfoList(list: List<PlayRequest>): List<BdpPlayRequest> {
        val result = mutableListOf<BdpPlayRequest>()
        list.forEach {
            checkExpiredUrl(it)
            result.add(toBdpPlayRequest(it))
        }
        return result
    }

    internal fun toBdpPlayRequest(playRequest: PlayRequest): BdpPlayRequest {
        // 兜底 如果 url 过期 则修订掉多余的 url
        checkExpiredUrl(playRequest)
        return BdpPlayRequest().apply {
            playId = playRequest.playId
            isUseSuperResolution = playRequest.isUseSuperResolution
            startPlayPosition = playRequest.startPlayPosition
            videoDuration = playRequest.videoDuration
            playId = playRequest.playId
            isAudio = playRequest.isAudio
            videoThumbs = playRequest.videoThumbs
            urlExpireTime = playRequest.urlExpireTime
            audioSystemStream = playRequest.audioSystemStream
            // Each play item is copied field by field into a new BdpPlayItem; the urlList
            // reference itself is assigned, so both objects point to the same list.
            playItems = playRequest.playItems?.map { playItem ->
                BdpPlayItem(playItem.vid).apply {
                    bitRate = playItem.bitRate
                    codecType = playItem.codecType
                    dataSize = playItem.dataSize
                    gearName = playItem.gearName
                    height = playItem.height
                    qualityType = playItem.qualityType
                    urlKey = playItem.urlKey
                    urlList = playItem.urlList
                    width = playItem.width
                    fileHash = playItem.fileHash
                    accessKey = playItem.accessKey
                }
            }
            volumeLoudMeta = playRequest.volumeLoudMeta
            videoModelJson = playRequest.videoModelJson
            playbackSpeed = playRequest.playbackSpeed
            isMute = playRequest.isMute
            resetRenderTarget = playRequest.resetRenderTarget
            isSeries = playRequest.isSeries
        }
    }
}

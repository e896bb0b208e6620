/*
 * Turns an Aweme feed item into player inputs. The conversion builds one PlayItem for each bitrate
 * entry that has a play address and is not h266. When none qualify, it falls back to the video's
 * single play address, then wraps the list in a PlayRequest carrying the id, duration, thumbnails
 * and expiry. Thumbnail conversion parses the first thumbnail entry as JSON, and no state is kept
 * between calls.
 */
package com.bytedance.awemeopen.appserviceimpl.playersupport

import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.base.IRecyclable
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.common.service.playersupport.IPlayerSupportService
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayItem
import com.bytedance.awemeopen.infra.base.player.PlayRequest
import com.bytedance.awemeopen.infra.base.player.VideoThumbInfo
import org.json.JSONObject

class PlayerSupportService : IPlayerSupportService, IRecyclable {

    private val TAG = "PlayerSupportService"

    override fun onRecycle() {
    }

    override fun convertAwemeToPlayRequest(aweme: Aweme): PlayRequest {
        val playItems = mutableListOf<PlayItem>()
        // A null video or bitrate list skips this loop entirely, which leaves the list empty so
        // the fallback below runs.
        aweme.video?.bitRate?.forEach { bitrate ->
            bitrate.playAddr?.let { playAddr ->
                // h266 streams are skipped
                if (bitrate.isH265() == 2) {
                    return@forEach
                }
                val item = PlayItem(playAddr.uri)
                // The address's own URL list is preferred, and bitrate.urlList() is used only when
                // that list is null.
                item.urlList = playAddr.urlList ?: bitrate.urlList()
                item.width = playAddr.width
                item.height = playAddr.height
                item.urlKey = bitrate.urlKey
                item.qualityType = bitrate.qualityType
                item.dataSize = playAddr.size
                item.gearName = bitrate.gearName
                item.bitRate = bitrate.bitRate
                item.fileHash = playAddr.fileHash ?: ""
                // The isH265() codes are 1 for h265, 2 for h266 (which cannot reach here because
                // it is skipped above) and anything else for h264.
                item.codecType = when (bitrate.isH265()) {
                    1 -> "h265"
                    2 -> "h266"
                    else -> "h264"
                }
                item.accessKey = playAddr.aK
                playItems.add(item)
            }
        }

        // The fallback also runs when every bitrate was h266 or lacked a play address. If the
        // video or its playAddr is null, the request ends up with no items.
        if (playItems.size == 0) {
            aweme.video?.playAddr?.let { playAddr ->
                val uri = playAddr.uri
                AoLogger.i(TAG,"use backup url:",uri)
                val item = PlayItem(uri)
                item.urlList = playAddr.urlList
                item.width = playAddr.width
                item.height = playAddr.height
                // The uri doubles as urlKey because this path has no bitrate urlKey.
                item.urlKey = uri
                item.dataSize = playAddr.size
                item.fileHash = playAddr.fileHash ?: ""
                item.codecType = if (playAddr.isH265()) "h265" else "h264"
                item.accessKey = playAddr.aK
                playItems.add(item)
            }
        }

        val playRequest =  PlayRequest(playItems).apply {
            isUseSuperResolution = true
            playId = aweme.aid
            isAudio = AoServiceManagerInner.get(IFeedItemTypeService::class.java).isPhotoAndNotStoryType(aweme)
            isSeries = aweme.isSeries()
            aweme.video?.let {
                videoDuration = it.videoLength
                videoThumbs = it.videoThumbs
                // A non-positive expiry is normalised to -1, so 0 becomes -1 while 3600 stays
                // 3600.
                urlExpireTime = if (it.cdnUrlExpired > 0) it.cdnUrlExpired else -1L
                volumeLoudMeta = it.meta
            }
        }
        return playRequest
    }

    override fun convertAwmeToVideoThumbInfo(aweme: Aweme): VideoThumbInfo? {
        val thumbs =  aweme.video?.videoThumbs
        if (thumbs == null || thumbs.isEmpty()) {
            return null
        }
        var thumbInfo: VideoThumbInfo? = null
        // Only the first thumbnail is read, and its toString() must be a JSON object string.
        val thumb = thumbs[0].toString()
        try {
            val jsonObj = JSONObject(thumb)
            thumbInfo = VideoThumbInfo().apply {
                this.aid = aweme.aid
                // getString and getInt throw on missing keys, and the empty catch turns that into
                // a null result; img_num uses optInt, so a missing key yields 0 instead.
                this.imgUrl = jsonObj.getString("img_url")
                this.imgLenX = jsonObj.getInt("img_x_len")
                this.imgLenY = jsonObj.getInt("img_y_len")
                this.imgNum = jsonObj.optInt("img_num")
                this.imgSizeX = jsonObj.getInt("img_x_size")
                this.imgSizeY = jsonObj.getInt("img_y_size")
                this.interval = jsonObj.getInt("interval")
            }
        } catch (e: Exception) {
        }
        return thumbInfo
    }

}

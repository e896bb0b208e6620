/*
 * Maps a video's pixel dimensions to a VideoResolution bucket and builds player requests for a
 * chosen bucket. recognizeVideoResolution does the mapping: getP picks the highest P bucket whose
 * square threshold both sides reach, and only a 1080P result is then checked against the K
 * thresholds by getK. getResolutionList applies this test to every bitrate entry and to the main
 * play address to list the buckets on offer. recallResolutionList applies the same test to keep
 * the entries that match one bucket and wraps them, with video metadata, in a PlayRequest.
 * getDefaultResolution picks a starting bucket, and resolutionsToStr turns buckets into display
 * labels.
 */
package com.bytedance.awemeopen.biz.carplay.base.player

import android.util.Size
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.BitRate
import com.bytedance.awemeopen.bizmodels.feed.VideoUrlModel
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.infra.base.player.PlayItem
import com.bytedance.awemeopen.infra.base.player.PlayRequest

object ResolutionHelper {
    /**
     * Thresholds are checked in insertion order, highest first, so the first match wins; a map
     * built by mapOf keeps that order when iterated.
     */
    private val configsP = mapOf(
        VideoResolution._1080P to Size(1080, 1080),
        VideoResolution._720P to Size(720, 720),
        VideoResolution._540P to Size(540, 540),
        VideoResolution._480P to Size(480, 480),
        VideoResolution._360P to Size(1, 1)//360P 兜底：低于480的任意尺寸都归为360P
    )

    /**
     * Checked only after a 1080P match, 4K before 2K; unlike the P thresholds, one side reaching
     * the value is enough.
     */
    private val configsK = mapOf(
        VideoResolution._4K to Size(4000, 4000),
        VideoResolution._2K to Size(2000, 2000),
    )

    private val configsStringMap = mapOf(
        VideoResolution._4K to "4K",
        VideoResolution._2K to "2K",
        VideoResolution._1080P to "1080P",
        VideoResolution._720P to "720P",
        VideoResolution._540P to "540P",
        VideoResolution._480P to "480P",
        VideoResolution._360P to "360P"
    )

    /**
     * Builds one PlayItem per bitrate, taking URI, size and hash from its playAddr and key,
     * quality, gear and rate from the bitrate. Entries whose playAddr is null produce no item, so
     * the result can be shorter than the input.
     */
    private fun convertBitRateToPlayItems(convertList: List<BitRate>): List<PlayItem> {
        val retList = ArrayList<PlayItem>()
        convertList.forEach { bitRate ->
            bitRate.playAddr?.let{ urlModel ->
                retList.add(PlayItem(urlModel.uri).apply{
                    urlList = urlModel.urlList ?: bitRate.urlList() //  playAddr 失败优先使用 bitrate
                    width = urlModel.width
                    height = urlModel.height
                    urlKey = bitRate.urlKey
                    qualityType = bitRate.qualityType
                    dataSize = urlModel.size
                    gearName = bitRate.gearName
                    this.bitRate = bitRate.bitRate
                    fileHash = urlModel.fileHash ?: ""
                    // Only the value 1 yields h265; any other value yields h264.
                    codecType = if (bitRate.isH265() == 1) "h265" else "h264"
                })
            }
        }
        return retList
    }

    /**
     * Builds the single item used when no bitrate matched; with no bitrate entry, the URI doubles
     * as urlKey, and quality, gear and bitrate fields are not set here.
     */
    private fun convertPlayAddrToPlayItems(playAddr: VideoUrlModel): PlayItem {

        return PlayItem(playAddr.uri).apply {
            urlList = playAddr.urlList
            width = playAddr.width
            height = playAddr.height
            urlKey = playAddr.uri
            fileHash = playAddr.fileHash ?: ""
            dataSize = playAddr.size
            codecType = if (playAddr.isH265()) "h265" else "h264"
        }
    }

    /**
     * 判断视频是否是4k后
     */
    private fun getK(width: Int, height: Int, define: VideoResolution?): VideoResolution? {
        // Example: 1920x1080 reaches neither 4000 nor 2000 on either side, so the 1080P passed in
        // comes back; 2160x3840 misses 4K, but 2160 ≥ 2000 gives 2K.
        configsK.forEach { (k, v) ->
            if (width >= v.width || height >= v.height) {
                return k
            }
        }
        return define
    }

    /**
     * 判断视频是否是1080p, 720p就480p
     */
    private fun getP(width: Int, height: Int): VideoResolution? {
        // Both sides must reach the threshold: 1280x720 fails 1080 on height and lands on 720P.
        // Any size of at least 1x1 ends at 360P, so null comes back only when a side is zero or
        // negative.
        configsP.forEach { (p, v) ->
            if (width >= v.width && height >= v.height) {
                return p
            }
        }
        return null
    }

    /**
     * 识别视频分辨率，1080p时再判断是否是2k/4k
     */
    private fun recognizeVideoResolution(width: Int, height: Int): VideoResolution? {
        var ret = getP(width, height)
        // Only a 1080P result can be promoted to 2K or 4K; lower buckets are never rechecked.
        if (ret == VideoResolution._1080P) ret = getK(width, height, ret)
        return ret
    }

    fun getDefaultResolution(resolutions: List<VideoResolution>): VideoResolution {
        val list = mutableListOf<VideoResolution>().apply { addAll(resolutions) }
        // Preference order is 480P, then 720P, 360P, 1080P, 2K; an empty list, or one holding only
        // 540P or 4K, throws.
        if (list.contains(VideoResolution._480P)) return VideoResolution._480P
        if (list.contains(VideoResolution._720P)) return VideoResolution._720P
        if (list.contains(VideoResolution._360P)) return VideoResolution._360P
        if (list.contains(VideoResolution._1080P)) return VideoResolution._1080P
        if (list.contains(VideoResolution._2K)) return VideoResolution._2K
        throw IllegalArgumentException()
    }

    fun getResolutionList(aweme: Aweme): List<VideoResolution> {
        // The LinkedHashSet drops duplicate buckets when several sources map to the same one.
        val resolutions = LinkedHashSet<VideoResolution>()
        //尝试从bitrateList中获取分辨率列表
        if (aweme.video?.bitRate != null) {
            // Entries with no playAddr or an empty URI are skipped, as are dimensions that yield
            // no bucket.
            aweme.video?.bitRate?.forEach { bitRate ->
                bitRate.playAddr?.takeIf { it.uri.isNotEmpty() }?.let { playAddr ->
                    val width = playAddr.width
                    val height = playAddr.height
                    recognizeVideoResolution(width, height)?.let {
                        resolutions.add(it)
                    }
                }
            }
        }
        //尝试从playAddr添加分辨率
        if (aweme.video?.playAddr?.uri.orEmpty().isNotEmpty()) {
            // The main play address adds its own bucket as well, so a video with no bitrate list
            // still gets one entry.
            aweme.video?.playAddr?.let { playAddr ->
                val width = playAddr.width
                val height = playAddr.height
                recognizeVideoResolution(width, height)?.let {
                    resolutions.add(it)
                }
            }
        }
        // The result is ordered by VideoResolution's natural ordering, not by the order the
        // buckets were found.
        return resolutions.toList().sorted()
    }


    /**
     * 召回质量
     */
    fun recallResolutionList(
        aweme: Aweme, resolution: VideoResolution
    ): PlayRequest {
        val items = arrayListOf<PlayItem>()

        val recallBitRateList = arrayListOf<BitRate>()
        if (aweme.video?.bitRate != null) {
            // Every bitrate in the requested bucket is kept, so several entries of the same size
            // all reach the player.
            aweme.video?.bitRate?.forEach { bitRate ->
                bitRate.playAddr?.takeIf { it.uri.isNotEmpty() }?.let { playAddr ->
                    val width = playAddr.width
                    val height = playAddr.height
                    recognizeVideoResolution(width, height)?.let {
                        if (it == resolution) {
                            recallBitRateList.add(bitRate)
                        }
                    }
                }
            }
        }

        //bitrate找到了就用此分辨率 否则用playaddr
        if (recallBitRateList.isNotEmpty()) {
            items.addAll(convertBitRateToPlayItems(recallBitRateList))
        } else {
            // The play address is used only when no bitrate matched and only if it is itself in
            // the requested bucket; otherwise the request carries no items.
            if (aweme.video?.playAddr?.uri.orEmpty().isNotEmpty()) {
                aweme.video?.playAddr?.let { playAddr ->
                    val width = playAddr.width
                    val height = playAddr.height
                    recognizeVideoResolution(width, height)?.let {
                        if (it == resolution) {
                            items.add(convertPlayAddrToPlayItems(playAddr))
                        }
                    }
                }
            }
        }

        return PlayRequest(items).apply {
            isUseSuperResolution = true //是否开启视频超分策略

            playId = aweme.aid

            isAudio = AoServiceManagerInner.get(IFeedItemTypeService::class.java).isPhotoAndNotStoryType(aweme)

            //video infos
            aweme.video?.let {
                videoDuration = it.videoLength
                videoThumbs = it.videoThumbs
                // A non-positive expiry is normalised to -1.
                urlExpireTime = if (it.cdnUrlExpired <= 0) -1 else it.cdnUrlExpired
                volumeLoudMeta = it.meta
            }
        }
    }

    fun resolutionsToStr(resolutions: List<VideoResolution>): List<String> {
        // Buckets with no label in configsStringMap are dropped rather than mapped to null.
        return resolutions.map { configsStringMap[it] }.filterNotNull()
    }
}

/*
 * Stores a video's thumbnail sprite sheet in the disk cache and cuts single frames out of it for a
 * playback position. downLoadThumb records the current info, registers it by image URL and queues
 * a throttled download; the state is updated on the UI thread when the download finishes.
 * fetchThumb decodes only after the current URL's entry reports success, and getThumbBitmap turns
 * the tile index into a rectangle inside the file named by the aid.
 */
package com.bytedance.awemeopen.infra.base.player

import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadCallback
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadRequest
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadResponse
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.IOUtils
import java.io.File
import java.util.LinkedHashMap

class AoVideoThumbFetcher {
    /**
     * Latest info passed to downLoadThumb, set even when that call returns early; fetchThumb and
     * getThumbBitmap read it.
     */
    private var thumbInfo: VideoThumbInfo? = null
    private val thumbCacheDir = File(AoContext.getApplication().cacheDir, VIDEO_THUMB_CACHE_PATH)
    /**
     * Download state per image URL, while the downloaded file is stored under the aid name.
     */
    private val thumbInfoMap: LinkedHashMap<String, VideoThumbInfo> = linkedMapOf()
    /**
     * Start time of the last queued download, used for the 500 ms throttle.
     */
    private var mLastDownLoadTime: Long = 0

    private fun getThumbBitmap(index: Int): Bitmap? {
        val subRect = Rect()
        val lineX = thumbInfo?.imgLenX ?: 0
        val sizeX = thumbInfo?.imgSizeX ?: 0
        val sizeY = thumbInfo?.imgSizeY ?: 0
        val num = thumbInfo?.imgNum ?: 0
        // An index past the last tile clamps to the last one, imgNum - 1.
        val subIndex = if (index + 1 > num) {
            num - 1
        } else {
            index
        }
        // Tiles run left to right with imgLenX per row: with imgLenX 5, 160x90 tiles and index 7,
        // the column is 2 and the row is 1, giving the rectangle 320,90 to 480,180.
        subRect.left = subIndex % lineX * sizeX
        subRect.top = subIndex / lineX * sizeY
        subRect.right = subRect.left + sizeX
        subRect.bottom = subRect.top + sizeY
        // Any file or decode error yields null rather than a thumbnail.
        return try {
            val rootPath = File(
                AoContext.getApplication().cacheDir,
                VIDEO_THUMB_CACHE_PATH
            ).path + "/"
            val decoder =
                BitmapRegionDecoder.newInstance(rootPath + thumbInfo?.aid, false)
            val bitmap = decoder.decodeRegion(subRect, null)
            decoder.recycle()
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    fun downLoadThumb(videoThumbInfo: VideoThumbInfo) {
        thumbInfo = videoThumbInfo
        if (videoThumbInfo.aid == null) return
        val url = videoThumbInfo.imgUrl
        if (url.isNullOrEmpty()) return
        if (thumbInfoMap[url]?.isDownloadSuccess() == true) return
        val fileName = videoThumbInfo.aid!!
        val targetFile = File(thumbCacheDir, fileName)

        // Runs before registering, so a cache wipe cannot drop the entry that is about to be
        // added.
        tryClearCache()

        thumbInfoMap[url] = videoThumbInfo

        // Within 500 ms of the last start, the entry stays registered but nothing is queued; a
        // later call for the same URL can start it.
        if (System.currentTimeMillis() - mLastDownLoadTime <= 500) return
        val info = thumbInfoMap[url] ?: return
        if (!info.canDownload()) return

        mLastDownLoadTime = System.currentTimeMillis()
        // 1: downloading
        videoThumbInfo.setDownloadState(1)
        val request: AoDownloadRequest =
            AoDownloadRequest.Builder(AoFromSource.download).url(url)
                .targetFile(targetFile).build()
        AoNet.queueDownload(request, object : AoDownloadCallback {
            override fun onCancel(index: Int, request: AoDownloadRequest) {}
            override fun onStart(index: Int) {}
            override fun onProgress(index: Int, current: Long, total: Long) {}
            override fun onFinish(
                index: Int,
                request: AoDownloadRequest,
                response: AoDownloadResponse
            ) {
                // The entry is looked up by request URL, so if the map was cleared in the
                // meantime, no state changes.
                AoPool.runOnUIThread {
                    if (!response.isSuccessful()) {
                        // 3: failed
                        thumbInfoMap[request.url]?.setDownloadState(3)
                    } else if (targetFile.exists()) {
                        // 2: succeeded
                        thumbInfoMap[request.url]?.setDownloadState(2)
                    }
                }
            }
        })
    }

    private fun tryClearCache() {
        val fileSize = IOUtils.getFileSize(thumbCacheDir)
        // Above 10 MB the whole directory is deleted and every state is dropped, so no entry
        // reports success for a deleted file.
        if (fileSize > VIDEO_THUMB_CACHE_MAX_SIZE) {
            IOUtils.delete(thumbCacheDir)
            thumbInfoMap.clear()
        }
    }

    fun fetchThumb(position: Long): Bitmap? {
        val info = thumbInfo
        if (info?.interval == null || info.interval == 0) return null
        val url = info.imgUrl ?: return null
        if (url.isEmpty()) return null
        // Only a URL whose download succeeded is decoded.
        if (thumbInfoMap[url]?.isDownloadSuccess() != true) return null
        // The position is in milliseconds and the interval in seconds: position 25000 with
        // interval 5 gives tile 5.
        return getThumbBitmap(position.toInt() / 1000 / info.interval!!)
    }

    companion object {
        private const val VIDEO_THUMB_CACHE_PATH = "video_thumb"
        private const val VIDEO_THUMB_CACHE_MAX_SIZE = 10 * 1024 * 1024 // 10M
    }
}

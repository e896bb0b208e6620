/*
 * Loads one image stream from a list of candidate URLs, trying them one at a time until one
 * succeeds. When HEIC support is off, construction drops URLs whose path mentions heic. loadData
 * then pops the next URL and hands it to Glide's HttpUrlFetcher. A failure, null data, or a
 * matching header signature makes loadData call itself with the next URL. The urls queue and
 * currentFetcher are shared by all these retries, and the callback gets onLoadFailed once the
 * queue is empty.
 */
package com.bytedance.awemeopen.infra.plugs.glide.modelloader.urls

import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.awemeopen.infra.plugs.glide.AoGlideExtrasConfig
import java.io.InputStream
import java.io.PushbackInputStream
import java.util.LinkedList
import com.bumptech.glide.load.model.GlideUrl

class UrlsFetcher(
    val model: MultiUrls,
    val timeout: Int
) : DataFetcher<InputStream> {

    /**
     * Mutable copy of the model's list, consumed from the head by loadData, so each entry is tried
     * at most once per fetcher.
     */
    val urls = LinkedList(model.urls)
    /**
     * Fetcher of the latest attempt, replaced on every retry so cleanup and cancel reach the
     * request in flight.
     */
    var currentFetcher: HttpUrlFetcher? = null

    init {
        // The flag is read once here, so this filter applies to the queue as it stands at
        // construction.
        if (!AoGlideExtrasConfig.supportHeic) {
            //过滤不支持的heic
            val resultUrls = arrayListOf<String>()
            val originUrls = arrayListOf<String>()
            originUrls.addAll(urls)
            // Matches a plain substring of the parsed path, not the query; e.g. [a.jpg, b.heic,
            // c.png] leaves [a.jpg, c.png]. If parsing throws, the URL is logged and kept.
            urls.forEach { url ->
                try {
                    if (Uri.parse(url).path.toString().contains("heic")) {
                        return@forEach
                    }
                } catch (e: Throwable) {
                    LogLancet.printLog(Level.E, "Glide", "check the url is heic fail: ${e.message}")
                }
                resultUrls.add(url)
            }
            // Both branches only log; the queue is still replaced below, so an empty result makes
            // the first loadData fail at once.
            if (resultUrls.isEmpty()) {
                LogLancet.printLog(
                    Level.W,
                    "Glide",
                    "originSize is ${originUrls.size}, and now is zero"
                )
                LogLancet.printLog(Level.I, "Glide", "last origin url is ${originUrls.lastOrNull()}")
            } else {
                LogLancet.printLog(
                    Level.I,
                    "Glide",
                    "originSize is ${originUrls.size}, and now is ${resultUrls.size}"
                )
                LogLancet.printLog(Level.I, "Glide", "first retained url is ${resultUrls.first()}")
            }

            // urls is a val, so it is cleared and refilled in place rather than reassigned.
            urls.clear()
            urls.addAll(resultUrls)
        }
    }

    override fun cleanup() {
        currentFetcher?.cleanup()
    }

    override fun cancel() {
        currentFetcher?.cancel()
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // End of the retry chain: no URL left, so fail with a plain Exception.
        if (urls.isEmpty()) {
            callback.onLoadFailed(Exception())
            return
        }

        // Releases the previous attempt before starting the next one.
        currentFetcher?.cleanup()
        // pop takes from the head, so URLs are tried in the model's order.
        val url = urls.pop()
        val urlLoadHelper = GlideUrl(url)
        val fetcher = HttpUrlFetcher(urlLoadHelper, timeout)
        currentFetcher = fetcher
        fetcher.loadData(priority, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) {
                // Null data counts as a failed attempt and moves on to the next URL.
                if (data == null) {
                    LogLancet.printLog(Level.W, "Glide", "onDataReady but data is null")
                    loadData(priority, callback)
                } else if (!isNeedCheckImageFormat()) {
                    LogLancet.printLog(Level.D, "Glide", "do not need check image format")
                    callback.onDataReady(data)
                } else {
                    // The pushback buffer lets the first 12 bytes be read and then restored, so
                    // the consumer still receives the whole stream.
                    val pd = PushbackInputStream(data, 12)
                    var buf = ByteArray(12)
                    var n = 0
                    // One read may return fewer bytes than asked, so loop until 12 are collected
                    // or the stream ends; on a short stream the rest of buf stays zero.
                    while (n < 12) {
                        val r = pd.read(buf, n, 12 - n)
                        if (r < 0) break
                        n += r
                    }
                    val isHeic = isHeic(buf)
                    LogLancet.printLog(Level.I, "Glide", "check is Heic : $isHeic")
                    // Only the n bytes actually read are pushed back.
                    pd.unread(buf, 0, n)
                    // A matching header skips this stream and tries the next URL.
                    if (isHeic && !AoGlideExtrasConfig.supportHeic) {
                        loadData(priority, callback)
                    } else {
                        callback.onDataReady(pd)
                    }
                }
            }

            // Any delegate failure advances to the next URL; its exception is not forwarded.
            override fun onLoadFailed(e: Exception) {
                loadData(priority, callback)
            }
        })
    }

    /**
     * Reads the same flag as the constructor filter, at the moment data arrives.
     */
    private fun isNeedCheckImageFormat(): Boolean {
        return !AoGlideExtrasConfig.supportHeic
    }

    /**
     * True only when all twelve leading bytes equal the fixed signature; callers always pass a
     * 12-byte buffer.
     */
    private fun isHeic(bytes: ByteArray): Boolean {
        return if (bytes[0].toInt() == 0
            && bytes[1].toInt() == 0
            && bytes[2].toInt() == 0
            && bytes[3].toInt() == 28
            && bytes[4].toInt() == 102
            && bytes[5].toInt() == 116
            && bytes[6].toInt() == 121
            && bytes[7].toInt() == 112
            && bytes[8].toInt() == 109
            && bytes[9].toInt() == 105
            && bytes[10].toInt() == 102
            && bytes[11].toInt() == 49
        ) {
            true
        } else {
            false
        }
    }
}

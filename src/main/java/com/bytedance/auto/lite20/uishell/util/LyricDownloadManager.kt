/*
 * Caches lyric files in a lyrics folder under the app cache directory, each named by its token
 * plus .lrc. download first trims the folder. It then returns the cached path, or fetches the URL
 * through a service built for the URL's host and streams the body to disk. Trimming deletes the
 * oldest entry again and again while the folder's recursive size is over the limit. Failures come
 * back as an empty string instead of an exception, and hasLyrics only checks whether a token's
 * file exists.
 */
package com.bytedance.auto.lite20.uishell.util

import android.net.Uri
import android.text.TextUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.uishell.api.LyricApi
import com.bytedance.retrofit2.mime.TypedInput
import java.io.File
import java.io.IOException
import java.io.InputStream

object LyricDownloadManager {
    private const val TAG = "LyricDownloadManager"
    private const val CACHE_DIR_NAME = "lyrics"
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; trimming starts only when the total is strictly
     * greater.
     */
    private const val CACHE_SIZE_THRESHOLD = 10 * 1024 * 1024 // 10M

    fun download(fileUrl: String, token: String): String {
        val dir = File(CubeContext.getApplication().cacheDir, CACHE_DIR_NAME)
        if (!dir.exists()) {
            dir.mkdir()
        }
        // Trimming runs before the cache lookup, so if this token's file is the oldest one it may
        // be deleted here and then downloaded again.
        checkDirectorySize()
        val file = File(dir, "$token.lrc")
        if (!file.exists()) {
            return downloadIndeed(fileUrl, token)
        } else {
            CubeLogger.d(TAG, "cache hit $token")
            return file.path
        }
    }

    private fun checkDirectorySize() {
        val dir = File(CubeContext.getApplication().cacheDir, CACHE_DIR_NAME)
        if (!dir.exists()) return
        // Each deletion is followed by a recursive call that measures the whole tree again, and
        // this repeats until the size is at or below the threshold.
        if (getFolderSize(dir) > CACHE_SIZE_THRESHOLD) {
            CubeLogger.d(TAG, "beyond $CACHE_DIR_NAME cache size")
            val subs = dir.listFiles() ?: return
            // Sorted ascending by lastModified, so index 0 is the oldest entry.
            subs.sortWith { one, other ->
                one.lastModified().compareTo(other.lastModified())
            }
            val one = subs.getOrNull(0)
            one?.takeIf { it.isFile }?.let {
                CubeLogger.d(TAG, "delete file ${one.name}")
                it.delete()
            }
            checkDirectorySize()
        }
    }
    /**
     * Returns the written file's path. A null body gives an empty string, and so does any
     * exception, in which case the partly written file is deleted.
     */
    private fun saveFile(body: TypedInput?, token: String): String {
        if (body == null) return ""
        var os: InputStream? = null
        try {
            os = body.`in`()
            val dir = File(CubeContext.getApplication().cacheDir, CACHE_DIR_NAME)
            val file = File(dir, "$token.lrc")
            // Copies in 4 KB chunks; use closes the output stream even when a write throws.
            file.outputStream().use {
                val buff = ByteArray(4096)
                var len: Int
                // also stores the byte count in len before the -1 end-of-stream test.
                while (os.read(buff).also { len = it } != -1) {
                    it.write(buff, 0, len)
                }
                it.flush()
            }
            CubeLogger.d(TAG, "saved file token $token")
            return file.path
        } catch (e: Exception) {
            CubeLogger.e(TAG, e.toString())
            File(File(CubeContext.getApplication().cacheDir, CACHE_DIR_NAME), "$token.lrc").delete()
        } finally {
            os?.close()
        }
        return ""
    }

    /**
     * Adds up file lengths, recursing into subdirectories. A folder whose listFiles returns null
     * adds 0, and an exception ends the walk with the sum gathered so far.
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            if (fileList != null) {
                for (i in fileList.indices) {
                    // 如果下面还有文件
                    size += if (fileList[i].isDirectory)  {
                        getFolderSize(fileList[i]);
                    } else {
                        fileList[i].length();
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * Creates the lyrics folder if it is absent, but never downloads or trims.
     */
    fun hasLyrics(token: String): Boolean {
        val dir = File(CubeContext.getApplication().cacheDir, CACHE_DIR_NAME)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val file = File(dir, "$token.lrc")
        return file.exists()
    }

    private fun downloadIndeed(fileUrl: String, token: String): String {
        val (hostUrl, _) = parseUrl(fileUrl)
        val service = ApiServiceManager.getContentApiService(LyricApi::class.java, hostUrl)
        try {
            val call = service.downloadFile(fileUrl)
            var outputPath = ""
            // execute() performs the request synchronously, blocking the calling thread until the
            // response arrives.
            call.execute().body().let {
                // Wraps the response body so saveFile gets a TypedInput that hands each call on to
                // it.
                val data = object : TypedInput {
                    override fun `in`(): InputStream {
                        return it.`in`()
                    }

                    override fun length(): Long {
                        return it.length()
                    }

                    override fun mimeType(): String {
                        return it.mimeType()
                    }

                }
                outputPath = saveFile(data, token)
            }
            return outputPath
        } catch (e: IOException) {
            CubeLogger.e(TAG, e.toString())
        } catch (e: RuntimeException) {
            CubeLogger.e(TAG, e.toString())
        }
        return ""
    }
    private fun parseUrl(url: String?): Pair<String, String> {
        val path = url?.let {
            val uri = Uri.parse(it)
            val params = if (!TextUtils.isEmpty(uri.encodedQuery)) {
                "?${uri.encodedQuery}"
            } else {
                ""
            }
            val port = if (uri.port > 0) {
                ":${uri.port}"
            } else {
                ""
            }
            "${uri.scheme}://${uri.host}$port" to "${uri.path}$params"

        } ?: "" to ""
        CubeLogger.d(TAG, "baseUrl: {${path.first}}, path: {${path.second}}")

        return path
    }

}

/*
 * Turns LRC lyric text into a LyricInfo with title, artist, album, offset and timed lines. The
 * file overload guesses the charset with UniversalDetector, falling back to UTF-8, then reads the
 * file again line by line. The string overload splits on newlines. Both pass each line to
 * analyzeLyric, which fills one shared result. A non-numeric offset makes the whole parse return
 * null.
 */
package com.bytedance.auto.lite20.uishell.util

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.mozilla.universalchardet.UniversalDetector

object LyricParser {
    public fun parse(file: File) : ILyricView.LyricInfo? {
        if (!file.exists()) {
            return null
        }
        var input: InputStream? = null
        try {
            input = file.inputStream()
            val buff = ByteArray(1024)
            val detector: UniversalDetector = UniversalDetector(null)
            // Reads 1 KB chunks until end of file or until detector.isDone() is true.
            do {
                val len = input.read(buff)
                if (len > 0) {
                    detector.handleData(buff, 0, len)
                } else break
            } while (!detector.isDone())
            // dataEnd lets the detector settle on its best guess when the input ran out before it
            // was done.
            detector.dataEnd()
            val encoding: String? = detector.getDetectedCharset()
            // When no charset is detected, UTF-8 is used.
            val result = setLyricFile(file, encoding?: "UTF-8")
            detector.reset();
            input.close()
            return result
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            input?.close()
        }
        return null
    }

    public fun parse(text: String?) : ILyricView.LyricInfo? {
        if (text.isNullOrBlank()) {
            return null
        }
        val result = ILyricView.LyricInfo()
        result.songLines = arrayListOf()
        try {
            text.split("\n").forEach { analyzeLyric(result, it) }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return null
        }

        return result
    }
    private fun analyzeLyric(result: ILyricView.LyricInfo, line: String) {
        // Strips leading and trailing spaces and control characters, then a leading byte-order
        // mark and a trailing Unicode line separator.
        val info = line.trim { it <= ' ' }.removePrefix("\uFEFF").removeSuffix("\u2028")
        info.let {
            val end = info.indexOf("]")
            if (end < 0) return@let
            if (info.startsWith("[offset:")) {
                // Text between "[offset:" and "]"; a non-numeric value throws
                // NumberFormatException, which both callers turn into a null result.
                val offset = info.substring(8, end).trim { it <= ' ' }
                result.songOffset = offset.toLong()
            } else if (info.startsWith("[ti:")) {
                result.songTitle = info.substring(4, end).trim { it <= ' ' }
            } else if (info.startsWith("[ar:")) {
                result.songArtist = info.substring(4, end).trim { it <= ' ' }
            } else if (info.startsWith("[al:")) {
                result.songAlbum = info.substring(4, end).trim { it <= ' ' }
            } else if (info.startsWith("[by:")) {
                // the [by:] tag is ignored
            } else if (end >= 9 && info.trim { it <= ' ' }.length > end + 1) {
                val lyric = info.substring(0, end).trim { it <= ' ' }
                val startTime = measureStartTimeMillis(lyric)
                if (startTime >= 0L) {
                    // The text keeps any spaces that follow "]". Lines are stored in input order
                    // and are not sorted by time.
                    val lineInfo = ILyricView.LineInfo(info.substring(end + 1), startTime)
                    result.songLines?.add(lineInfo)
                }
            }
        }
    }

    /**
     * "[01:02.50" gives 500 + 2 * 1000 + 1 * 60000 = 62500. The fraction is read as a decimal
     * part of the second. A malformed value gives -1.
     */
    private fun measureStartTimeMillis(timeStr : String) : Long {
        CubeLogger.d("LyricParser", "lyric: ${timeStr}")
        if (!timeStr.startsWith("[")) {
            return -1L
        }
        var time = -1L
        try {
            val withoutBracket = timeStr.substring(1)
            val parts = withoutBracket.split(":")
            val subParts = parts[1].split(".")
            val min = parts[0].toLong()
            val second = subParts[0].toLong()
            // The fraction is padded or cut to 3 digits: .5 gives 500 ms, .123 gives 123 ms and
            // .1234 gives 123 ms.
            val milliSecond = subParts[1].padEnd(3, '0').take(3).toLong()
            time = milliSecond + second * 1000 + min * 60 * 1000
        } catch (e: Exception) {
            CubeLogger.e("LyricParser", "found exp lyric: ${timeStr}")
        }

        return time
    }

    /**
     * An unsupported charset name throws UnsupportedEncodingException, which is an IOException, so
     * the method returns null.
     */
    private fun setLyricFile(file: File, encoding: String): ILyricView.LyricInfo? {
        val fin = file.inputStream() as FileInputStream
        try {
            var result = ILyricView.LyricInfo()
            result.songLines = mutableListOf<ILyricView.LineInfo>()
            val isr = InputStreamReader(fin, encoding)
            val br = BufferedReader(isr)
            var line  = br.readLine()
            do {
                // Empty lines are skipped before analysis.
                if (line?.isNotEmpty() == true) {
                    analyzeLyric(result, line)
                }
                line  = br.readLine()
            } while (line != null)
            br.close()
            fin.close()
            isr.close()
            return result
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } finally {
            fin.close()
        }
        return null
    }
}

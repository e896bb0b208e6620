/*
 * Formats log messages and routes them for the SDK. Each logging entry point prefixes the tag with
 * ao_ and joins the message parts into one line. It echoes that line to logcat in chunks only when
 * AoDebug reports debug or local test and the log service enables logcat printing. It then always
 * hands the full text to the AoLogService from ServiceManager. In debug builds the line starts
 * with the caller's file name, process id and method:line. logOrThrow and logOrToast add a rethrow
 * of a trailing Throwable or a toast in those debug modes.
 */
package com.bytedance.awemeopen.infra.base.log

import android.os.Process
import android.util.Log
import android.widget.Toast

import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.util.ToastUtils
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.log.AoLogService

object AoLogger {
    private const val BLANK_TAG = ' '
    /**
     * Maximum number of characters per logcat write; splitLog breaks longer text into chunks of
     * this size.
     */
    private const val LOG_SPLIT_LENGTH = 3800

    private const val M_LEFT_TAG = '['
    private const val M_RIGHT_TAG = ']'
    private const val NULL_TAG = "null"
    private const val S_LEFT_TAG = '('
    private const val S_RIGHT_TAG = ')'
    private const val TWO_POINT_TAG = ':'
    private const val UNKNOWN = "unknown"
    /**
     * Cached pid; zero or less means it has not been read yet.
     */
    private var mProcessID = 0

    private fun interface SplitLogCallback {
        fun onLog(logText: String?)
    }

    /**
     * A null tag yields just "ao_". A tag already starting with ao_ is kept as is, so "ao_feed"
     * stays and "feed" becomes "ao_feed".
     */
    private fun formatTag(tag: String?): String {
        if (tag == null) {
            return "ao_"
        }
        return if (tag.startsWith("ao_")) {
            tag
        } else "ao_$tag"
    }

    private fun getProcessID(): Int {
        if (mProcessID <= 0) {
            mProcessID = Process.myPid()
        }
        return mProcessID
    }

    private fun splitLog(logText: String, callback: SplitLogCallback) {
        val len = logText.length
        if (len <= LOG_SPLIT_LENGTH) {
            callback.onLog(logText)
            return
        }
        // One marker, derived from nanoTime, is shared by all chunks of this message so they can
        // be matched up in logcat.
        val stampCode: String = "<continue_" + (System.nanoTime() / 100) % 100000 + ">"
        val stampLen = stampCode.length
        // The capacity fits a full chunk plus a leading and a trailing marker.
        val sb = StringBuilder(LOG_SPLIT_LENGTH + 2 * stampLen)
        val textList = ArrayList<String>(len / LOG_SPLIT_LENGTH + 1)
        var i = 0
        // Example for 8000 characters: chunk one is [0,3800) plus the marker, chunk two is the
        // marker, [3800,7600) and the marker, and chunk three is the marker plus [7600,8000).
        while (i < len) {
            sb.setLength(0)
            if (i > 0) {
                sb.append(stampCode)
            }
            val offset = i + LOG_SPLIT_LENGTH
            if (offset >= len) {
                sb.append(logText, i, len)
                i = len
            } else {
                sb.append(logText, i, offset)
                sb.append(stampCode)
                i = offset
            }
            textList.add(sb.toString())
        }
        // Chunks are collected first and then emitted in order.
        textList.forEach {
            callback.onLog(it)
        }
    }


    /**
     * Read once on first use, so later changes to the service's setting are not seen.
     */
    private val enableLogcatPrint: Boolean by lazy {
        getLogger().enableAoSDKLogcatPrint()
    }


    private fun createLog(os: Array<out Any?>): String {
        val sb = StringBuilder()
        if (AoDebug.isDebug()) {
            var lineNumber = -1
            var methodName = UNKNOWN
            var className = ""
            // Index 0 is createLog and index 1 is the public logging method, so index 2 is the
            // frame that called d, e, i, w or the others.
            val elements = Throwable().stackTrace
            if (elements.size > 2) {
                val element = elements[2]
                if (element != null) {
                    element.methodName?.let {
                        methodName = it
                    }
                    lineNumber = element.lineNumber
                    element.fileName?.let {
                        className = it
                    }
                }
            }
            // The header looks like "Foo.kt (1234) [bar:42]". It is added only in debug builds, so
            // capturing the stack is skipped otherwise.
            sb.append(className)
                .append(BLANK_TAG)
                .append(S_LEFT_TAG)
                .append(getProcessID())
                .append(S_RIGHT_TAG)
                .append(BLANK_TAG)
                .append(M_LEFT_TAG)
                .append(methodName)
                .append(TWO_POINT_TAG)
                .append(lineNumber)
                .append(M_RIGHT_TAG)
        }

        // Each part is preceded by a space. Null prints as "null" and a Throwable prints as its
        // full stack trace, so ("a", null) appends " a null".
        for (o in os) {
            sb.append(BLANK_TAG)
            when (o) {
                null -> sb.append(NULL_TAG)
                is Throwable -> sb.append(Log.getStackTraceString(o))
                else -> sb.append(o)
            }
        }

        return sb.toString()
    }

    @JvmStatic
    fun d(tag: String?, vararg message: Any?) {
        val newTag = formatTag(tag)
        val logText = createLog(message)
        // The logcat echo is optional, but the call to the log service below runs every time.
        if (AoDebug.isDebugOrLocalTest() && enableLogcatPrint) {
            splitLog(logText) {
                LogLancet.printLog(Level.D, newTag, it ?: NULL_TAG)
            }
        }
        getLogger().d(newTag, logText)
    }

    @JvmStatic
    fun e(tag: String?, vararg message: Any?) {
        val newTag = formatTag(tag)
        val logText = createLog(message)
        if (AoDebug.isDebugOrLocalTest() && enableLogcatPrint) {
            splitLog(logText) {
                LogLancet.printLog(Level.E, newTag, it ?: "")
            }
        }
        getLogger().e(newTag, logText)
    }

    @JvmStatic
    fun flush() {
        getLogger().flush()
    }

    @JvmStatic
    fun i(tag: String?, vararg message: Any?) {
        val newTag = formatTag(tag)
        val logText = createLog(message)
        if (AoDebug.isDebugOrLocalTest() && enableLogcatPrint) {
            splitLog(logText) {
                LogLancet.printLog(Level.I, newTag, it ?: "")
            }
        }
        getLogger().i(newTag, logText)
    }


    /**
     * Looked up on every call rather than cached.
     */
    internal fun getLogger(): AoLogService = ServiceManager.getService(AoLogService::class.java)

    @JvmStatic
    fun logOrThrow(tag: String?, vararg message: Any?) {
        val newTag = formatTag(tag)
        val logText = createLog(message)
        if (AoDebug.isDebugOrLocalTest() && enableLogcatPrint) {
            splitLog(logText) {
                LogLancet.printLog(Level.E, newTag, it ?: "")
            }
        }
        getLogger().e(newTag, logText)
        // Only the last argument is checked. If it is a Throwable in debug or local test, it is
        // printed and wrapped in a RuntimeException, so the call does not return normally; the
        // service log above has already been written by then.
        if (AoDebug.isDebugOrLocalTest() && message.isNotEmpty()) {
            message.last().let {
                if (it is Throwable) {
                    it.printStackTrace()
                    throw RuntimeException(it)
                }
            }
        }
    }

    @JvmStatic
    fun logOrToast(tag: String, vararg message: Any?) {
        val newTag = formatTag(tag)
        val logText = createLog(message)
        if (AoDebug.isDebugOrLocalTest() && enableLogcatPrint) {
            splitLog(logText) {
                LogLancet.printLog(Level.E, newTag, it ?: "")
            }
        }
        getLogger().e(newTag, logText)
        // The toast shows the whole formatted text, including the debug header.
        if (AoDebug.isDebugOrLocalTest()) {
            ToastUtils.showToast(
                    AoContext.getApplication(),
                    logText, Toast.LENGTH_LONG
            )
        }
    }

    @JvmStatic
    fun printStacktrace(tr: Throwable?) {
        // Prints only in debug or local test, and does nothing for a null throwable.
        if (AoDebug.isDebugOrLocalTest() && tr != null) {
            tr.printStackTrace()
        }
    }

    @JvmStatic
    fun w(tag: String?, vararg message: Any?) {
        val newTag = formatTag(tag)
        val logText = createLog(message)
        if (AoDebug.isDebugOrLocalTest() && enableLogcatPrint) {
            splitLog(logText) {
                LogLancet.printLog(Level.W, newTag, it ?: "")
            }
        }
        getLogger().w(newTag, logText)
    }
}

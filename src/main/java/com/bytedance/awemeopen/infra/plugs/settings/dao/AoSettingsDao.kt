/*
 * Keeps one SettingsModel per app id as JSON text in a file under the app's private files
 * directory. A read-write lock guards the file. loadSettingsModel reads the whole file and parses
 * it, and falls back to an empty model; saveSettingsModel serializes the model and overwrites the
 * file; clear writes an empty string. Each lock wait is capped at 500 ms. On timeout the failure
 * is logged and reported, reads give null and writes give false.
 */
package com.bytedance.awemeopen.infra.plugs.settings.dao

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority
import com.bytedance.awemeopen.infra.plugs.settings.SettingsModel
import com.bytedance.awemeopen.infra.util.IOUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.json.JSONObject

@Keep
open class AoSettingsDao(protected val context: Context, protected val mBdpAppId: String) {

    companion object {

        private const val TAG = "AoSettingsDao"

        private const val BASE_DIR_PATH = "awemeopen/settings"

        /**
         * Milliseconds; both the read and the write tryLock use this limit.
         */
        private const val TIME_OUT = 500L
    }

    /**
     * Lazy, so the directory and file are created on the first read or write, not in the
     * constructor.
     */
    protected val mFile: File by lazy { createSettingFile(context, mBdpAppId) }

    private fun createSettingFile(context: Context, appID: String): File {
        // For app id "x" this resolves to filesDir/awemeopen/settings/x.settings. If creation
        // fails the File is still returned, and opening it later fails inside readFileString,
        // which then returns null.
        val file = File(context.filesDir, "$BASE_DIR_PATH/$appID.settings")
        if (file.exists()) return file
        try {
            if (file.parentFile != null) {
                file.parentFile!!.mkdirs()
            }
            file.createNewFile()
        } catch (e: Exception) {
            AoLogger.e(TAG, "newFile", e)
        }
        return file
    }

    /**
     * Reads take the shared lock and writes take the exclusive lock, so a write never overlaps a
     * read in progress.
     */
    val rwLock = ReentrantReadWriteLock()

    @Synchronized
    private fun readFileString(): String? {
        if (rwLock.readLock().tryLock(TIME_OUT, TimeUnit.MILLISECONDS)) {
            return try {
                IOUtils.fromInputStream(FileInputStream(mFile))
            } catch (e: Exception) {
                AoLogger.e(TAG, "read", e)
                null
            } finally {
                // Runs only after tryLock succeeded, so the unlock always matches a held lock.
                rwLock.readLock().unlock()
            }
        } else {
            AoLogger.e(TAG, "read lock failed: $mBdpAppId")
            AoExceptionReporter.reportCustomException(
                ErrorPriority.p2, TAG, "readFileString_lock", "wait_timeout"
            )
            return null
        }
    }

    /**
     * A timed tryLock can be interrupted while waiting; the annotation exposes that to Java
     * callers.
     */
    @Throws(InterruptedException::class)
    private fun writeFileString(content: String): Boolean {
        if (rwLock.writeLock().tryLock(TIME_OUT, TimeUnit.MILLISECONDS)) {
            return try {
                IOUtils.writeStringToFile(mFile.absolutePath, content, "utf-8")
            } catch (e: Exception) {
                AoLogger.e(TAG, "write", e)
                false
            } finally {
                rwLock.writeLock().unlock()
            }
        } else {
            AoLogger.e(TAG, "loadSettingsModel lock failed", mBdpAppId)
            AoExceptionReporter.reportCustomException(
                ErrorPriority.p2, TAG, "writeFileString_lock", "wait_timeout"
            )
            return false
        }

    }

    @Throws(InterruptedException::class)
    fun clear(): Boolean {
        return writeFileString("")
    }

    /**
     * Open so subclasses can supply a different default for missing or unparsable files.
     */
    protected open fun emptyModel(): SettingsModel {
        return SettingsModel(0, JSONObject())
    }

    open fun loadSettingsModel(): SettingsModel {
        val content = readFileString()
        // Null from a lock timeout or read error, and an empty file after clear or fresh creation,
        // all end here.
        if (content.isNullOrEmpty()) {
            AoLogger.i(TAG, "read empty")
            return emptyModel()
        }
        val settingsModel = SettingsModel.toSettingsModel(content)
        // A parse that yields null also falls back, so callers never receive null.
        return settingsModel ?: emptyModel()
    }

    @Throws(InterruptedException::class)
    open fun saveSettingsModel(model: SettingsModel): Boolean {
        val content = model.toJson().toString()
        return writeFileString(content)
    }
}

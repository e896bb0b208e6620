/*
 * Runs every read and write on the debug network-record database off the UI thread, serialising
 * them on the NetDataDbManager class lock. Each operation builds its own Room database for the
 * host application, works through netError(), and closes it before releasing the lock, so no
 * connection survives between calls. Reads pass their results back on the UI thread through a
 * callback. Every insert first runs a size check that may delete rows.
 */
package com.bytedance.awemeopen.biz.carplay.room

import androidx.room.Room

import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.thread.AoThreadService

object NetDataDbManager {
    const val TAG = "NetDataDbManager"

    private val threadService: AoThreadService by lazy {
        ServiceManager.getService(AoThreadService::class.java)
    }

    private val aoHostService: AoHostService by lazy {
        ServiceManager.getService(AoHostService::class.java)
    }

    /**
     * Deletes the `last` most recent rows by timestamp only when the count exceeds thres; with the
     * defaults, a table of 501 rows drops to 401, while one of 500 rows is left alone. Errors are
     * logged, and the database is closed either way.
     */
    private fun deleteLastLimit(thres: Int = 500, last: Int = 100) {
        synchronized(NetDataDbManager::class.java) {
            val db = Room.databaseBuilder(aoHostService.getHostApplication(), NetDataDB::class.java, NetData.DB_NAME).build()
            try {
                val pre = db.netError().count()
                if (pre > thres) {
                    db.netError().deleteLastLimit(last)
                }
                val now = db.netError().count()
                AoLogger.i(TAG, "deleteLastLimit pre=$pre, last=$now")
            } catch (e: Exception) {
                AoLogger.e(TAG, e)
            } finally {
                db.close()
            }
        }
    }

    fun clearData() {
        threadService.executeIO {
            // A threshold of 0 trims any non-empty table, but at most 500 rows go per call, so a
            // table of 700 rows keeps 200.
            deleteLastLimit(0, 500)
        }
    }

    fun getAll(action: (List<NetData>) -> Unit) {
        threadService.executeIO {
            synchronized(NetDataDbManager::class.java) {
                val db = Room.databaseBuilder(aoHostService.getHostApplication(), NetDataDB::class.java, NetData.DB_NAME).build()
                // A failed query is logged and reported as an empty list instead of propagating.
                val ret = runCatching {
                    db.netError().findAll()
                }.getOrElse {
                    AoLogger.e(TAG, it)
                    listOf()
                }
                db.close()
                // The database is already closed at this point; only the fetched list reaches the
                // callback, which runs on the UI thread.
                threadService.runOnUIThread {
                    action.invoke(ret)
                    AoLogger.i(TAG, "getAll ret=$ret")
                }
            }
        }
    }

    fun getDataById(id: Int, action: (NetData?) -> Unit) {
        threadService.executeIO {
            synchronized(NetDataDbManager::class.java) {
                val db = Room.databaseBuilder(aoHostService.getHostApplication(), NetDataDB::class.java, NetData.DB_NAME).build()
                val ret = runCatching {
                    db.netError().getDataById(id)
                }.getOrElse {
                    AoLogger.e(TAG, it)
                    null
                }
                db.close()
                threadService.runOnUIThread {
                    action.invoke(ret)
                    AoLogger.i(TAG, "getAll ret=$ret")
                }
            }
        }
    }

    fun insert(
        type: String,                 // 请求类型
        reason: String,               // 错误原因
        url: String,                  // 错误的url
        logid: String,                // 错误的logid
        errorcode: Int = 0,           // 业务错误码
        errormsg: String = "",        // 错误信息
        exception: String = "",       // 发生的异常信息
    ) {
        threadService.executeIO {
            // trims old records once the table grows past the default threshold
            deleteLastLimit()
            // The trim above takes and releases the lock on its own, so other queued work may run
            // between the trim and this insert.
            synchronized(NetDataDbManager::class.java) {
                val db = Room.databaseBuilder(aoHostService.getHostApplication(), NetDataDB::class.java, NetData.DB_NAME).build()
                val bean = NetData(
                    type = type,
                    reason = reason,
                    url = url,
                    logid = logid,
                    errorcode = errorcode,
                    errormsg = errormsg,
                    exception = exception,
                )
                // Insert failures are logged and swallowed, and because the catch covers
                // Throwable, close still runs afterwards.
                try {
                    val ret = db.netError().insert(bean)
                    AoLogger.i(TAG, "insert ret=$ret, bean=$bean")
                } catch (e: Throwable) {
                    AoLogger.e(TAG, e)
                }
                db.close()
            }
        }
    }
}

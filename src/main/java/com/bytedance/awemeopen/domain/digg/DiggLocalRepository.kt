/*
 * Keeps a local record of which aweme ids are liked, in a SQLite database named digg_db that holds
 * two tables with the same layout. DiggLocalRepository wraps a private DiggDao bound to one table
 * name and turns any exception from it into a logged false. Every DiggDao call locks the DAO,
 * opens the writable database through DiggDbHelper on first use, then runs one insert, delete or
 * query keyed on the aweme_id column. The handle stays open for the life of the DAO.
 */
package com.bytedance.awemeopen.domain.digg

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * storeTableName is used as-is in every SQL call, so it must name one of the two tables
 * DiggDbHelper creates; otherwise SQLite throws and each public method returns false.
 */
class DiggLocalRepository(storeTableName: String) {

    private val diggDao: DiggDao = DiggDao(storeTableName)

    /**
     * False comes back both when no row exists and when the lookup throws, so a failure looks the
     * same as not liked.
     */
    fun isDigg(context: Context, aid: String): Boolean = try {
        diggDao.getSync(context, aid)
    } catch (e: Exception) {
        AoLogger.printStacktrace(e)
        false
    }

    /**
     * like=true inserts a row and like=false deletes one; the result says whether a row was
     * actually added or removed, so liking a stored id or unliking an absent one yields false.
     */
    fun update(context: Context, aid: String, like: Boolean): Boolean = try {
        if (like) {
            diggDao.addSync(context, aid)
        } else {
            diggDao.deleteSync(context, aid)
        }
    } catch (e: Exception) {
        AoLogger.printStacktrace(e)
        false
    }

    /**
     * 本地存储
     */
    private class DiggDao(private val diggTableName: String) {

        companion object {
            private const val DB_NEW_VERSION = 2
            private const val DB_OLD_VERSION = 1
            private const val DB_NAME = "digg_db"
            private const val DIGG_TABLE_NAME = "digg_local_tbl"

            private const val YOUNG_DIGG_TABLE_NAME = "young_digg_local_tbl"

            private const val COLUME_NAME_AWEME_ID = "aweme_id"

            private const val SQL_CREATE_TABLE =
                "CREATE TABLE $DIGG_TABLE_NAME (" +
                        "_id INTEGER PRIMARY KEY," +
                        "$COLUME_NAME_AWEME_ID TEXT," +
                        "UNIQUE($COLUME_NAME_AWEME_ID))"

            private const val SQL_CREATE_YOUNG_TABLE =
                "CREATE TABLE $YOUNG_DIGG_TABLE_NAME (" +
                        "_id INTEGER PRIMARY KEY," +
                        "$COLUME_NAME_AWEME_ID TEXT," +
                        "UNIQUE($COLUME_NAME_AWEME_ID))"
        }

        private var dbHelper: DiggDbHelper? = null

        private var db: SQLiteDatabase? = null

        private inner class DiggDbHelper(context: Context) :
            SQLiteOpenHelper(context, DB_NAME, null, DB_NEW_VERSION) {

            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(SQL_CREATE_TABLE)
                db.execSQL(SQL_CREATE_YOUNG_TABLE)
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                // Only the step from version 1 to 2 is handled, by adding the second table; any
                // other version pair leaves the schema as it is.
                if (oldVersion == DB_OLD_VERSION && newVersion == DB_NEW_VERSION) {
                    db.execSQL(SQL_CREATE_YOUNG_TABLE)
                }
            }
        }

        /**
         * The null check runs before locking so later calls skip the lock, and again inside it so
         * concurrent first calls create only one helper and one handle.
         */
        private fun initIfNot(context: Context) {
            if (db == null) {
                synchronized(this) {
                    //初始化数据库
                    if (dbHelper == null) {
                        dbHelper = DiggDbHelper(context)
                    }
                    if (db == null) {
                        db = dbHelper!!.writableDatabase
                    }
                }
            }
        }

        /**
         * 将点赞的作品存储到本地
         */
        fun addSync(context: Context, awemeId: String): Boolean {
            synchronized(this) {
                initIfNot(context)
                val diggValues = ContentValues()
                diggValues.put(COLUME_NAME_AWEME_ID, awemeId)
                // UNIQUE on aweme_id with CONFLICT_ABORT makes a duplicate insert fail, and
                // insertWithOnConflict then returns -1, so an id already stored gives false.
                val newRowId =
                    db!!.insertWithOnConflict(
                        diggTableName,
                        null,
                        diggValues,
                        SQLiteDatabase.CONFLICT_ABORT
                    )
                return (newRowId >= 0)
            }
        }

        /**
         * 将点赞的作品从本地删除
         */
        fun deleteSync(context: Context, awemeId: String): Boolean {
            synchronized(this) {
                initIfNot(context)
                return db!!.delete(diggTableName, "$COLUME_NAME_AWEME_ID = ?", arrayOf(awemeId)) > 0
            }
        }

        /**
         * 从本地获取作品id获取点赞状态
         */
        fun getSync(context: Context, awemeId: String): Boolean {
            synchronized(this) {
                //根据awemeId取查询是否点
                initIfNot(context)
                // The limit of "1" caps the cursor at one row, so count is either 0 or 1.
                val cursor = db!!.query(
                    diggTableName,
                    arrayOf(COLUME_NAME_AWEME_ID),
                    "$COLUME_NAME_AWEME_ID = ?",
                    arrayOf(awemeId),
                    null,
                    null,
                    null,
                    "1"
                )
                val count = cursor.count
                cursor.close()
                return count > 0
            }
        }
    }
}

/*
 * Room entity for one row of net_error_data, holding a recorded request's type, reason, url, log
 * id, codes, exception text and capture time.
 */
package com.bytedance.awemeopen.biz.carplay.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "net_error_data")
data class NetData(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val type: String,           // 请求类型
    val reason: String,         // 错误原因

    @ColumnInfo
    val timestamp: Long = System.currentTimeMillis(),   // 错误的时间戳

    val url: String,            // 错误的url
    val logid: String,          // 错误的logid
    val errorcode: Int = 0,     // 业务错误码
    val errormsg: String = "",  // 错误信息
    val exception: String = "",      // 发生的异常信息
) {
    companion object {
        const val DB_NAME = "douyin_carplay_debug_db"
    }
}

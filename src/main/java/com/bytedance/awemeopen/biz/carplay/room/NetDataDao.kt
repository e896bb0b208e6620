/*
 * Room DAO for net_error_data; its list queries return rows newest first by timestamp, and the two
 * finders split rows on whether reason equals the given string.
 */
package com.bytedance.awemeopen.biz.carplay.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NetDataDao {

    @Query("SELECT * FROM net_error_data ORDER BY timestamp DESC")
    fun findAll(): List<NetData>

    @Query("SELECT * FROM net_error_data WHERE reason = :s ORDER BY timestamp DESC")
    fun findBySuccess(s: String = "success"): List<NetData>

    @Query("SELECT * FROM net_error_data WHERE reason != :s ORDER BY timestamp DESC")
    fun findByError(s: String = "success"): List<NetData>

    @Query("SELECT COUNT(*) FROM net_error_data")
    fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(netData: NetData): Long

    @Update
    fun update(netData: NetData): Int

    @Query("SELECT * FROM net_error_data where id = :id")
    fun getDataById(id: Int): NetData

    /**
     * Removes the rows with the `last` latest timestamps and returns the number removed; if there
     * are fewer rows than `last`, it removes them all.
     */
    @Query("DELETE FROM net_error_data where id IN (SELECT id FROM net_error_data ORDER BY timestamp DESC LIMIT :last)")
    fun deleteLastLimit(last: Int): Int
}

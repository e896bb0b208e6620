/*
 * Room database whose single DAO accessor reaches the stored network records.
 */
package com.bytedance.awemeopen.biz.carplay.room;

import androidx.room.RoomDatabase;

public abstract class NetDataDB extends RoomDatabase {

    public abstract NetDataDao netError();
}

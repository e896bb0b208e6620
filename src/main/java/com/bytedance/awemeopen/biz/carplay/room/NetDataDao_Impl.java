/*
 * Room DAO implementation that stores, updates, trims and reads network records in
 * network_data_table through one RoomDatabase. The constructor prepares three reusable statements:
 * an insert adapter, an update adapter and a shared delete; the write methods run them inside a
 * transaction that commits only on success. The read methods acquire a pooled query, map the
 * cursor into NetData objects and release both in finally. Every method first asserts that no
 * suspending transaction is active. NetData fields are bound and read in one fixed order: id,
 * type, reason, timestamp, url, logid, errorcode, errormsg, exception.
 */
package com.bytedance.awemeopen.biz.carplay.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetDataDao_Impl implements NetDataDao {
    /**
     * The database every statement and transaction goes through; the adapters built in the
     * constructor share it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NetData> __insertionAdapterOfNetData;
    /**
     * Runs the UPDATE built below; handle binds one NetData and returns the number of rows
     * changed.
     */
    private final EntityDeletionOrUpdateAdapter<NetData> __updateAdapterOfNetData;
    /**
     * Holds the trim statement; acquire hands out the reusable compiled statement and release
     * gives it back.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLastLimit;

    public NetDataDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNetData = new EntityInsertionAdapter<NetData>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a fresh id. Example:
                // a NetData with id 0 gets the next id, while a non-zero id is kept and a
                // duplicate key aborts the insert.
                return "INSERT OR ABORT INTO `network_data_table` (`id`,`type`,`reason`,`timestamp`,`url`,`logid`,`errorcode`,`errormsg`,`exception`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NetData netData) {
                // Bind indexes follow the column list of the query, starting at 1.
                statement.bindLong(1, netData.getId());
                if (netData.getType() == null) {
                    // The table declares every text column NOT NULL, so a null field bound here
                    // makes the insert fail with a constraint error instead of storing NULL; the
                    // update binder behaves the same.
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, netData.getType());
                }

                if (netData.getReason() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, netData.getReason());
                }

                statement.bindLong(4, netData.getTimestamp());
                if (netData.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, netData.getUrl());
                }

                if (netData.getLogid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, netData.getLogid());
                }

                statement.bindLong(7, netData.getErrorcode());
                if (netData.getErrormsg() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, netData.getErrormsg());
                }

                if (netData.getException() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, netData.getException());
                }

            }
        };
        this.__updateAdapterOfNetData = new EntityDeletionOrUpdateAdapter<NetData>(database) {
            @Override
            public String createQuery() {
                // The id is written back unchanged and also used in the WHERE clause, so only the
                // row with the object's id changes; an unknown id updates nothing.
                return "UPDATE OR ABORT `network_data_table` SET `id` = ?,`type` = ?,`reason` = ?,`timestamp` = ?,`url` = ?,`logid` = ?,`errorcode` = ?,`errormsg` = ?,`exception` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NetData netData) {
                statement.bindLong(1, netData.getId());
                if (netData.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, netData.getType());
                }

                if (netData.getReason() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, netData.getReason());
                }

                statement.bindLong(4, netData.getTimestamp());
                if (netData.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, netData.getUrl());
                }

                if (netData.getLogid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, netData.getLogid());
                }

                statement.bindLong(7, netData.getErrorcode());
                if (netData.getErrormsg() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, netData.getErrormsg());
                }

                if (netData.getException() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, netData.getException());
                }

                // The tenth placeholder is the WHERE id, taken from the same object as the first.
                statement.bindLong(10, netData.getId());
            }
        };
        this.__preparedStmtOfDeleteLastLimit = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes the given number of rows with the smallest timestamps, oldest first.
                String query = "DELETE FROM network_data_table WHERE id IN (SELECT id FROM network_data_table ORDER BY timestamp LIMIT ?)";
                return query;
            }
        };
    }

    @Override
    public long insert(NetData netData) {
        // Room's guard against calling this blocking method from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        long insertedId;
        try {
            // insertAndReturnId returns the row id of the new row, which is the generated id when
            // the object's id was 0.
            insertedId = this.__insertionAdapterOfNetData.insertAndReturnId(netData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return insertedId;
    }

    @Override
    public int update(NetData netData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        int updatedRows;
        try {
            // handle returns how many rows the UPDATE changed: 0 or 1, since it matches on the
            // primary key.
            updatedRows = this.__updateAdapterOfNetData.handle(netData) + 0;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return updatedRows;
    }

    @Override
    public int deleteLastLimit(int limit) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls, so it is released in finally even if the
        // delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteLastLimit.acquire();
        // Example: with 8 rows and limit 5 the five oldest go and 5 is returned; limit 0 deletes
        // nothing, and SQLite reads a negative LIMIT as no limit, so every row is deleted.
        statement.bindLong(1, limit);
        this.__db.beginTransaction();

        int deletedRows;
        try {
            deletedRows = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteLastLimit.release(statement);
        }

        return deletedRows;
    }

    @Override
    public NetData getDataById(int id) {
        // A pooled query with one bind slot; finally closes the cursor first and then returns the
        // query to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM network_data_table WHERE id == ?", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        Cursor cursor = DBUtil.query(database, query, false, null);

        try {
            // SELECT * gives no fixed column order, so each index is looked up by name, and a
            // missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int logidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logid");
            int errorcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorcode");
            int errormsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errormsg");
            int exceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exception");
            NetData result;
            // Only the first row is read; with no matching id the method returns null.
            if (cursor.moveToFirst()) {
                result = new NetData(cursor.getInt(idIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex), cursor.getLong(timestampIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(logidIndex) ? null : cursor.getString(logidIndex), cursor.getInt(errorcodeIndex), cursor.isNull(errormsgIndex) ? null : cursor.getString(errormsgIndex), cursor.isNull(exceptionIndex) ? null : cursor.getString(exceptionIndex));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM network_data_table", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        try {
            int result;
            if (cursor.moveToFirst()) {
                // count(*) always yields one row; the 0 branch only covers a cursor that has no
                // rows.
                result = cursor.getInt(0);
            } else {
                result = 0;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<NetData> findAll() {
        // The explicit column aliases fix the result order, so rows are read by position 0 to 8
        // instead of by name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `network_data_table`.`id` AS `id`, `network_data_table`.`type` AS `type`, `network_data_table`.`reason` AS `reason`, `network_data_table`.`timestamp` AS `timestamp`, `network_data_table`.`url` AS `url`, `network_data_table`.`logid` AS `logid`, `network_data_table`.`errorcode` AS `errorcode`, `network_data_table`.`errormsg` AS `errormsg`, `network_data_table`.`exception` AS `exception` FROM network_data_table ORDER BY timestamp DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        try {
            // Sized from the row count up front; an empty table gives an empty list, never null.
            ArrayList<NetData> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new NetData(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.getLong(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.getInt(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8)));
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<NetData> findByError(String type) {
        // Selects rows whose type differs from the argument, newest first; a null argument makes
        // the comparison NULL in SQL, so no row matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM network_data_table WHERE type != ? ORDER BY timestamp DESC", 1);
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int logidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logid");
            int errorcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorcode");
            int errormsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errormsg");
            int exceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exception");
            // Empty when no row matches.
            ArrayList<NetData> result = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                NetData item = new NetData(cursor.getInt(idIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex), cursor.getLong(timestampIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(logidIndex) ? null : cursor.getString(logidIndex), cursor.getInt(errorcodeIndex), cursor.isNull(errormsgIndex) ? null : cursor.getString(errormsgIndex), cursor.isNull(exceptionIndex) ? null : cursor.getString(exceptionIndex));
                result.add(item);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<NetData> findBySuccess(String type) {
        // Selects rows whose type equals the argument, newest first; a null argument matches no
        // row, because type = NULL is never true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM network_data_table WHERE type = ? ORDER BY timestamp DESC", 1);
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int logidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logid");
            int errorcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorcode");
            int errormsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errormsg");
            int exceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exception");
            ArrayList<NetData> result = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                NetData item = new NetData(cursor.getInt(idIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex), cursor.getLong(timestampIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(logidIndex) ? null : cursor.getString(logidIndex), cursor.getInt(errorcodeIndex), cursor.isNull(errormsgIndex) ? null : cursor.getString(errormsgIndex), cursor.isNull(exceptionIndex) ? null : cursor.getString(exceptionIndex));
                result.add(item);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed; NetDataDB_Impl registers this empty list for the DAO.
        return Collections.emptyList();
    }
}

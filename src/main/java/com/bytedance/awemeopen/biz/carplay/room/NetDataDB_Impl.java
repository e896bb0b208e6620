/*
 * Room database implementation for one table of network records, network_data_table.
 * createOpenHelper wires table creation, destructive drop, open handling and schema validation
 * into a version 1 RoomOpenHelper, which Room drives as the file is created, opened or migrated.
 * onOpen records the opened database and starts the invalidation tracker before any registered
 * callbacks run. The tracker watches that same table, clearAllTables empties it, and netError
 * lazily builds one DAO shared by all callers.
 */
package com.bytedance.awemeopen.biz.carplay.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NetDataDB_Impl extends NetDataDB {
    /**
     * Volatile so the double-checked creation in netError publishes a fully built DAO to other
     * threads.
     */
    private volatile NetDataDao _netDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the two trailing strings are the identity hash and a legacy hash that
        // RoomOpenHelper compares with the hash stored in room_master_table when opening.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and NOT NULL constraints here must match the TableInfo built in
                // onValidateSchema, or validation fails on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `network_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `reason` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT NOT NULL, `logid` TEXT NOT NULL, `errorcode` INTEGER NOT NULL, `errormsg` TEXT NOT NULL, `exception` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in one fixed row, so later opens can detect that the
                // schema changed.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca0708fcaf7c72ae0edc6c9014d56ba8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the data table is dropped; each registered callback then gets
                // onDestructiveMigration with the same database.
                db.execSQL("DROP TABLE IF EXISTS `network_data_table`");
                if (NetDataDB_Impl.this.mCallbacks != null) {
                    int size = NetDataDB_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)NetDataDB_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Forwards creation to every registered callback in list order; a null list means
                // none were registered.
                if (NetDataDB_Impl.this.mCallbacks != null) {
                    int size = NetDataDB_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)NetDataDB_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the invalidation tracker initialised before callbacks
                // run, so callbacks already see a tracked database.
                NetDataDB_Impl.this.mDatabase = db;
                NetDataDB_Impl.this.internalInitInvalidationTracker(db);
                if (NetDataDB_Impl.this.mCallbacks != null) {
                    int size = NetDataDB_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)NetDataDB_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration step runs; this schema itself
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape of network_data_table: in each Column the true marks NOT NULL,
                // and the 1 on id makes it the first primary-key column while all other columns
                // get 0.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                columns.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, 1));
                columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                columns.put("logid", new TableInfo.Column("logid", "TEXT", true, 0, null, 1));
                columns.put("errorcode", new TableInfo.Column("errorcode", "INTEGER", true, 0, null, 1));
                columns.put("errormsg", new TableInfo.Column("errormsg", "TEXT", true, 0, null, 1));
                columns.put("exception", new TableInfo.Column("exception", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expectedInfo = new TableInfo("network_data_table", columns, foreignKeys, indices);
                TableInfo existingInfo = TableInfo.read(db, "network_data_table");
                // Any difference in columns, types, nullability, keys or indices fails validation,
                // and the message prints the expected and found layouts side by side.
                if (!expectedInfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "network_data_table(com.bytedance.awemeopen.biz.carplay.room.NetData).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "ca0708fcaf7c72ae0edc6c9014d56ba8", "5d13f07c95eb53a04af858e3c8071a9c");
        // Builds the SQLite helper settings from Room's context and database name, with the
        // RoomOpenHelper as callback, and hands them to the configured factory.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only writes to network_data_table trigger
        // invalidation.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "network_data_table");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

        try {
            // The delete runs inside a transaction; endTransaction in finally commits only if
            // setTransactionSuccessful was reached and rolls back otherwise.
            super.beginTransaction();
            db.execSQL("DELETE FROM `network_data_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Afterwards a full WAL checkpoint is forced, and VACUUM runs only when no outer
            // transaction is still open, since SQLite refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }

        }

    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        typeConverters.put(NetDataDao.class, NetDataDao_Impl.getRequiredConverters());
        return typeConverters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> specs = new HashSet<>();
        return specs;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared for this schema.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public NetDataDao netError() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (this._netDataDao != null) {
            return this._netDataDao;
        } else {
            synchronized(this) {
                if (this._netDataDao == null) {
                    this._netDataDao = new NetDataDao_Impl(this);
                }

                return this._netDataDao;
            }
        }
    }
}

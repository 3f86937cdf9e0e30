/*
 * Concrete Room database for the single MsgUseModel table. Room builds the SQLite helper through
 * createOpenHelper, and its open delegate calls onDatabaseCreate and onDatabaseOpen. Opening
 * stores the database and starts the tracker that createInvalidationTracker made. getShareDao
 * lazily builds one SharedHelper per database and links it to this database. clearAllTables
 * empties the table and then compacts the file.
 */
package com.garvolor.mersal.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import app.query.DaoAdapter;
import app.query.SharedHelper;

public final class SharesAppDatabase_Impl extends SharesAppDatabase {

    public static final int VERSION = 0;

    /**
     * Volatile so getShareDao can read it without the lock and still never see a half-wired
     * helper.
     */
    public volatile SharedHelper shareDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room checks these identity hashes against the schema stored in the file when it opens
        // it; the delegate receives create and open events.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 1, 2), "4d6414c2bc1cd38e99b0c7963fdbfd35", "e149df2d7c14dd745d512c2563d28d31");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewsMap = new HashMap<>(0);
        // Only MsgUseModel is tracked, so observers fire only on writes to that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewsMap, "MsgUseModel");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SharedHelper.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // No auto migrations are declared, so a version change needs migrations supplied elsewhere
        // or fails when the database opens.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final SharedHelper getShareDao() {
        // Double-checked locking: after the first build, calls skip the lock; the inner check
        // stops a second build when two threads race.
        if (shareDao != null) {
            return shareDao;
        } else {
            synchronized (this) {
                if(shareDao == null) {
                    SharedHelper dao = new SharedHelper();
                    dao.primary = this;
                    // Both links are set on the local before it is published through the volatile
                    // field.
                    dao.secondary = new DaoAdapter(dao, this, 7);
                    shareDao = dao;
                }
                return shareDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Room throws on the main thread, because deleting and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MsgUseModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Flushes the WAL after the delete is committed so that VACUUM compacts the final
            // state.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Called by AppDatabaseOpenDelegate: Room's generated open delegate does this from inside the
    // database class, the only place that reaches RoomDatabase's protected members.
    final void onDatabaseCreate(SupportSQLiteDatabase db) {
        // Forwards creation to each registered callback; mCallbacks stays null when none were
        // added.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    final void onDatabaseOpen(SupportSQLiteDatabase db) {
        // Stores the database and starts tracking before callbacks run, so they can query and
        // observe right away.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}

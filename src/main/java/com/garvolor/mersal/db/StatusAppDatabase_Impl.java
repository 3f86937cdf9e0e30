/*
 * Concrete Room database for status messages, their categories and subcategories, search trends,
 * bookmarks, user posts and a full-text index. Room builds the SQLite helper in createOpenHelper,
 * and the open delegate calls back into onDatabaseCreate and onDatabaseOpen. Opening stores the
 * database and starts the tracker that createInvalidationTracker made, which knows the FTS table
 * and a view. getAutoMigrations supplies schema steps that Room applies on version changes.
 * statusDao lazily builds one DAO per instance, and clearAllTables empties all seven tables
 * together.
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


import app.query.StatusDao;
import app.query.StatusMessageDao;

public final class StatusAppDatabase_Impl extends StatusAppDatabase {

    public static final int VERSION = 0;

    /**
     * Held as the concrete StatusMessageDao but returned as the StatusDao interface; volatile so
     * the unlocked read in statusDao sees a fully built object.
     */
    public volatile StatusMessageDao statusDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares these identity hashes with the schema stored in the file on open; the
        // delegate receives create and open events.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 5, 3), "63fe58318b31c611705ae6fc18acf779", "8aeef6bcd6433ad4e2188227448e370e");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(1);
        // Maps the FTS table to its content table, so writes to StatusMessageFts also notify
        // observers of StatusMessage.
        _shadowTablesMap.put("StatusMessageFts", "StatusMessage");
        final HashMap<String, Set<String>> _viewsMap = new HashMap<>(1);
        final HashSet<String> _addedTables_StatusMsgSubView = new HashSet<>(2);
        _addedTables_StatusMsgSubView.add("StatusMessage");
        _addedTables_StatusMsgSubView.add("StatusMessageCategory");
        // Observers of the statusmessagedetail view are notified when either StatusMessage or
        // StatusMessageCategory changes, because the view reads both.
        _viewsMap.put("statusmessagedetail", _addedTables_StatusMsgSubView);
        return new InvalidationTracker(this, _shadowTablesMap, _viewsMap, "StatusMessage", "StatusMessageCategory", "SearchTrendModel",
                "StatusMessageFts", "UserPostModel", "StatusMessageSubCategory", "BookmarkModel");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(StatusDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        final ArrayList<Object> _autoMigrations = new ArrayList<>();
        // Room receives these auto migrations from this list and applies them when it opens an
        // older version.
        _autoMigrations.add(new StatusAutoMigration(6));
        _autoMigrations.add(new StatusAutoMigration(7));
        _autoMigrations.add(new StatusAutoMigration(2));
        return _autoMigrations;
    }

    @Override
    public final StatusDao statusDao() {
        // Double-checked locking: once built, the DAO is returned without taking the lock; the
        // inner check stops a duplicate build.
        if (statusDao != null) {
            return statusDao;
        } else {
            synchronized (this) {
                if(statusDao == null) {
                    statusDao = new StatusMessageDao(this);
                }
                return statusDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Room throws if this runs on the main thread, because seven deletes and a VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All seven deletes share one transaction, including the FTS table, so the index never
            // outlives the rows it covers.
            _db.execSQL("DELETE FROM `StatusMessage`");
            _db.execSQL("DELETE FROM `StatusMessageCategory`");
            _db.execSQL("DELETE FROM `SearchTrendModel`");
            _db.execSQL("DELETE FROM `StatusMessageFts`");
            _db.execSQL("DELETE FROM `UserPostModel`");
            _db.execSQL("DELETE FROM `StatusMessageSubCategory`");
            _db.execSQL("DELETE FROM `BookmarkModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs only after the transaction has ended, so the WAL holds the
            // committed deletes when VACUUM compacts the file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction; endTransaction may have closed only a nested
            // level, so this checks first.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Called by AppDatabaseOpenDelegate: Room's generated open delegate does this from inside the
    // database class, the only place that reaches RoomDatabase's protected members.
    final void onDatabaseCreate(SupportSQLiteDatabase db) {
        // Passes the create event to each registered callback; the loop is skipped when no
        // callbacks exist.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    final void onDatabaseOpen(SupportSQLiteDatabase db) {
        // The stored database and started tracker must exist before callbacks run, so observers
        // and queries in onOpen work.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}

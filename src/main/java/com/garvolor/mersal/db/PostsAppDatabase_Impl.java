/*
 * Concrete Room database for the UserPostModel and PostUser tables. Room calls createOpenHelper to
 * build the SQLite helper, and its open delegate calls back into onDatabaseCreate and
 * onDatabaseOpen. onDatabaseOpen stores the open database and starts the tracker that
 * createInvalidationTracker made. getUserPostDao lazily builds one DAO per database instance and
 * wires it to this database. clearAllTables empties both tables in one transaction and then
 * compacts the file.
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


import app.query.EmojiMetadataRepo;
import app.query.DaoStatement;
import app.query.PostInsertAdapter;

public final class PostsAppDatabase_Impl extends PostsAppDatabase {

    public static final int VERSION = 0;
    /**
     * Volatile so the unlocked null check in getUserPostDao sees either null or a DAO whose fields
     * are already set.
     */
    public volatile EmojiMetadataRepo userPostDao;

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room checks these identity hashes against the schema stored in the file on open to
        // detect a mismatch; the delegate receives create and open events for this database.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 1, 1), "4d259f16b35c1aa8894279bd4cda03f6", "56eca0b727f5148ec802e61edc3a8fe8");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewsMap = new HashMap<>(0);
        // Observers registered on these two table names are notified when writes touch them; no
        // shadow tables or views are involved.
        return new InvalidationTracker(this, _shadowTablesMap, _viewsMap, "UserPostModel", "PostUser");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Declares that the DAO class needs no type converters.
        _typeConvertersMap.put(EmojiMetadataRepo.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final EmojiMetadataRepo getUserPostDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from both building one.
        if (userPostDao != null) {
            return userPostDao;
        } else {
            synchronized (this) {
                if(userPostDao == null) {
                    // All fields are set on a local before the volatile field is assigned, so no
                    // other thread can obtain a partly wired DAO.
                    EmojiMetadataRepo dao = new EmojiMetadataRepo();
                    dao.database = this;
                    dao.insertionAdapter = new PostInsertAdapter(this, 0);
                    dao.deletionAdapter = new PostInsertAdapter(this, 1);
                    dao.statement = new DaoStatement(dao, this, 1);
                    userPostDao = dao;
                }
                return userPostDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Room throws here if called on the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables empty or neither does.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UserPostModel`");
            _db.execSQL("DELETE FROM `PostUser`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends so that deleted pages are flushed
            // from the WAL before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, and endTransaction may only close a nested level,
            // so it runs only when none is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Called by AppDatabaseOpenDelegate: Room's generated open delegate does this from inside the
    // database class, the only place that reaches RoomDatabase's protected members.
    final void onDatabaseCreate(SupportSQLiteDatabase db) {
        // Forwards the create event to each registered Room callback; mCallbacks is null when none
        // were added.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    final void onDatabaseOpen(SupportSQLiteDatabase db) {
        // The database must be stored and the tracker started before callbacks run, so a callback
        // that queries or observes finds them ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}

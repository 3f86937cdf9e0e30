/*
 * Room database base for shares that declares the share DAO accessor and a shared instance slot,
 * with a companion that builds it.
 */
package com.garvolor.mersal.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.query.SharedHelper;
import app.data.repo.AppFactory;

public abstract class SharesAppDatabase extends RoomDatabase {

    public static volatile SharesAppDatabase instance;
    public static final SharesAppDatabaseCompanion Companion = new SharesAppDatabaseCompanion();

    public abstract SharedHelper getShareDao();

    /**
     * Static shortcut that hands the context to the companion's getDatabase.
     */
    public static SharesAppDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

}

/*
 * Room database base for status messages that declares the status DAO accessor and a shared
 * instance slot built through its companion.
 */
package com.garvolor.mersal.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.query.StatusDao;
import app.share.ShareUtils;

public abstract class StatusAppDatabase extends RoomDatabase {

    public static volatile StatusAppDatabase instance;
    public static final StatusAppDatabaseCompanion Companion = new StatusAppDatabaseCompanion();

    public abstract StatusDao statusDao();

    /**
     * Static shortcut that passes the context to the companion, which owns building the instance.
     */
    public static StatusAppDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

}

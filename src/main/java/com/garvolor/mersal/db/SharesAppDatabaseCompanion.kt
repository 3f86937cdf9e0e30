/*
 * Hands out one shared shares-db database, building it on the first call and keeping it in
 * SharesAppDatabase.instance so later calls reuse it.
 */
package com.garvolor.mersal.db

import android.content.Context
import androidx.room.Room

/**
 * SharesAppDatabase's companion (R8 had merged it into app.data.repo.AppFactory, kind 18): builds
 * shares-db once.
 */
class SharesAppDatabaseCompanion {

    fun getDatabase(context: Context): SharesAppDatabase {
        var instance = SharesAppDatabase.instance
        if (instance == null) {
            // The second read inside the lock keeps two threads that both saw null from each
            // building a database.
            synchronized(this) {
                instance = SharesAppDatabase.instance
                if (instance == null) {
                    val builder = Room.databaseBuilder(context, SharesAppDatabase::class.java, "shares-db")
                    builder.fallbackToDestructiveMigration()
                    builder.fallbackToDestructiveMigrationOnDowngrade()
                    instance = builder.build()
                    SharesAppDatabase.instance = instance
                }
            }
        }
        return instance!!
    }
}

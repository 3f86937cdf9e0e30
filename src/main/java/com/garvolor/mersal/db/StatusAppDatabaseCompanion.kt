package com.garvolor.mersal.db

import android.content.Context
import androidx.room.Room
import app.query.Migrations
import com.garvolor.mersal.R
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/**
 * StatusAppDatabase's companion (R8 had merged it into app.share.ShareUtils, kind 18): builds
 * status-db once, from the bundled asset on first use.
 */
class StatusAppDatabaseCompanion {

    /**
     * The unpack runs only while no status-db file exists. An existing file is opened as is and
     * never refreshed from the asset.
     */
    fun getDatabase(context: Context): StatusAppDatabase {
        // The prebuilt database ships zipped as an asset and is unpacked on first use.
        if (!context.getDatabasePath("status-db").exists()) {
            val zipInputStream =
                ZipInputStream(context.getAssets().open(context.getString(R.string.font_name)))
            // The buffer holds 4096 bytes, the same length each read asks for.
            val buffer = ByteArray(4096)
            // Every zip entry is written to the same path, each one truncating the last, so only
            // the final entry survives.
            while (zipInputStream.getNextEntry() != null) {
                FileOutputStream(context.getDatabasePath("status-db")).use { fileOutputStream ->
                    while (true) {
                        val count = zipInputStream.read(buffer, 0, 4096)
                        // read returns -1 at the end of the current entry, not the whole archive.
                        if (count == -1) break
                        fileOutputStream.write(buffer, 0, count)
                    }
                }
            }
        }
        // This null check runs unsynchronized and is not repeated inside the lock, so two threads
        // can each build a database and the later one replaces the stored instance.
        var db = StatusAppDatabase.instance
        if (db == null) {
            db = synchronized(this) {
                val builder = Room.databaseBuilder(context, StatusAppDatabase::class.java, "status-db")
                // Migrations.INSTANCE is the only path registered here. A stored version with no
                // path to the current one is recreated empty by the next line, which discards the
                // unpacked messages.
                builder.addMigrations(Migrations.INSTANCE)
                builder.fallbackToDestructiveMigration()
                // On a schema downgrade the database is rebuilt empty rather than failing to open.
                builder.fallbackToDestructiveMigrationOnDowngrade()
                val created = builder.build()
                StatusAppDatabase.instance = created
                created
            }
        }
        return db
    }
}

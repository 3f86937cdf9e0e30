/*
 * Room database base for posts that declares the post DAO accessor and a shared slot for a single
 * built instance.
 */
package com.garvolor.mersal.db;

import androidx.room.RoomDatabase;

import app.query.EmojiMetadataRepo;

public abstract class PostsAppDatabase extends RoomDatabase {

    public static volatile PostsAppDatabase instance;
    // The lock app.async.AppDatabaseProvider builds posts-db under.
    public static final Object Companion = new Object();

    public abstract EmojiMetadataRepo getUserPostDao();

}

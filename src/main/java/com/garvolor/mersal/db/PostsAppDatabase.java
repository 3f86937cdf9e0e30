package com.garvolor.mersal.db;

import f2.d0_2;

import app.fetch.StatusAdapter;
import app.query.EmojiMetadataRepo;

public abstract class PostsAppDatabase extends d0_2 {

    /**
     * Volatile so an instance assigned on one thread is visible to the others.
     */
    public static volatile PostsAppDatabase instance;
    public static final StatusAdapter migration = new StatusAdapter( 17, 0);

    public abstract EmojiMetadataRepo getUserPostDao();

}

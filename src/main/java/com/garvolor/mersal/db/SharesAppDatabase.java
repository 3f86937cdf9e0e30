package com.garvolor.mersal.db;

import f2.d0_2;

import app.data.repo.AppFactory;
import app.query.SharedHelper;

public abstract class SharesAppDatabase extends d0_2 {

    /**
     * Volatile so an instance assigned on one thread is visible to the others.
     */
    public static volatile SharesAppDatabase instance;
    public static final AppFactory migration = new AppFactory( 18, 0);

    public abstract SharedHelper getShareDao();

}

package com.garvolor.mersal.db;

import f2.d0_2;

import app.share.ShareUtils;
import app.query.StatusDao;

public abstract class StatusAppDatabase extends d0_2 {

    /**
     * Volatile so an instance assigned on one thread is visible to the others.
     */
    public static volatile StatusAppDatabase instance;
    public static final ShareUtils migration = new ShareUtils(18, 0);

    public abstract StatusDao getStatusDao();

}

/*
 * Works as a no-argument function whose invoke builds one object chosen by kind: the status
 * database for 0, a StatusMessageRepository over the application's status DAO with "0" for 1, and
 * the shares database for any other value, negative ones included. Each invoke calls the builder
 * again.
 */
package com.garvolor.mersal;

import com.garvolor.mersal.db.SharesAppDatabase;
import com.garvolor.mersal.db.StatusAppDatabase;

import app.statusmessage.StatusMessageRepository;

/**
 * Builds StatusApplication's holders on first read; kind 0 is status-db, 1 the repository over
 * it, 2 shares-db.
 */
public final class AppServiceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StatusApplication application;

    public AppServiceProvider(StatusApplication application, int kind) {
        super(0);
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StatusAppDatabase.getDatabase(application);
            case 1:
                return new StatusMessageRepository(application.getDatabase().statusDao(), "0");
            default:
                return SharesAppDatabase.getDatabase(application);
        }
    }
}

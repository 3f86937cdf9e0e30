package com.garvolor.mersal;

import android.app.Application;
import android.content.Context;

import com.garvolor.mersal.db.StatusAppDatabase;

import hc.LazyDatabase;

import i.u_2;

import r8.Checks;
import r8.FlowUtils;

import rb.AppServiceProvider;

import app.statusmessage.StatusMessageRepository;

import x1.a0_2;

/**
 * Owns the three lazily built holders; the database, repository and helper are each created the
 * first time they are read, not when the process starts.
 */
public final class StatusApplication extends Application {

    // Each holder is built on first access by the provider with the matching index.
    public final LazyDatabase database;
    public final LazyDatabase repository;
    public final LazyDatabase helper;

    public final StatusAppDatabase getDatabase() {
        return (StatusAppDatabase) this.database.getValue();
    }

    public final StatusMessageRepository getRepository() {
        return (StatusMessageRepository) this.repository.getValue();
    }

    public StatusApplication() {
        // Installed before the holders are built, so anything set up through these providers sees
        // it in place.
        FlowUtils.install(Checks.getInstance());
        this.database = new LazyDatabase(new AppServiceProvider(this, 0));
        this.repository = new LazyDatabase(new AppServiceProvider(this, 1));
        this.helper = new LazyDatabase(new AppServiceProvider(this, 2));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The key is read with a fallback of 1, so a fresh install with no saved value gets mode 1
        // before the first screen is created.
        int savedMode = getSharedPreferences(a0_2.a(this), Context.MODE_PRIVATE).getInt("NIGHT_MODE", 1);
        u_2.k(savedMode);
    }
}

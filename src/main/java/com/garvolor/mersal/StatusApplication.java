/*
 * Holds the app-wide database, message repository and helper as lazy values, so each one is
 * created only when it is first asked for. It also applies the saved night-mode setting when the
 * app process starts. getDatabase and getRepository unwrap and cast their lazy values, while
 * helper is exposed as the raw Lazy.
 */
package com.garvolor.mersal;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.garvolor.mersal.db.StatusAppDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import app.statusmessage.StatusMessageRepository;

public final class StatusApplication extends Application {

    // Each holder is built on first access by the provider with the matching index.
    private final Lazy database;
    private final Lazy repository;
    public final Lazy helper;

    /**
     * The first call runs the index-0 provider and keeps its result, and later calls return that
     * same object.
     */
    public final StatusAppDatabase getDatabase() {
        return (StatusAppDatabase) this.database.getValue();
    }

    public final StatusMessageRepository getRepository() {
        return (StatusMessageRepository) this.repository.getValue();
    }

    public StatusApplication() {
        CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        this.database = LazyKt.lazy(new AppServiceProvider(this, 0));
        this.repository = LazyKt.lazy(new AppServiceProvider(this, 1));
        this.helper = LazyKt.lazy(new AppServiceProvider(this, 2));
    }

    @Override
    public final void onCreate() {
        // This runs before any activity is created, so screens open in the stored mode. A missing
        // NIGHT_MODE key falls back to 1, which is AppCompatDelegate.MODE_NIGHT_NO.
        super.onCreate();

        int savedMode = PreferenceManager.getDefaultSharedPreferences(this).getInt("NIGHT_MODE", 1);
        AppCompatDelegate.setDefaultNightMode(savedMode);
    }
}

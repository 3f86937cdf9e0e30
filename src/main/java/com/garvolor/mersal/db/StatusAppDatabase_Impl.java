package com.garvolor.mersal.db;

import f2.h0_2;
import f2.h_2;
import f2.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l2.b_2;
import l2.d_2;

import app.query.StatusDao;
import app.query.StatusMessageDao;

import app.heartbeat.e_2;

import y2.b0_2;
import y2.c0_2;
import y2.d0_2;

public final class StatusAppDatabase_Impl extends StatusAppDatabase {

    public static final int VERSION = 0;

    public volatile StatusMessageDao statusDao;

    @Override
    public final d_2 f(h_2 configuration) {
        final h0_2 _openCallback = new h0_2(configuration, new d0_2(this, 5, 3), "63fe58318b31c611705ae6fc18acf779", "8aeef6bcd6433ad4e2188227448e370e");
        final b_2 builder = e_2.b(configuration.a);
        builder.b = configuration.b;
        builder.c = _openCallback;
        return configuration.c.a(builder.a());
    }

    @Override
    public final s_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(1);
        // Pairs the full-text table with StatusMessage, and the view with the two tables listed
        // for it. Renaming any of these tables means updating these entries too.
        _shadowTablesMap.put("StatusMessageFts", "StatusMessage");
        final HashMap<String, Set<String>> _viewsMap = new HashMap<>(1);
        final HashSet<String> _addedTables_StatusMsgSubView = new HashSet<>(2);
        _addedTables_StatusMsgSubView.add("StatusMessage");
        _addedTables_StatusMsgSubView.add("StatusMessageCategory");
        _viewsMap.put("statusmessagedetail", _addedTables_StatusMsgSubView);
        // Every table name in this database must appear here, including the full-text table and
        // the view's source tables.
        return new s_2(this, _shadowTablesMap, _viewsMap, "StatusMessage", "StatusMessageCategory", "SearchTrendModel",
                "StatusMessageFts", "UserPostModel", "StatusMessageSubCategory", "BookmarkModel");
    }

    @Override
    public final Map j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO class maps to an empty list, so no type converters are registered for it.
        _typeConvertersMap.put(StatusDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set i() {
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List g(LinkedHashMap autoMigrationSpecsMap) {
        // Three entries are returned in insertion order, and a new list is built on each call.
        final ArrayList<Object> _autoMigrations = new ArrayList<>();
        _autoMigrations.add(new b0_2(6));
        _autoMigrations.add(new b0_2(7));
        _autoMigrations.add(new c0_2(2));
        return _autoMigrations;
    }

    /**
     * Double-checked locking; the constructor builds the whole DAO, so a single volatile
     * assignment publishes it fully initialized.
     */
    @Override
    public final StatusDao getStatusDao() {
        if (statusDao != null) {
            return statusDao;
        } else {
            synchronized (this) {
                if(statusDao == null) {
                    statusDao = new StatusMessageDao(this);
                }
                return statusDao;
            }
        }
    }
}

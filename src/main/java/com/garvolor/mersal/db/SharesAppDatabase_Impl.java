package com.garvolor.mersal.db;

import f2.h0_2;
import f2.h_2;
import f2.s_2;

import dao.DaoAdapter;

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

import app.query.SharedHelper;

import app.heartbeat.e_2;

import y2.d0_2;

public final class SharesAppDatabase_Impl extends SharesAppDatabase {

    public static final int VERSION = 0;

    public volatile SharedHelper shareDao;

    @Override
    public final d_2 f(h_2 configuration) {
        final h0_2 _openCallback = new h0_2(configuration, new d0_2(this, 1, 2), "4d6414c2bc1cd38e99b0c7963fdbfd35", "e149df2d7c14dd745d512c2563d28d31");
        final b_2 builder = e_2.b(configuration.a);
        builder.b = configuration.b;
        builder.c = _openCallback;
        return configuration.c.a(builder.a());
    }

    @Override
    public final s_2 e() {
        // Empty maps mean no shadow tables and no views, and MsgUseModel is the only table listed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewsMap = new HashMap<>(0);
        return new s_2(this, _shadowTablesMap, _viewsMap, "MsgUseModel");
    }

    @Override
    public final Map j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SharedHelper.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns a new empty list on each call, so no migrations are supplied from here.
     */
    @Override
    public final List g(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final Set i() {
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Double-checked locking builds at most one DAO. The volatile field plus the recheck under the
     * lock stop two threads from each building one.
     */
    @Override
    public final SharedHelper getShareDao() {
        if (shareDao != null) {
            return shareDao;
        } else {
            synchronized (this) {
                if(shareDao == null) {
                    SharedHelper dao = new SharedHelper();
                    dao.database = this;
                    dao.adapter = new DaoAdapter(dao, this, 7);
                    // Assigned only after the database and adapter are set, so readers outside the
                    // lock never see a half-built DAO.
                    shareDao = dao;
                }
                return shareDao;
            }
        }
    }
}

/*
 * Behaviour for several interfaces is chosen by the int kind set at construction: it picks
 * collection types, tests status objects, builds requests through CoroutineLauncher and a shared
 * factory, and supplies fixed fetch settings. The two-argument constructor keeps only a listed set
 * of kinds and turns every other kind into 8, while the no-argument one uses 15. Database upkeep
 * recomputes subcategory item counts in one SQL statement.
 */
package app.fetch;

import api.ApiCall;

import app.async.SharedFactoryF;
import app.net.ToolbarNavigator;

import checks.Checks;

import com.garvolor.mersal.data.StatusMessageDetail;

import core.PostsSettingsBinding;

import events.CategoryEvent;

import filters.RandomMessagesBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import listeners.TaskListener;

import lists.ListTypeFactory;
import lists.SettingsCallback;

import messages.CoroutineLauncher;

import migrations.DatabaseCallback;

import org.json.JSONObject;

import providers.SettingsSource;

import responses.StatusRequest;
import responses.StatusResponse;

import results.ResultChecker;

import sessions.SessionGenerator;

import storage.SqlDatabase;

import sync.StatusAppSync;

import viewmodels.ViewModelFactory;

public final class StatusAdapter implements SettingsParser, ResultChecker, RandomMessagesBinding, TaskListener, DatabaseCallback {
    public static StatusAdapter instance;
    public int kind;

    public static SessionGenerator getSessionGenerator() {
        // Fetches the SessionGenerator from the component registry; the check fails on a null
        // result before the cast.
        Object generator = PostsSettingsBinding.getInstance().getComponent(SessionGenerator.class);
        Checks.checkNotNullValue(generator, "Firebase.app[SessionGenerator::class.java]");
        return (SessionGenerator) generator;
    }

    @Override
    public final void updateItemsCount(final SqlDatabase receiver) {
        try {
            // Recomputes each subcategory's ItemsCount as the number of StatusMessage rows with
            // that SubCategoryCode and a positive ID; any exception from the statement is
            // swallowed.
            String sqlQuery = "UPDATE StatusMessageSubCategory SET ItemsCount = (SELECT COUNT(StatusMessage.ID) FROM StatusMessage WHERE StatusMessage.SubCategoryCode = StatusMessageSubCategory.SubCategoryCode and StatusMessage.ID>0)";
            receiver.execSql(sqlQuery);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final Object createCollection() {
        // Kind 12 yields a TreeSet, 13 an ArrayList, any other kind a TreeMap, so an instance from
        // the no-argument constructor (kind 15) gets a TreeMap.
        switch (this.kind) {
            case 12:
                return new TreeSet();
            case 13:
                return new ArrayList();
            default:
                return new TreeMap();
        }
    }

    public static FetchSettings createFetchSettings(SettingsSource session) {
        CategoryEvent categoryEvent = new CategoryEvent(8);
        StatusAppSync retryPolicy = new StatusAppSync(true, false, false);
        // Calling getClass throws NullPointerException when session is null; the session is not
        // otherwise read.
        session.getClass();
        // 3600000 ms is one hour, so the settings expire an hour after this call; backoff is
        // capped at 10.0 with multiplier 1.2 and up to 60 attempts.
        long expirationTime = System.currentTimeMillis() + 3600000;
        FetchSettings fetchSettings = new FetchSettings(expirationTime, categoryEvent, retryPolicy, 10.0d, 1.2d, 60);
        return fetchSettings;
    }

    /**
     * Example: interceptor 5 (bits 1 and 4) sets method to 0 and u to the privacy-policy URL,
     * while proxy and y keep the caller's values.
     */
    public static ApiCall createRequest(String u, String y, int method, int proxy, int interceptor) {
        // Each set bit in interceptor replaces the matching argument with its default value.
        if ((interceptor & 4) != 0) {
            method = 0;
        }
        if ((interceptor & 8) != 0) {
            proxy = 0;
        }
        if ((interceptor & 1) != 0) {
            u = "http://legal.example/docs/privacy_policy.html";
        }
        if ((interceptor & 2) != 0) {
            y = "1";
        }
        SharedFactoryF sharedFactoryF = SharedFactoryF.factory;
        return sharedFactoryF.create(method, proxy, 0, u, y);
    }

    public final ApiCall buildMessage(int x, int y, int category, String tag, String mtitle) {
        // Every kind, including 19, null-checks tag and mtitle, then delegates to
        // CoroutineLauncher with the same arguments.
        switch (this.kind) {
            case 19:
                Checks.checkNotNullParameter(tag, "cat");
                Checks.checkNotNullParameter(mtitle, "mtitle");
                return CoroutineLauncher.instance.buildMessage(x, y, category, tag, mtitle);
            default:
                Checks.checkNotNullParameter(tag, "cat");
                Checks.checkNotNullParameter(mtitle, "mtitle");
                return CoroutineLauncher.instance.buildMessage(x, y, category, tag, mtitle);
        }
    }

    @Override
    public final StatusResponse transformResponse(StatusRequest spec, StatusResponse status, boolean skip) {
        return null;
    }

    @Override
    public final FetchSettings parseSettings(SettingsSource session, JSONObject parent) {
        // The JSON object is ignored; settings come only from createFetchSettings.
        return createFetchSettings(session);
    }

    @Override
    public final boolean matchesStatus(Object status) {
        // Kind 1 reads the active flag of a ToolbarNavigator; kind 2 looks up ViewModelFactory.KEY
        // in a Map and is false when the entry is missing or disabled; other kinds return the
        // negation of SettingsCallback's check. A status of the wrong type throws
        // ClassCastException.
        int currentKind = kind;
        switch (currentKind) {
            case 1:
                return ((ToolbarNavigator) status).active;
            case 2:
                ListTypeFactory settingsItem = (ListTypeFactory) ((Map) status).get(ViewModelFactory.KEY);
                return settingsItem != null && settingsItem.enabled;
            default:
                ListTypeFactory settings = (ListTypeFactory) status;
                return !SettingsCallback.instance.check(settings);
        }
    }

    public StatusAdapter() {
        this.kind = 15;
    }

    public StatusAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The variant argument is not read. Example: new StatusAdapter(12, 0) ends with kind 8, so
     * createCollection returns a TreeMap rather than a TreeSet.
     */
    public StatusAdapter(int kind, int variant) {
        this.kind = kind;
        switch (kind) {
            case 9:
            case 10:
            case 11:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return;
            default:
                // Kinds without their own variant fall back to kind 8.
                this.kind = 8;
        }
    }

    public final ApiCall createStatusRequest(StatusMessageDetail message) {
        // Kinds 19, 24 and all others make the same CoroutineLauncher call.
        switch (this.kind) {
            case 19:
                return CoroutineLauncher.instance.createStatusRequest(message);
            case 24:
                return CoroutineLauncher.instance.createStatusRequest(message);
            default:
                return CoroutineLauncher.instance.createStatusRequest(message);
        }
    }
}

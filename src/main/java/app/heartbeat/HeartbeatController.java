/*
 * Tracks heartbeat reporting for an app id. getHeartbeatStatus asks the store whether a heartbeat
 * is due and marks it reported, while flushHeartbeats hands recording to a HeartbeatTask on the
 * executor. Store access here and in HeartbeatTask synchronizes on this controller, so status
 * checks and recording do not interleave.
 */
package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

import core.StorageProvider;

import inject.ValueProvider;

import java.util.Set;
import java.util.concurrent.Executor;

import platform.DeviceState;

public final class HeartbeatController implements HeartbeatStatusSource, HeartbeatFlusher {
    public final ValueProvider heartbeatStore;
    public final Executor executor;
    public final Set dependencies;
    public final Context context;
    public final ValueProvider agentProvider;

    public HeartbeatController(Context context, String appId, Set dependencies, ValueProvider agentProvider, Executor executor) {
        // The store is created from the context and app id; whatever get() returns is cast to
        // HeartbeatStore wherever it is read.
        StorageProvider storeProvider = new StorageProvider(context, appId);
        this.heartbeatStore = storeProvider;
        this.dependencies = dependencies;
        this.executor = executor;
        this.agentProvider = agentProvider;
        this.context = context;
    }

    @Override
    public final synchronized int getHeartbeatStatus() {

        long todayInMillis = System.currentTimeMillis();
        HeartbeatStore store = (HeartbeatStore) this.heartbeatStore.get();

        // 3 when a heartbeat is due now, 1 otherwise.
        if (store.shouldReport(todayInMillis)) {
            store.markReported();
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public final void flushHeartbeats() {
        // With no dependencies or a device that is not ready, nothing is recorded; otherwise a
        // kind-1 task records a heartbeat. The returned Task objects are discarded.
        if (this.dependencies.size() <= 0) {

            Tasks.forResult(null);
        } else if (!DeviceState.isReady(this.context)) {

            Tasks.forResult(null);
        } else {

            HeartbeatTask task = new HeartbeatTask(this, 1);
            Tasks.call(this.executor, task);
        }
    }
}

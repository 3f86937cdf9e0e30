/*
 * Turns ConnectivityManager network events into coroutines in a producer scope. Each of the four
 * callbacks calls the superclass, then launches the matching job class in the stored scope and
 * returns without waiting for it.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProducerScope;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Every launched job shares this scope; once it is cancelled, launched jobs are cancelled
     * before their bodies run, so later events have no effect.
     */
    public final ProducerScope scope;

    public NetworkStateCallback(ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvailableJob(scope, null));
    }

    @Override
    public final void onLosing(Network network, int i) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLosing(network, i);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LosingJob(scope, null));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LostJob(scope, null));
    }

    @Override
    public final void onUnavailable() {
        // onUnavailable carries no Network, so there is nothing to null-check before launching.
        super.onUnavailable();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnavailableJob(scope, null));
    }

}

package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import fd.s_2;

import r8.a1_2;

/**
 * Forwards each connectivity change to a coroutine launched in the given scope.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final s_2 scope;

    public NetworkStateCallback(s_2 scope) {
        this.scope = scope;
    }

    @Override
    public final void onAvailable(Network network) {
        a1_2.r(network, "network");
        super.onAvailable(network);
        // Each callback launches a new job and returns at once, so work does not block the system
        // callback thread.
        com.bumptech.glide.d_2.H(scope, null, 0, new AvailableJob(scope, null), 3);
    }

    @Override
    public final void onLosing(Network network, int i) {
        a1_2.r(network, "network");
        super.onLosing(network, i);
        com.bumptech.glide.d_2.H(scope, null, 0, new LosingJob(scope, null), 3);
    }

    @Override
    public final void onLost(Network network) {
        a1_2.r(network, "network");
        super.onLost(network);
        com.bumptech.glide.d_2.H(scope, null, 0, new LostJob(scope, null), 3);
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        com.bumptech.glide.d_2.H(scope, null, 0, new UnavailableJob(scope, null), 3);
    }

}

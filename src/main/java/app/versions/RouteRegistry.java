/*
 * Keeps a set of okhttp Route objects, with removal and a read-only view.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

import kotlin.jvm.internal.Intrinsics;

public final class RouteRegistry {
    public static volatile RouteRegistry instance;
    public final HashSet routes;

    public final synchronized void removeRoute(Route imageCache) {
        Intrinsics.checkNotNullParameter(imageCache, "route");
        this.routes.remove(imageCache);
    }

    /**
     * Passing 1 gives a LinkedHashSet that keeps insertion order; any other value gives an
     * unordered HashSet.
     */
    public RouteRegistry(int i) {
        if (i != 1) {
            this.routes = new HashSet();
        } else {
            this.routes = new LinkedHashSet();
        }
    }

    public final Set getRoutes() {
        Set unmodifiableSet;
        synchronized (this.routes) {
            // Returns a read-only view of the live set, not a copy.
            unmodifiableSet = Collections.unmodifiableSet(this.routes);
        }
        return unmodifiableSet;
    }
}

/*
 * Lifecycle observer that unregisters a paired observer from a navigation back stack entry. When
 * the lifecycle it watches reports ON_DESTROY, it removes the paired observer from the entry's
 * lifecycle, and it ignores every other event. The four variants each read a static value of a
 * different fragment class (draw, edit, new-edit, new-post) and then run the same checks and
 * removal.
 */
package app.async;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Intrinsics;

import com.garvolor.mersal.frg.DrawFragment;
import com.garvolor.mersal.frg.EditFragment;
import com.garvolor.mersal.frg.NewEditFragment;
import com.garvolor.mersal.frg.NewPostFragment;

public final class NavBackStackObserver implements LifecycleEventObserver {
    public final int variant;
    public final NavBackStackEntry navBackStackEntry;
    /**
     * The observer this one removes; it is never invoked from here, only unregistered.
     */
    public final LifecycleEventObserver observer;

    public NavBackStackObserver(NavBackStackEntry navBackStackEntry, LifecycleEventObserver observer, int variant) {
        this.variant = variant;
        this.navBackStackEntry = navBackStackEntry;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Variants 0, 1 and 2 select their branch directly; any other value, for example 5, takes
        // the new-post branch, which acts the same.
        int variant = this.variant;
        LifecycleEventObserver observer = this.observer;
        NavBackStackEntry navBackStackEntry = this.navBackStackEntry;
        switch (variant) {
            case 0:
                int drawInit = DrawFragment.CLASS_INIT;
                // Both captured values must be non-null; the check throws otherwise, naming the
                // captured variable.
                Intrinsics.checkNotNullParameter(navBackStackEntry, "$navBackStackEntry");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The removal goes to the entry's own lifecycle whatever owner sent the event,
                    // so after the watched owner is destroyed the entry no longer calls the paired
                    // observer.
                    navBackStackEntry.getLifecycle().removeObserver(observer);
                    return;
                }
                return;
            case 1:
                int editInit = EditFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(navBackStackEntry, "$navBackStackEntry");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.getLifecycle().removeObserver(observer);
                    return;
                }
                return;
            case 2:
                int newEditFlags = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(navBackStackEntry, "$navBackStackEntry");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.getLifecycle().removeObserver(observer);
                    return;
                }
                return;
            default:
                int newPostInit = NewPostFragment.NONE;
                Intrinsics.checkNotNullParameter(navBackStackEntry, "$navBackStackEntry");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.getLifecycle().removeObserver(observer);
                    return;
                }
                return;
        }
    }
}

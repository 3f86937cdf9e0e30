/*
 * Coroutine body that sets the home activity's bottom navigation to the item with id newFragment.
 * invoke builds a fresh instance for each launch through create and runs invokeSuspend once. The
 * body never suspends, so it completes in one step and returns Unit. An exception raised while
 * selecting the item is printed rather than rethrown.
 */
package app.tasks;

import bindings.ActivityBinding;
import com.bumptech.glide.c_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.HomeActivity;
import continuations.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import runtime.Unit;
import scopes.CoroutineScope;
import suspending.SuspendLambda;
import util.Checks;

public final class HomeSelectNewFragmentCoroutine extends SuspendLambda implements Function2 {

    public final HomeActivity activity;
    public HomeSelectNewFragmentCoroutine (HomeActivity activity, Continuation continuation){
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object data,Continuation completion) {
        return new HomeSelectNewFragmentCoroutine(this.activity,completion);
    }

    @Override
    public Object invoke(Object o, Object p1) {
        // Each call creates a new coroutine object, so nothing carries over from an earlier run.
        return ((HomeSelectNewFragmentCoroutine)this.create((CoroutineScope)o, (Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(data);
        HomeActivity homeActivity = this.activity;

        try {
            try {
                ActivityBinding binding = homeActivity.binding;
                // A null binding is reported to Checks.throwUninitializedProperty. The throw null
                // that follows ends this path, and its exception is caught below like any other.
                if (binding == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }

                ((BottomNavigationView)binding.bottomNav).setSelectedItemId(R.id.newFragment);
            } catch (Exception exc) {
                // Any Exception, including the one thrown for a missing binding, is only printed,
                // so the coroutine still returns Unit.
                exc.printStackTrace();
            }
        } catch (Throwable th) {
            // A Throwable that is not an Exception, such as an Error, is handed to c_2.r instead
            // of the inner handler.
            c_2.r(th);
        }

        return Unit.INSTANCE;
    }
}

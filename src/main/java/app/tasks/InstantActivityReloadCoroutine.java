/*
 * Coroutine body that calls returnHome on the instant activity once. invoke creates a fresh
 * instance with the given completion and runs invokeSuspend. That method never suspends and
 * returns Unit right after the call.
 */
package app.tasks;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.activities.InstantActivity;
import continuations.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import runtime.Unit;
import scopes.CoroutineScope;
import suspending.SuspendLambda;

public final class InstantActivityReloadCoroutine extends SuspendLambda implements Function2 {

    public final InstantActivity activity;
    public InstantActivityReloadCoroutine(InstantActivity activity, Continuation continuation){
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object data,Continuation completion) {
        // create copies only the activity reference and ignores the data argument.
        return new InstantActivityReloadCoroutine(this.activity,completion);
    }

    @Override
    public Object invoke(Object o, Object p1) {
        return ((InstantActivityReloadCoroutine)this.create((CoroutineScope)o, (Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(data);
        int marker = InstantActivity.MARKER;
        // Nothing here catches exceptions, so anything thrown by returnHome reaches the
        // coroutine's completion.
        this.activity.returnHome();
        return Unit.INSTANCE;
    }
}

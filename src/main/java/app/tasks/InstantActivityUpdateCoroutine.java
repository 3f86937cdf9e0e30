/*
 * Coroutine body that asks the instant activity to return home by calling returnHome once. invoke
 * builds a new instance for the supplied completion and runs invokeSuspend, which does not suspend
 * and returns Unit.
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

public final class InstantActivityUpdateCoroutine extends SuspendLambda implements Function2 {

    public final InstantActivity activity;
    public InstantActivityUpdateCoroutine(InstantActivity activity,Continuation continuation){
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object data,Continuation completion) {
        // The new instance keeps the same activity, and the data argument plays no part.
        return new InstantActivityUpdateCoroutine(this.activity,completion);
    }

    @Override
    public Object invoke(Object o, Object p1) {
        return ((InstantActivityUpdateCoroutine)this.create((CoroutineScope)o, (Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(data);
        int marker = InstantActivity.MARKER;
        // No handler surrounds this call, so an exception from returnHome propagates to the
        // caller's completion.
        this.activity.returnHome();
        return Unit.INSTANCE;
    }
}

/*
 * Starts a remote config fetch as a coroutine body and hands its completion to a listener tied to
 * the home activity. invokeSuspend calls fetchConfig on the stored source, registers a
 * ConfigCompleteListener with the activity, and returns Unit. create copies both the source and
 * the activity into each new instance.
 */
package app.tasks;

import com.garvolor.mersal.activities.HomeActivity;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import listeners.ConfigCompleteListener;
import remoteconfig.TaskSource;

public final class RemoteConfigCoroutine extends SuspendLambda implements Function2 {
    public final TaskSource configSource;
    public final HomeActivity activity;

    public RemoteConfigCoroutine(TaskSource taskSource, HomeActivity homeActivity, Continuation<? super RemoteConfigCoroutine> continuation) {
        super(2, continuation);
        this.configSource = taskSource;
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoteConfigCoroutine(this.configSource, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        TaskSource taskSource = this.configSource;
        // Everything done with the fetch result happens in ConfigCompleteListener, which receives
        // the activity and this same source; this method does not wait on the result.
        taskSource.fetchConfig().addOnCompleteListener(this.activity, new ConfigCompleteListener(this.activity, taskSource, 1));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that records a COPY analytics event. invoke builds a fresh instance through
 * create and runs invokeSuspend at once. invokeSuspend rethrows a failed resume result, then logs
 * the event with an empty Bundle and ignores any exception the logger throws.
 */
package app.tasks;

import android.os.Bundle;

import com.garvolor.mersal.analytics.EventLogger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CopyEventTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity 2 matches the two-argument invoke. The scope value passed in is not kept.
        return new CopyEventTask(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((CopyEventTask) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Bundle bundleOf = new Bundle(0);
        try {
            EventLogger.getInstance().logEvent(bundleOf, "COPY");
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    public CopyEventTask(int i, Continuation continuation) {
        super(i, continuation);
    }
}

/*
 * Coroutine body that records an EDIT analytics event. invoke creates a new instance via create
 * and runs its invokeSuspend immediately. That checks the resume result with throwOnFailure, logs
 * the event with an empty Bundle, ignores any exception from the logger and returns Unit.
 */
package app.tasks;

import android.os.Bundle;

import com.garvolor.mersal.analytics.EventLogger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EditEventTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance is made on every call with arity 2. The scope argument is dropped.
        return new EditEventTask(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((EditEventTask) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume result holds a failure, it is thrown here and no event is logged.
        com.bumptech.glide.MiscHelpersKt.throwOnFailure(obj);
        Bundle bundleOf = new Bundle(0);
        try {
            EventLogger.getInstance().logEvent(bundleOf, "EDIT");
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    public EditEventTask(int i, Continuation continuation) {
        super(i, continuation);
    }
}

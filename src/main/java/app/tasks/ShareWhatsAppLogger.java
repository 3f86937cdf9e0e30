/*
 * Coroutine body that logs an analytics event named SHARE_WA with no parameters through
 * EventLogger, ignores any failure, and returns Unit. create makes a fresh instance for each
 * continuation, and invoke runs it immediately.
 */
package app.tasks;

import android.os.Bundle;

import com.garvolor.mersal.analytics.EventLogger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShareWhatsAppLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public ShareWhatsAppLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareWhatsAppLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareWhatsAppLogger) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, it is rethrown here, before any logging.
        kotlin.ResultKt.throwOnFailure(result);
        // Bundle with initial capacity 0; the event carries no parameters.
        Bundle bundle = new Bundle(0);
        try {
            // Logger exceptions are swallowed, so an analytics failure never escapes the
            // coroutine.
            EventLogger.getInstance().logEvent(bundle, "SHARE_WA");
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}

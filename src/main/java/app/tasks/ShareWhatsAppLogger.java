package app.tasks;

import android.os.Bundle;

import analytics.Analytics;
import continuations.ContinuationHandle;
import coroutines.SuspendBlock;
import functions.TwoArgFunction;
import results.UnitValue;
import scopes.TaskScope;
import suspension.SuspendState;

/**
 * Coroutine body that logs a single "SHARE_WA" event with an empty bundle.
 */
public final class ShareWhatsAppLogger extends SuspendBlock implements TwoArgFunction {

    public ShareWhatsAppLogger(int i, ContinuationHandle continuation) {
        super(i, continuation);
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        // Every new instance is built with arity 2, the same as the two-argument invoke.
        return new ShareWhatsAppLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareWhatsAppLogger) create((TaskScope) scope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(result);
        Bundle bundle = new Bundle(0);
        // A failure while logging is ignored so sharing never fails because of analytics.
        try {
            Analytics.getInstance().logEvent(bundle, "SHARE_WA");
        } catch (Exception ignored) {
        }
        return UnitValue.INSTANCE;
    }
}

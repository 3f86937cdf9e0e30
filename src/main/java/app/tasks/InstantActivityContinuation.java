/*
 * Resumption state for InstantActivity.loadItems: it keeps the activity, the last result and a
 * state label. On resume it stores the result, marks the label, and calls loadItems again with
 * itself so that call continues from the saved label.
 */
package app.tasks;

import com.garvolor.mersal.activities.InstantActivity;

public final class InstantActivityContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InstantActivity instantActivity;
    public Object result;
    /**
     * State label written and read by loadItems; only the sign bit is set here.
     */
    public int suspendState;
    public final InstantActivity activity;

    public InstantActivityContinuation(InstantActivity instantActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = instantActivity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks the call as a resumption
        this.suspendState |= Integer.MIN_VALUE;
        return InstantActivity.loadItems(this.activity, 0, 0, this);
    }
}

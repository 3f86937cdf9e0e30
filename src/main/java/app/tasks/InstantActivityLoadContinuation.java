/*
 * Keeps the suspended state of InstantActivity.fetchDetails. On resume it saves the result and
 * sets the sign bit of state to flag a resumption, then re-enters fetchDetails with a null
 * argument and this continuation.
 */
package app.tasks;

import com.garvolor.mersal.activities.InstantActivity;

public final class InstantActivityLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InstantActivity activity;
    public Object result;
    public int state;
    public final InstantActivity owner;

    public InstantActivityLoadContinuation(InstantActivity instantActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = instantActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return InstantActivity.fetchDetails(this.owner, null, this);
    }
}

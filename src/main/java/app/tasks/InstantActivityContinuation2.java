/*
 * Holds the suspended state of InstantActivity.fetchPage. On resume it stores the result and sets
 * the sign bit of state to mark a resumption. It then calls fetchPage again with 0 and itself, so
 * fetchPage can pick up its saved fields.
 */
package app.tasks;

import com.garvolor.mersal.activities.InstantActivity;

public final class InstantActivityContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InstantActivity activity;
    public Object result;
    public int state;
    public final InstantActivity owner;

    public InstantActivityContinuation2(InstantActivity instantActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = instantActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return InstantActivity.fetchPage(this.owner, 0, this);
    }
}

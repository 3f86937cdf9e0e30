/*
 * Coroutine body that tells the messages list a single row has changed, passing the new status
 * detail along with that row's position. invoke creates a fresh instance that carries the
 * position, fragment and detail, then runs invokeSuspend once without suspending and returns Unit.
 */
package app.tasks;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.activities.MessagesFragment;
import com.garvolor.mersal.data.StatusMessageDetail;
import continuations.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import runtime.Unit;
import scopes.CoroutineScope;
import suspending.SuspendLambda;

public final class NotifyMessageChangedCoroutine extends SuspendLambda implements Function2 {

    public final MessagesFragment fragment;
    public final int position;
    public final StatusMessageDetail detail;

    /**
     * The parameter order (position, fragment, detail) differs from the field order, and create
     * passes the values back in this same order.
     */
    public NotifyMessageChangedCoroutine(int position, MessagesFragment fragment, StatusMessageDetail detail,Continuation continuation){
        super(2, continuation);
        this.fragment = fragment;
        this.position = position;
        this.detail = detail;
    }

    @Override
    public Continuation create(Object data,Continuation completion) {
        return new NotifyMessageChangedCoroutine(this.position,this.fragment,this.detail,completion);
    }

    @Override
    public Object invoke(Object o, Object p1) {
        return ((NotifyMessageChangedCoroutine)this.create((CoroutineScope)o, (Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(data);
        // detail goes to the adapter as the payload for this position, and position needs to be a
        // valid row index when this runs.
        this.fragment.adapter.notifyItemChanged(this.position, this.detail);
        return Unit.INSTANCE;
    }
}

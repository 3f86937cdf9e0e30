/*
 * A suspendable block that does no work: running it only finishes with Done. create builds the
 * fresh copy and invoke runs it at once with Done as the resume value.
 */
package app.async;

import com.bumptech.glide.c_2;
import app.blocks.SuspendBlock;
import app.coroutines.TaskScope;
import app.functions.Lambda2;
import app.result.Done;
import app.resume.Resumable;
import app.state.SuspendState;

public final class NoOpCoroutine extends SuspendBlock implements Lambda2 {
    public NoOpCoroutine(int i, Resumable continuation) {
        super(i, continuation);
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // The receiver is ignored, and the copy is always built with 2, whatever value this
        // instance was constructed with.
        return new NoOpCoroutine(2, continuation);
    }

    @Override // app.functions.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        NoOpCoroutine noOpCoroutine = (NoOpCoroutine) create((TaskScope) obj, (Resumable) obj2);
        Done done = Done.INSTANCE;
        noOpCoroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        return Done.INSTANCE;
    }
}

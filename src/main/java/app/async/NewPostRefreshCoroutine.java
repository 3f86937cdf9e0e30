/*
 * A suspendable block whose only work is to call NewPostFragment.createPost on the fragment it was
 * built with. create copies it onto a new continuation, and invoke runs that copy at once with
 * Done, ignores what it returns and returns Done itself.
 */
package app.async;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.frg.NewPostFragment;
import app.blocks.SuspendBlock;
import app.coroutines.TaskScope;
import app.functions.Lambda2;
import app.result.Done;
import app.resume.Resumable;
import app.state.SuspendState;

public final class NewPostRefreshCoroutine extends SuspendBlock implements Lambda2 {
    public final NewPostFragment fragment;

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new NewPostRefreshCoroutine(this.fragment, continuation);
    }

    @Override // app.functions.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        NewPostRefreshCoroutine newPostRefreshCoroutine = (NewPostRefreshCoroutine) create((TaskScope) obj, (Resumable) obj2);
        Done done = Done.INSTANCE;
        newPostRefreshCoroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        // Runs on whatever dispatcher launched the block; nothing here switches threads or
        // suspends.
        NewPostFragment.createPost(this.fragment);
        return Done.INSTANCE;
    }

    public NewPostRefreshCoroutine(NewPostFragment newPostFragment, Resumable continuation) {
        super(2, continuation);
        this.fragment = newPostFragment;
    }
}

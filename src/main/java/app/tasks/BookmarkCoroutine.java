/*
 * Passes the bookmarked message ID from the messages fragment's navigation arguments to its
 * adapter, as a coroutine body. create binds a new instance to the same fragment, and
 * invokeSuspend makes the update once without suspending and returns Unit.
 */
package app.tasks;

import com.garvolor.mersal.activities.MessagesFragment;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class BookmarkCoroutine extends SuspendLambda implements Function2 {
    public final MessagesFragment fragment;

    public BookmarkCoroutine(MessagesFragment messagesFragment, Continuation<? super BookmarkCoroutine> continuation) {
        super(2, continuation);
        this.fragment = messagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookmarkCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        MessagesFragment messagesFragment = this.fragment;
        // Both the adapter and the navigation args are read directly, so the fragment must have
        // them ready when this runs; otherwise the call throws.
        messagesFragment.adapter.setBookmarkedId(messagesFragment.getArgs().bookmarkedId);
        return Unit.INSTANCE;
    }
}

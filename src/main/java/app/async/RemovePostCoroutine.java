/*
 * Coroutine body that runs its steps in order without suspending. create copies the fragment, post
 * and position into a fresh instance for each continuation, and invoke runs it with Unit as the
 * resume value. A failed resume value is rethrown before anything is deleted.
 */
package app.async;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsFragment;

/**
 * Deletes one post, removes its row from the adapter at the given position, then the author's other rows.
 */
public final class RemovePostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostsFragment fragment;
    /**
     * Index of the post's row in the adapter's items at launch time; it must still point at that
     * row when the body runs.
     */
    public final int position;
    public final UserPost post;

    public RemovePostCoroutine(PostsFragment postsFragment, UserPost userPost, int position, Continuation continuation) {
        super(2, continuation);
        this.fragment = postsFragment;
        this.post = userPost;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserPost userPost = this.post;
        int position = this.position;
        return new RemovePostCoroutine(this.fragment, userPost, position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePostCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PostsFragment postsFragment = this.fragment;
        UserPost userPost = this.post;
        // The deletion runs before the list is changed.
        postsFragment.deletePost(userPost);
        postsFragment.postsAdapter.getItems().remove(this.position);
        // The notice uses the same index as the removal just before it, so the view drops the row
        // the data lost; notifying first would report a change the list does not have yet.
        postsFragment.postsAdapter.notifyItemRemoved(this.position);
        // Then the author's other posts go.
        PostsFragment.removePostsByUser(userPost, postsFragment);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reports a post through the PostsFragment, removes the post's row from the
 * fragment's adapter, tells the adapter about the removal and closes the dialog, in that order.
 * create copies the fragment, post, position and dialog into a new instance for the given
 * continuation, and invoke runs it at once with Unit.
 */
package app.async;

import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsFragment;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostRemoveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostsFragment fragment;
    public final AlertDialog dialog;
    public final UserPost post;
    public final int position;

    public PostRemoveLambda(PostsFragment postsFragment, UserPost userPost, int position, AlertDialog dialog, Continuation completion) {
        super(2, completion);
        this.fragment = postsFragment;
        this.post = userPost;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PostsFragment fragment = this.fragment;
        UserPost userPost = this.post;
        int position = this.position;
        AlertDialog dialog = this.dialog;
        return new PostRemoveLambda(fragment, userPost, position, dialog, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PostRemoveLambda) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PostsFragment fragment = this.fragment;
        UserPost userPost = this.post;
        int position = this.position;
        AlertDialog dialog = this.dialog;
        // Reporting comes first, so if reportPost throws, the list and the dialog are left
        // untouched.
        fragment.reportPost(userPost);
        // position must still index this post in the adapter's items. remove(int) shifts later
        // rows down by one, so a stale position drops a different row, and one out of range throws
        // IndexOutOfBoundsException.
        fragment.postsAdapter.getItems().remove(position);
        // The notification follows the list change, so the RecyclerView updates only that row and
        // does not rebind the whole list.
        fragment.postsAdapter.notifyItemRemoved(position);
        // The dialog closes only after the row is gone, so a failure above leaves it open.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}

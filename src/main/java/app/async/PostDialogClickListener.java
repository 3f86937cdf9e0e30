/*
 * Button handler for the question built by BlockUserClickListener; the mode is fixed by which
 * constructor is used. Mode 0 launches PostsSaveTask in the fragment's view lifecycle scope with
 * the post and its position. Mode 1 removes the row at that position from the posts adapter,
 * notifies the adapter, and passes the post to the fragment's reportPost.
 */
package app.async;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.data.MixedContentAdapter;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsFragment;

public final class PostDialogClickListener implements DialogInterface.OnClickListener {

    // 0 runs the background task, 1 removes the post from the list and reports it.
    public final int action;
    public final PostsFragment fragment;
    public final int position;
    public final UserPost userPostModel;

    /**
     * This (post, position) order selects mode 0, and the other order selects mode 1.
     */
    public PostDialogClickListener(PostsFragment fragment, UserPost userPostModel, int position) {
        this.action = 0;
        this.fragment = fragment;
        this.userPostModel = userPostModel;
        this.position = position;
    }
    public PostDialogClickListener(PostsFragment fragment, int position, UserPost userPostModel) {
        action = 1;
        this.fragment = fragment;
        this.position = position;
        this.userPostModel = userPostModel;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = action;
        int i3 = position;
        UserPost userPostModel = this.userPostModel;
        PostsFragment postsFragment = fragment;

        switch (i2) {
            case 0:
                int i4 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                Intrinsics.checkNotNullParameter(userPostModel, "$userPostModel");
                // The view lifecycle scope cancels the task when the fragment's view is destroyed.
                // getViewLifecycleOwner throws if no view exists when the button is pressed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> PostsSaveTaskKt.PostsSaveTask(postsFragment, userPostModel, i3, (Continuation) c));
                return;
            default:
                int i5 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                Intrinsics.checkNotNullParameter(userPostModel, "$userPostModel");
                MixedContentAdapter adapter = postsFragment.postsAdapter;
                // position must still be a valid index into the adapter's items. Removing and
                // notifying with the same index keeps the shown rows in step with the list.
                adapter.getItems().remove(i3);
                adapter.notifyItemRemoved(i3);
                postsFragment.reportPost(userPostModel);
                return;
        }
    }
}

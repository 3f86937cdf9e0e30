/*
 * Handles a click in one of two modes, fixed by which constructor built the listener. Mode 0
 * launches PostsInsertTask on the IO dispatcher in the fragment's lifecycle scope, passing the
 * post, its list position and the progress dialog. Mode 1 closes the progress dialog and opens a
 * yes/no question whose two buttons are PostDialogClickListener instances. Each button uses one of
 * that class's two constructors, so the user's answer reaches it along with the same post and
 * position.
 */
package app.async;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsFragment;

public final class BlockUserClickListener implements View.OnClickListener {
    // 0 runs the background task, 1 asks whether to block the user.
    public final int action;
    public final PostsFragment fragment;
    public final UserPost userPostModel;
    public final  int position;
    public final AlertDialog progressDialog;


    /**
     * This parameter order selects mode 0. The second constructor takes the same values in another
     * order, so the two signatures differ and it selects mode 1.
     */
    public BlockUserClickListener(PostsFragment fragment, UserPost userPostModel, int position, AlertDialog progressDialog) {
        this.action = 0;
        this.fragment = fragment;
        this.userPostModel = userPostModel;
        this.position = position;
        this.progressDialog = progressDialog;
    }

    public BlockUserClickListener(AlertDialog progressDialog, PostsFragment fragment, UserPost userPostModel, int position) {
        action = 1;
        this.progressDialog = progressDialog;
        this.fragment = fragment;
        this.userPostModel = userPostModel;
        this.position = position;

    }

    @Override
    public final void onClick(View view) {
        int i = action;
        UserPost userPostModel = this.userPostModel;
        PostsFragment postsFragment = fragment;
        AlertDialog progressDialog = this.progressDialog;

        switch (i) {
            case 0:
                int position = this.position;
                int i3 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                Intrinsics.checkNotNullParameter(userPostModel, "$userPostModel");
                Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
                // The task is bound to the fragment's own lifecycle scope, so it is cancelled when
                // the fragment is destroyed. The position and dialog are read before the launch,
                // so the task receives the values held at click time.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postsFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> PostsInsertTaskKt.PostsInsertTask(postsFragment, userPostModel, position, progressDialog, (Continuation) c));
                return;
            default:
                int i4 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                Intrinsics.checkNotNullParameter(userPostModel, "$userPostModel");
                // The progress dialog is closed first, so it is not left showing under the
                // question.
                progressDialog.dismiss();
                Dialog dialog = null;
                // getActivity returns null once the fragment is detached. In that case no dialog
                // is built, and nothing more happens after the progress dialog closes.
                FragmentActivity requireActivity = postsFragment.getActivity();
                if (requireActivity != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity, 0);
                    builder.setTitle(R.string.block_user_ask);
                    // The yes button gets the (post, position) constructor, which is mode 0 of
                    // PostDialogClickListener. The other button gets the (position, post)
                    // constructor, which is mode 1.
                    builder.setPositiveButton(R.string.action_yes, new PostDialogClickListener(postsFragment, userPostModel, this.position));
                    builder.setNegativeButton(R.string.just_report, new PostDialogClickListener(postsFragment, this.position, userPostModel));
                    dialog = builder.create();
                }
                if (dialog != null) {
                    dialog.show();
                }
                return;
        }
    }
}

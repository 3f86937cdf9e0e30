package app.async;

import android.app.Dialog;
import android.view.View;

import app.alerts.AlertBuilder;
import app.coroutines.DispatcherHolder;
import app.dialogs.HomeCallback;
import app.fragments.FragmentHost;
import app.scopes.LifecycleScopes;
import app.support.Checks;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsFragment;

/**
 * Click handler for blocking a post's author. Argument order alone picks the action, 0 or 1, so
 * swapping constructor arguments changes behaviour.
 */
public final class BlockUserClickListener implements View.OnClickListener {
    // 0 runs the background task, 1 asks whether to block the user.
    public final int action;
    public final PostsFragment fragment;
    public final UserPost userPostModel;
    public final  int position;
    public final HomeCallback progressDialog;


    public BlockUserClickListener(PostsFragment fragment, UserPost userPostModel, int position, HomeCallback progressDialog) {
        this.action = 0;
        this.fragment = fragment;
        this.userPostModel = userPostModel;
        this.position = position;
        this.progressDialog = progressDialog;
    }

    public BlockUserClickListener(HomeCallback progressDialog, PostsFragment fragment, UserPost userPostModel, int position) {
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
        HomeCallback progressDialog = this.progressDialog;

        switch (i) {
            case 0:
                int position = this.position;
                int i3 = PostsFragment.DEFAULT_POSITION;
                Checks.checkNotNullParameter(postsFragment, "this$0");
                Checks.checkNotNullParameter(userPostModel, "$userPostModel");
                Checks.checkNotNullParameter(progressDialog, "$progressDialog");
                // Runs on the fragment's own scope, not the view lifecycle scope, using
                // DispatcherHolder.dispatcher.
                com.bumptech.glide.d_2.H(LifecycleScopes.scopeOf(postsFragment), DispatcherHolder.dispatcher, 0, new PostsInsertTask(postsFragment, userPostModel, position, progressDialog, null), 2);
                return;
            default:
                int i4 = PostsFragment.DEFAULT_POSITION;
                Checks.checkNotNullParameter(progressDialog, "$progressDialog");
                Checks.checkNotNullParameter(postsFragment, "this$0");
                Checks.checkNotNullParameter(userPostModel, "$userPostModel");
                // The progress dialog is dismissed before asking and stays dismissed even when no
                // activity is attached.
                progressDialog.dismiss();
                Dialog dialog = null;
                FragmentHost requireActivity = postsFragment.getActivity();
                if (requireActivity != null) {
                    AlertBuilder builder = new AlertBuilder(requireActivity, 0);
                    builder.setTitle(R.string.block_user_ask);
                    // Yes saves through PostDialogClickListener action 0; "just report" uses
                    // action 1, which removes the post at position and reports it.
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

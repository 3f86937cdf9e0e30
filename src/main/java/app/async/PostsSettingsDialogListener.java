package app.async;

import android.content.DialogInterface;

import com.bumptech.glide.d_2;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsSettingsFragment;
import app.dialog.DialogBuilder;
import app.lifecycle.Scopes;
import app.runtime.Checks;

/**
 * Dialog button handler that deletes one of the user's posts, identified by the post and its list
 * index.
 */
public final class PostsSettingsDialogListener implements DialogInterface.OnClickListener {
    public final PostsSettingsFragment fragment;
    public final UserPost userPost;
    public final int index;
    public final DialogBuilder builder;

    public PostsSettingsDialogListener(PostsSettingsFragment postsSettingsFragment, UserPost userPost, int i, DialogBuilder dialogBuilder) {
        this.fragment = postsSettingsFragment;
        this.userPost = userPost;
        this.index = i;
        this.builder = dialogBuilder;
    }

    /**
     * The pressed button index is ignored; the index captured at construction is the one passed
     * on.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.index;
        int i3 = PostsSettingsFragment.DEFAULT_INDEX;
        PostsSettingsFragment this$0 = this.fragment;
        Checks.checkParameter(this$0, "this$0");
        UserPost userPostModel = this.userPost;
        Checks.checkParameter(userPostModel, "$userPostModel");
        DialogBuilder this_apply = this.builder;
        Checks.checkParameter(this_apply, "$this_apply");
        // Deletion runs in the fragment's view-lifecycle scope, and the builder travels with it so
        // the coroutine can reach the dialog.
        d_2.H(Scopes.lifecycleScope(this$0.getViewLifecycleOwner()), null, 0, new DeleteUserPostCoroutine(this$0, userPostModel, i2, this_apply, null), 3);
    }
}

/*
 * Dialog button handler for the posts-settings screen. Any click launches DeleteUserPostCoroutine
 * in the fragment's view lifecycle scope, passing the fragment, the post, its index and the dialog
 * builder captured at construction. The dialog and the clicked button are ignored, so the same
 * action runs whichever button this listener is attached to.
 */
package app.async;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsSettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PostsSettingsDialogListener implements DialogInterface.OnClickListener {
    public final PostsSettingsFragment fragment;
    public final UserPost userPost;
    /**
     * Position of the post, passed unchanged to the delete coroutine.
     */
    public final int index;
    public final MaterialAlertDialogBuilder builder;

    public PostsSettingsDialogListener(PostsSettingsFragment postsSettingsFragment, UserPost userPost, int i, MaterialAlertDialogBuilder dialogBuilder) {
        this.fragment = postsSettingsFragment;
        this.userPost = userPost;
        this.index = i;
        this.builder = dialogBuilder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.index;
        int i3 = PostsSettingsFragment.DEFAULT_INDEX;
        PostsSettingsFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UserPost userPostModel = this.userPost;
        Intrinsics.checkNotNullParameter(userPostModel, "$userPostModel");
        MaterialAlertDialogBuilder this_apply = this.builder;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // An empty context keeps the lifecycle scope's own main dispatcher, and the job is
        // cancelled if the fragment's view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DeleteUserPostCoroutine(this$0, userPostModel, i2, this_apply).invoke(c));
    }
}

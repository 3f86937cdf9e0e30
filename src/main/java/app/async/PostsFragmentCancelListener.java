/*
 * When a dialog on the posts screen is cancelled, for example by a back press or a touch outside
 * it, navigates one step up from the posts fragment's navigation controller.
 */
package app.async;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;
import com.garvolor.mersal.frg.PostsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PostsFragmentCancelListener implements DialogInterface.OnCancelListener {
    public final PostsFragment fragment;

    public PostsFragmentCancelListener(PostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int i = PostsFragment.DEFAULT_POSITION;
        PostsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // navigateUp leaves the current destination, so cancelling the dialog also leaves the
        // screen instead of only closing the dialog.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}

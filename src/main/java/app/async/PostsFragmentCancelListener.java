package app.async;

import android.content.DialogInterface;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.frg.PostsFragment;

import util.Checks;

/**
 * Cancelling the dialog, for example by back press or an outside touch, navigates up from
 * PostsFragment.
 */
public final class PostsFragmentCancelListener implements DialogInterface.OnCancelListener {
    public final PostsFragment fragment;

    public PostsFragmentCancelListener(PostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int i = PostsFragment.DEFAULT_POSITION;
        PostsFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        c_2.z(fragment).navigateUp();
    }
}

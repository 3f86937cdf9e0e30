/*
 * Handles clicks from dialogs shown by the cats and posts fragments, with kind choosing one of
 * three actions. Kinds 0 and 1 read a checkbox. While it is unchecked they play the up_rotate3
 * animator on it. Once it is checked they store the ugc flag through RemoteConfig and dismiss the
 * dialog, and kind 0 also navigates from cats to posts. Any other kind launches a UserPostTask
 * with the post and the progress dialog.
 */
package app.tasks;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.CatsFragment;
import com.garvolor.mersal.data.UserPost;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import config.RemoteConfig;
import com.garvolor.mersal.frg.PostsFragment;

import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.data.UserPostModel;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final Object target;
    public final AlertDialog dialog;

    /**
     * target must be a CheckBox for kinds 0 and 1 and a UserPost for any other kind. owner must be
     * a CatsFragment for kind 0 and a PostsFragment otherwise, or the casts in onClick throw
     * ClassCastException.
     */
    public ClickActionListener(Fragment owner, Object target, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = owner;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kindValue = this.kind;
        AlertDialog currentDialog = this.dialog;
        Object obj = this.target;
        Fragment owner = this.fragment;
        switch (kindValue) {
            case 0:
                CatsFragment catsFragment = (CatsFragment) owner;
                CheckBox checkBox = (CheckBox) obj;
                int i2 = CatsFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(catsFragment, "this$0");
                Intrinsics.checkNotNullParameter(currentDialog, "$d");
                Context context = catsFragment.getContext();
                // A null context means the fragment is no longer attached, so the click is ignored
                // and the dialog stays open.
                if (context != null) {
                    // While the box is unchecked the dialog stays open and the animator targets
                    // the box itself. AnimatorCallback is attached before start, so none of the
                    // animation's events are missed.
                    if (!checkBox.isChecked()) {
                        Animator animatorLoadAnimator = AnimatorInflater.loadAnimator(catsFragment.requireContext(), R.animator.up_rotate3);
                        animatorLoadAnimator.setTarget(checkBox);
                        animatorLoadAnimator.addListener(new AnimatorCallback(checkBox, 0));
                        animatorLoadAnimator.start();
                    } else {
                        // The flag is stored before the navigate call, and the dialog is dismissed
                        // last.
                        RemoteConfig.putBoolean(context, "ugc", true);
                        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_catsFragment_to_postsFragment);
                        NavHostFragment.findNavController(catsFragment).navigate(directions);
                        currentDialog.dismiss();
                    }
                }
                break;
            case 1:
                PostsFragment postsFragment = (PostsFragment) owner;
                CheckBox checkBox2 = (CheckBox) obj;
                int i3 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                Intrinsics.checkNotNullParameter(currentDialog, "$d");
                Context context2 = postsFragment.getContext();
                if (context2 != null) {
                    // Same check as kind 0, but a checked box only stores the flag and closes the
                    // dialog, with no navigation.
                    if (!checkBox2.isChecked()) {
                        Animator animatorLoadAnimator2 = AnimatorInflater.loadAnimator(postsFragment.requireContext(), R.animator.up_rotate3);
                        animatorLoadAnimator2.setTarget(checkBox2);
                        animatorLoadAnimator2.addListener(new AnimatorCallback(checkBox2, 1));
                        animatorLoadAnimator2.start();
                    } else {
                        RemoteConfig.putBoolean(context2, "ugc", true);
                        currentDialog.dismiss();
                    }
                }
                break;
            default:
                PostsFragment postsFragment2 = (PostsFragment) owner;
                UserPost userPostModel = (UserPost) obj;
                int i4 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(postsFragment2, "this$0");
                Intrinsics.checkNotNullParameter(userPostModel, "$userPostModel");
                Intrinsics.checkNotNullParameter(currentDialog, "$progressDialog");
                // The task runs on Dispatchers.IO inside the fragment's lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed. The lambda ignores the scope
                // argument and passes only the continuation to run.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(postsFragment2), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new app.async.UserPostTask(postsFragment2, userPostModel, currentDialog).run((kotlin.coroutines.Continuation) c));
                break;
        }
    }
}

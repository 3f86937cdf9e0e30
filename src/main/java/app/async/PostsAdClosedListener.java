/*
 * Runs one action on a post after an interstitial ad closes, chosen by type. Type 0 shares the
 * post: when img is not "0" it runs PostsSearchTask with an empty package name, otherwise it opens
 * the share chooser with the text. Type 1 navigates to directions looked up from the message. Type
 * 2 sends the text to a fixed messaging package, or to a fallback package when the first is not
 * installed. Type 3 works like 0 but with a fixed package name. Any other type copies the text and
 * shows a brief custom dialog. The two-argument constructor always sets type 2.
 */
package app.async;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import ads.AdClosedListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.share.ShareUtils;
import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsFragment;

public final class PostsAdClosedListener implements AdClosedListener {
    // Selects which post action runs once the ad is closed.
    public final int type;
    public final PostsFragment fragment;
    public final UserPost userPostModel;

    public PostsAdClosedListener(PostsFragment fragment, int type, UserPost userPostModel) {
        this.type = type;
        this.userPostModel = userPostModel;
        this.fragment = fragment;
    }

    public PostsAdClosedListener(UserPost userPostModel, PostsFragment fragment) {
        this.type = 2; // Fixed type for this constructor
        this.fragment = fragment;
        this.userPostModel = userPostModel;
    }

    @Override
    public final void onAdClosed() {
        int i = type;
        PostsFragment postsFragment = fragment;
        UserPost userPostModel = this.userPostModel;
        switch (i) {

            case 0:
                int i7 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(userPostModel, "$upm");
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                // Posts whose img equals "0" skip the coroutine, and only their text is shared.
                if (!Intrinsics.areEqual(userPostModel.getImg(), "0")) {
                    // The search task runs in the view lifecycle scope, so it is cancelled if the
                    // view is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PostsSearchTask(userPostModel, postsFragment, "").run((Continuation) c));

                } else {
                    String msg = userPostModel.getMsg();
                    ShareUtils.openShareChooser(postsFragment.requireContext(), msg);
                }
                return;
            case 1:
                int i10 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(userPostModel, "$upm");
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                // The shared factory turns the message into NavDirections. navigate throws if
                // those directions are not valid from the current destination.
                NavDirections action = SharedFactoryE.factory.lookup(userPostModel.getMsg());
                NavHostFragment.findNavController(postsFragment).navigate(action);
                return;
            case 2:
                int i11 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                Intrinsics.checkNotNullParameter(userPostModel, "$upm");
                PackageManager packageManager = postsFragment.requireContext().getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                // The first package is used when it is installed. Otherwise the text goes to the
                // second package, which is not checked.
                if (ShareUtils.isPackageInstalled(packageManager, "com.facebook.orca")) {
                    String msg = userPostModel.getMsg();
                    ShareUtils.shareToPackage(postsFragment.requireContext(), msg, "com.facebook.orca");
                } else {
                    String msg = userPostModel.getMsg();
                    ShareUtils.shareToPackage(postsFragment.requireContext(), msg, "com.facebook.mlite");
                }
                return;
            case 3:
                int i12 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(userPostModel, "$upm");
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                if (!userPostModel.getImg().equals("0")) {
                    // The task gets a fixed package name here, where type 0 passes an empty
                    // string.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PostsSearchTask(userPostModel, postsFragment, "com.whatsapp").run((Continuation) c));
                } else {
                  String msg = userPostModel.getMsg();
                  ShareUtils.shareToPackage(postsFragment.requireContext(), msg, "com.whatsapp");
                }
                return;
            default:
                int i13 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(userPostModel, "$upm");
                Intrinsics.checkNotNullParameter(postsFragment, "this$0");
                userPostModel.getId();
                String msg = userPostModel.getMsg();
                ShareUtils.copyToClipboard(postsFragment.requireContext(), msg);
                try {
                    // toastShown suppresses the confirmation dialog; nothing in this listener sets
                    // it.
                    if (!postsFragment.toastShown) {
                        AlertDialog create = new MaterialAlertDialogBuilder(postsFragment.requireContext(), 0).create();
                        Window window = create.getWindow();
                        if (window != null) {
                            // Both window calls are guarded, because getWindow can return null.
                            window.setBackgroundDrawableResource(R.drawable.toast_shape5);
                        }
                        Window window2 = create.getWindow();
                        if (window2 != null) {
                            // Flag 2 is FLAG_DIM_BEHIND, so clearing it leaves the screen behind
                            // the dialog undimmed.
                            window2.clearFlags(2);
                        }
                        LayoutInflater layoutInflater = postsFragment.getLayoutInflater();
                        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                        // The layout is inflated with no parent, so its root layout params are
                        // dropped and the dialog sizes the view.
                        View inflate = layoutInflater.inflate(R.layout.toast_dialog, (ViewGroup) null);
                        ((TextView) inflate.findViewById(R.id.t2)).setText(R.string.msg_copied);
                        create.setView(inflate);
                        create.setCancelable(true);
                        create.show();
                        // The dialog is handed to a DismissCountDownTimer started with a 2000 ms
                        // span.
                        new DismissCountDownTimer(2000L, create, 2).start();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}

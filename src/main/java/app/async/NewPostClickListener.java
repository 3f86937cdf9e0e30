/*
 * Handles clicks on the new-post screen by the code given at construction: 0 removes the attached
 * image, 1 opens the decorate screen with the editor text, 2 checks and sends the post, and any
 * other code opens the image picker. Sending needs trimmed text of at least 10 characters; then
 * either a non-cancelable progress dialog is shown and CheckDuplicateTextTask runs on the IO
 * dispatcher, or a name prompt appears instead, depending on a value read through RemoteConfig.
 * The progress dialog is stored on the fragment so later steps can close it.
 */
package app.async;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textfield.TextInputEditText;
import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.NewPostFragment;
import com.garvolor.mersal.databinding.FragmentNewPostBinding;
import config.RemoteConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.DialogDismissListener;
import app.tasks.InputDialogClickListener;
import kotlin.text.StringsKt;

public final class NewPostClickListener implements View.OnClickListener {
    public final int which;
    public final NewPostFragment fragment;

    public NewPostClickListener(NewPostFragment newPostFragment, int i) {
        this.which = i;
        this.fragment = newPostFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        NewPostFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                int i2 = NewPostFragment.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RequestManager requestManager = Glide.with(this$0);
                FragmentNewPostBinding settingsBinding = this$0.binding;
                Intrinsics.checkNotNull(settingsBinding);
                // Clearing cancels any load into the post image; only the clear button is hidden
                // here, while the image view's visibility is left unchanged.
                requestManager.clear((ImageView) settingsBinding.postImage);
                FragmentNewPostBinding settingsBinding2 = this$0.binding;
                Intrinsics.checkNotNull(settingsBinding2);
                ((ImageView) settingsBinding2.clearPostImage).setVisibility(8);
                return;
            case 1:
                int i3 = NewPostFragment.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentNewPostBinding settingsBinding3 = this$0.binding;
                Intrinsics.checkNotNull(settingsBinding3);
                Editable text = ((TextInputEditText) settingsBinding3.msgEditor).getText();
                Intrinsics.checkNotNull(text);
                // Whitespace-only text does not open the decorate screen; when it does open, the
                // untrimmed text is passed on.
                if (StringsKt.trim(text).length() > 0) {
                    FragmentNewPostBinding settingsBinding4 = this$0.binding;
                    Intrinsics.checkNotNull(settingsBinding4);
                    String text_str = String.valueOf(((TextInputEditText) settingsBinding4.msgEditor).getText());
                    ActionNewPostToDecorateMessage action = new ActionNewPostToDecorateMessage(text_str);
                    try {
                        NavHostFragment.findNavController(this$0).navigate(action);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 2:
                int i4 = NewPostFragment.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each check ends the click silently: empty text, trimmed length under 10 (for
                // example "  hello  " trims to 5 and is rejected), or any exception while reading
                // the editor.
                try {
                    FragmentNewPostBinding settingsBinding5 = this$0.binding;
                    Intrinsics.checkNotNull(settingsBinding5);
                    Editable text2 = ((TextInputEditText) settingsBinding5.msgEditor).getText();
                    Intrinsics.checkNotNull(text2);
                    if (StringsKt.trim(text2).length() == 0) {
                        return;
                    }
                    FragmentNewPostBinding settingsBinding6 = this$0.binding;
                    Intrinsics.checkNotNull(settingsBinding6);
                    Editable text3 = ((TextInputEditText) settingsBinding6.msgEditor).getText();
                    Intrinsics.checkNotNull(text3);
                    if (StringsKt.trim(text3).length() < 10) {
                        return;
                    }
                } catch (Exception unused) {
                    return;
                }
                Context context = this$0.getContext();
                // A null context, as when the fragment is not attached, means the click does
                // nothing.
                if (context != null) {
                    // Posting goes ahead only when the value returned for "0" equals neither "0"
                    // nor the second literal, compared case-sensitively; a null value matches
                    // neither, so it also goes ahead. Either match leads to the name prompt
                    // instead.
                    if (!StringsKt.equals(RemoteConfig.getString(context, "0"), "0", false)
                            && !StringsKt.equals(RemoteConfig.getString(context, "0"), "الكاتب", false)) {
                        MaterialAlertDialogBuilder progressBuilder = new MaterialAlertDialogBuilder(this$0.requireContext(), 0);
                        View inflate = LayoutInflater.from(this$0.requireContext()).inflate(R.layout.dialog_progress, null);
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                        // Not cancelable, so the user cannot close it while the task runs; it is
                        // closed through the fragment, for example by dismissSendDialog in
                        // NewPostApprovalCoroutine.
                        progressBuilder.setCancelable(false);
                        progressBuilder.setView(inflate);
                        (this$0.sendDialog = progressBuilder.create()).show();
                        FragmentNewPostBinding settingsBinding7 = this$0.binding;
                        Intrinsics.checkNotNull(settingsBinding7);
                        // The text is read here on the main thread before launching, because the
                        // task runs on the IO dispatcher and must not touch views.
                        String postText = String.valueOf(((TextInputEditText) settingsBinding7.msgEditor).getText());
                        // Launched in the view lifecycle scope, so the task is cancelled if the
                        // fragment's view is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new CheckDuplicateTextTask(this$0, postText, context).run(continuation));
                        return;
                    }
                    // No display name chosen yet: ask for one before posting
                    MaterialAlertDialogBuilder nameBuilder = new MaterialAlertDialogBuilder(this$0.requireContext(), 0);
                    EditText nameInput = new EditText(this$0.getActivity());
                    // Input type 1 is TYPE_CLASS_TEXT, a plain single-line text field.
                    nameInput.setInputType(1);
                    nameInput.setHint(this$0.getString(R.string.your_name));
                    nameBuilder.setView(nameInput);
                    nameBuilder.setTitle(R.string.display_name);
                    // The entered name is handled by InputDialogClickListener with code 1; Cancel
                    // goes to DialogDismissListener.
                    nameBuilder.setPositiveButton(R.string.dialog_done, new InputDialogClickListener(nameInput, this$0, 1));
                    nameBuilder.setNegativeButton(R.string.dialog_cancel, new DialogDismissListener(11));
                    nameBuilder.create().show();
                    // Focus is requested after show so the field is ready for typing.
                    nameInput.requestFocus();
                    return;
                }
                return;
            default:
                int i5 = NewPostFragment.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.launcher.launch("image/*");
                return;
        }
    }
}

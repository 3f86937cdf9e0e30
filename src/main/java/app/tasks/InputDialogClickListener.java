/*
 * Handles the click on a dialog with one text field for one of two owners, selected by kind. With
 * kind 0 the owner is the home activity, and non-blank text goes to its feedback email sender.
 * With any other kind the owner is the new-post fragment: non-blank text is saved through
 * RemoteConfig.saveDraft, and then the fragment's send button is clicked programmatically. Blank
 * input, meaning empty text or only characters at or below space, returns without calling dismiss.
 * Otherwise the dialog is dismissed, even when the action threw and the exception was caught.
 */
package app.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.frg.NewPostFragment;

import com.garvolor.mersal.databinding.FragmentNewPostBinding;
import config.RemoteConfig;
import kotlin.jvm.internal.Intrinsics;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the home-activity branch and every other value the fragment branch; owner must
     * match, because the cast runs before any try and throws ClassCastException on a mismatch.
     */
    public final int kind;
    public final EditText input;
    public final Object owner;

    public InputDialogClickListener(EditText editText, Object owner, int i) {
        this.kind = i;
        this.input = editText;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object owner = this.owner;
        EditText editText = this.input;
        switch (kind) {
            case 0: {
                HomeActivity homeActivity = (HomeActivity) owner;
                int defaultMode = HomeActivity.defaultMode;
                Intrinsics.checkNotNullParameter(editText, "$input");
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                try {
                    String text = editText.getText().toString();
                    // Empty text returns at once, before the trimming scan.
                    if (text.length() == 0 || text.length() == 0) {
                        return;
                    }
                    // Trim leading and trailing whitespace to reject blank input
                    int end = text.length() - 1;
                    int start = 0;
                    boolean foundStart = false;
                    while (start <= end) {
                        // Characters with code 32 or less count as whitespace; start advances past
                        // leading ones, and then end moves back past trailing ones. For "  hi "
                        // start becomes 2 and end 3, leaving "hi"; for "   " start passes end and
                        // the trimmed length is 0.
                        boolean isSpace = Intrinsics.compare(text.charAt(!foundStart ? start : end), 32) <= 0;
                        if (!foundStart) {
                            if (!isSpace) {
                                foundStart = true;
                            } else {
                                start++;
                            }
                        } else if (!isSpace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    if (text.subSequence(start, end + 1).toString().length() == 0) {
                        return;
                    }
                    // The original untrimmed text is sent; trimming only decides whether anything
                    // is sent.
                    homeActivity.sendFeedbackEmail(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after sending or after a caught exception; the blank-input returns skip
                // it.
                dialogInterface.dismiss();
                return;
            }
            default: {
                NewPostFragment newPostFragment = (NewPostFragment) owner;
                int requestCode = NewPostFragment.NONE;
                Intrinsics.checkNotNullParameter(editText, "$input");
                Intrinsics.checkNotNullParameter(newPostFragment, "this$0");
                // Unlike kind 0, the text is read outside the try, so a failure here propagates to
                // the caller.
                String text = editText.getText().toString();
                try {
                    if (text.length() == 0 || text.length() == 0) {
                        return;
                    }
                    // Trim leading and trailing whitespace to reject blank input
                    int end = text.length() - 1;
                    int start = 0;
                    boolean foundStart = false;
                    while (start <= end) {
                        boolean isSpace = Intrinsics.compare(text.charAt(!foundStart ? start : end), 32) <= 0;
                        if (!foundStart) {
                            if (!isSpace) {
                                foundStart = true;
                            } else {
                                start++;
                            }
                        } else if (!isSpace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    if (text.subSequence(start, end + 1).toString().length() == 0) {
                        return;
                    }
                    Context context = newPostFragment.getContext();
                    // If the fragment has no context, saving and sending are skipped, but the
                    // dialog is still dismissed.
                    if (context != null) {
                        RemoteConfig.saveDraft(context, text);
                        FragmentNewPostBinding fragmentNewPostBinding = newPostFragment.binding;
                        // A null binding fails this check inside the try; the exception is
                        // swallowed and the dialog is dismissed without sending.
                        Intrinsics.checkNotNull(fragmentNewPostBinding);
                        ((MaterialButton) fragmentNewPostBinding.sendPostBtn).performClick();
                    }
                } catch (Exception ignored) {
                }
                dialogInterface.dismiss();
                return;
            }
        }
    }
}

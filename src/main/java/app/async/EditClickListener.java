/*
 * Handles clicks from the edit screen's buttons, choosing the action by the integer code given at
 * construction. Code 0 undoes through the view model, 3 redoes by re-applying the top redo entry,
 * 2 opens the decorate dialog with the editor text, 4 forwards to the format button, 5 finishes
 * editing, 6 removes the attached image and 7 opens the image picker. Each branch reads the
 * fragment's current binding at click time, so these clicks assume the view still exists.
 */
package app.async;

import android.text.Editable;
import android.view.View;

import com.bumptech.glide.Glide;
import androidx.navigation.fragment.NavHostFragment;
import com.bumptech.glide.RequestManager;
import com.garvolor.mersal.frg.EditFragment;
import com.garvolor.mersal.data.DrawStyle;
import ads.AdHelper;
import app.core.EditorViewModel;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.garvolor.mersal.databinding.EditBinding;

public final class EditClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 9 goes to the default branch.
     */
    public final int which;
    public final EditFragment fragment;

    public EditClickListener(EditFragment editFragment, int i) {
        this.which = i;
        this.fragment = editFragment;
    }

    /**
     * Branches 1, 8, 9 and the default run only through AdHelper.showAd, and each passes its own
     * code to AdClosedAction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        EditFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                int i2 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Any exception from undo is swallowed, and the click then has no effect.
                try {
                    this$0.getViewModel().undo();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                int i3 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity activity = this$0.getActivity();
                // getActivity is null once the fragment is detached; the click is then ignored and
                // no ad is requested.
                if (activity != null) {
                    AdHelper.showAd(activity, new AdClosedAction(this$0, activity, 4));
                    return;
                }
                return;
            case 2:
                int i4 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                EditBinding editBinding = this$0.binding;
                Intrinsics.checkNotNull(editBinding);
                Editable text = editBinding.msgEditor.getText();
                if (text != null) {
                    CharSequence sequence = StringsKt.trim(text);
                    // Navigation happens only when the text has something besides whitespace; for
                    // example "   " trims to length 0 and nothing happens, while the text passed
                    // on is the untrimmed editor content.
                    if (sequence != null && sequence.length() > 0) {
                        EditBinding editBinding1 = this$0.binding;
                        Intrinsics.checkNotNull(editBinding1);
                        String text_str = String.valueOf(editBinding1.msgEditor.getText());
                        ActionEditFragmentToDecorateMessageDialog action = new ActionEditFragmentToDecorateMessageDialog(text_str);
                        try {
                            // Navigation exceptions are printed and otherwise ignored, leaving the
                            // user on the editor.
                            NavHostFragment.findNavController(this$0).navigate(action);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 3:
                int i5 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    EditorViewModel viewModel = this$0.getViewModel();
                    // The entry is popped before applyEdit runs, so it leaves the redo stack even
                    // if applying it throws; a null entry is skipped and any exception ends the
                    // click silently.
                    DrawStyle opStyle = (DrawStyle) viewModel.getRedoStack().pop();
                    if (opStyle != null) {
                        viewModel.applyEdit(opStyle);
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 4:
                int i6 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                EditBinding editBinding2 = this$0.binding;
                Intrinsics.checkNotNull(editBinding2);
                // performClick runs whatever listener the format button has, so this control
                // shares that button's behaviour.
                editBinding2.textFormatButton.performClick();
                return;
            case 5:
                int i7 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finishEditing();
                return;
            case 6:
                int i8 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The URI is dropped first, then Glide's clear cancels any pending load into the
                // view and releases its image, and visibility 8 (GONE) removes the container from
                // the layout.
                this$0.imageUri = null;
                RequestManager requestManager = Glide.with(this$0);
                EditBinding editBinding3 = this$0.binding;
                Intrinsics.checkNotNull(editBinding3);
                requestManager.clear(editBinding3.imageView);
                EditBinding editBinding4 = this$0.binding;
                Intrinsics.checkNotNull(editBinding4);
                editBinding4.imageContainer.setVisibility(8);
                return;
            case 7:
                int i9 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.pickImageLauncher.launch("image/*");
                return;
            case 8:
                int i10 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity activity2 = this$0.getActivity();
                if (activity2 != null) {
                    AdHelper.showAd(activity2, new AdClosedAction(this$0, activity2, 0));
                    return;
                }
                return;
            case 9:
                int i11 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity activity3 = this$0.getActivity();
                if (activity3 != null) {
                    AdHelper.showAd(activity3, new AdClosedAction(this$0, activity3, 1));
                    return;
                }
                return;
            default:
                int i12 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity activity4 = this$0.getActivity();
                if (activity4 != null) {
                    AdHelper.showAd(activity4, new AdClosedAction(this$0, activity4, 3));
                    return;
                }
                return;
        }
    }
}

/*
 * Dialog button handler shared by many screens, where action alone decides what a press does.
 * Actions 0 and 11 cancel the dialog, 1 to 10 dismiss it, and any other value leaves it untouched.
 */
package app.tasks;

import android.content.DialogInterface;

import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.activities.MessagesFragment;
import com.garvolor.mersal.frg.BaseFragment;
import com.garvolor.mersal.frg.DrawFragment;
import com.garvolor.mersal.frg.EditFragment;
import com.garvolor.mersal.frg.NewEditFragment;
import com.garvolor.mersal.frg.NewPostFragment;
import com.garvolor.mersal.frg.PostsSettingsFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector fixed at construction; the same instance behaves the same way on every
     * press.
     */
    public final int action;

    public DialogDismissListener(int n) {
        this.action = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.action) {
            // Values above 11 or below 0 return without cancelling or dismissing the dialog.
            default: {
                int index = PostsSettingsFragment.DEFAULT_INDEX;
                return;
            }
            case 11: {
                int none = NewPostFragment.NONE;
                // cancel, unlike dismiss, also runs the dialog's cancel listener, if one is set.
                dialogInterface.cancel();
                return;
            }
            case 10: {
                int flags = NewEditFragment.DEFAULT_FLAGS;
                dialogInterface.dismiss();
                return;
            }
            case 9: {
                int position = EditFragment.DEFAULT_POSITION;
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                int value = DrawFragment.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                int value = DrawFragment.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int value = DrawFragment.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                int value = DrawFragment.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                int index = BaseFragment.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                int index = MessagesFragment.DEFAULT_SUB_CAT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int mode = HomeActivity.defaultMode;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int mode = HomeActivity.defaultMode;
                dialogInterface.dismiss();
                return;
            }
            // Case 0 has no body and falls through to the cancel after the switch.
            case 0: 
        }
        int mode = HomeActivity.defaultMode;
        dialogInterface.cancel();
    }
}

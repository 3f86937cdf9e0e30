package app.async;

import android.content.DialogInterface;

import com.garvolor.mersal.frg.EditFragment;
import app.activity.BackCallback;
import app.activity.BaseActivity;
import app.ads.AdHelper;
import app.fragments.FragmentHost;
import app.runtime.Checks;

/**
 * Button handler for the edit screen's dialog: 0 dismisses and runs an ad-gated action, any other
 * value cancels and leaves the screen.
 */
public final class EditDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final EditFragment fragment;

    public EditDialogClickListener(EditFragment editFragment, int i) {
        this.which = i;
        this.fragment = editFragment;
    }

    /**
     * Both branches close the dialog before acting, so it is gone even when the following step
     * throws.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.which;
        EditFragment this$0 = this.fragment;
        switch (i2) {
            case 0:
                int i3 = EditFragment.EDIT_INDEX;
                Checks.checkParameter(this$0, "this$0");
                dialog.dismiss();
                try {
                    FragmentHost activity = this$0.getActivity();
                    if (activity != null) {
                        // The edit action runs as the completion task of AdHelper.showAd; without
                        // an activity nothing runs.
                        AdHelper.showAd(activity, new EditActionTask(this$0, activity, 2));
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                int i4 = EditFragment.EDIT_INDEX;
                Checks.checkParameter(this$0, "this$0");
                dialog.cancel();
                try {
                    // With no back callback set, the dialog closes and the screen stays.
                    BackCallback callback = this$0.backPressCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                        BackCallback callback2 = this$0.backPressCallback;
                        if (callback2 != null) {
                            callback2.remove();
                            BaseActivity activity2 = this$0.getActivity();
                            if (activity2 != null) {
                                // The callback is disabled and removed first, so this back press
                                // goes to the activity and is not caught again by the same
                                // callback.
                                activity2.onBackPressed();
                                return;
                            }
                            return;
                        }
                        Checks.throwUninitialized("callback");
                        throw null;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}

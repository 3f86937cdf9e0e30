/*
 * Handles the two buttons of an edit-screen dialog, chosen by the code given at construction. Code
 * 0 dismisses the dialog and shows an ad, handing AdClosedAction code 2; any other code cancels
 * the dialog and leaves the screen by disabling and removing the fragment's back-press callback,
 * then asking the activity to go back. Both branches close the dialog before any step that can
 * fail and swallow exceptions after that.
 */
package app.async;

import android.content.DialogInterface;

import com.garvolor.mersal.frg.EditFragment;
import androidx.activity.OnBackPressedCallback;
import ads.AdHelper;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final EditFragment fragment;

    public EditDialogClickListener(EditFragment editFragment, int i) {
        this.which = i;
        this.fragment = editFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.which;
        EditFragment this$0 = this.fragment;
        switch (i2) {
            case 0:
                int i3 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Dismissed first so the dialog closes even if the ad step throws.
                dialog.dismiss();
                try {
                    FragmentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        AdHelper.showAd(activity, new AdClosedAction(this$0, activity, 2));
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                int i4 = EditFragment.EDIT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialog.cancel();
                try {
                    // The callback has to be disabled and removed before onBackPressed; while it
                    // is still registered and enabled, the dispatcher would hand the back press to
                    // it again instead of letting the activity go back.
                    OnBackPressedCallback callback = this$0.callback;
                    if (callback != null) {
                        callback.setEnabled(false);
                        OnBackPressedCallback callback2 = this$0.callback;
                        if (callback2 != null) {
                            callback2.remove();
                            FragmentActivity activity2 = this$0.getActivity();
                            if (activity2 != null) {
                                activity2.onBackPressed();
                                return;
                            }
                            return;
                        }
                        // Reached only if the field reads null on the second read after being
                        // non-null on the first; the uninitialized-property exception raised here
                        // is caught by the catch below.
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    // With no callback set there is nothing to remove, and the click ends without
                    // navigating back.
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}

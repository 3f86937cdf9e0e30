/*
 * Handles the two buttons of a dialog on the new-edit screen, chosen by the int given at
 * construction. Code 0 dismisses the dialog and shows an ad whose close listener carries on with
 * code 0 for the same fragment. Any other code cancels the dialog, removes the fragment's
 * back-press callback and sends the back press to the activity, so the screen is left.
 */
package app.async;

import android.content.DialogInterface;

import com.garvolor.mersal.frg.NewEditFragment;

import ads.AdHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.internal.Intrinsics;

public final class NewEditDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final NewEditFragment fragment;

    public NewEditDialogClickListener(NewEditFragment newEditFragment, int type) {
        this.action = type;
        this.fragment = newEditFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = action;
        NewEditFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                int i4 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();
                // Any exception while showing the ad is swallowed; the dialog is already dismissed
                // by then.
                try {
                    FragmentActivity hostActivity = fragment.getActivity();
                    // With no attached activity the ad is skipped and nothing else happens.
                    if (hostActivity != null) {
                        AdHelper.showAd(hostActivity, new NewEditAdClosedListener(fragment, hostActivity, 0));
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                int i5 = NewEditFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.cancel();
                try {
                    OnBackPressedCallback onBackPressedCallback = fragment.callback;
                    if (onBackPressedCallback != null) {
                        // Disabled and removed first, so the activity's onBackPressed is not
                        // routed back into this fragment's callback and the screen actually
                        // closes.
                        onBackPressedCallback.setEnabled(false);
                        OnBackPressedCallback onBackPressedCallback2 = fragment.callback;
                        if (onBackPressedCallback2 != null) {
                            onBackPressedCallback2.remove();
                            FragmentActivity hostActivity2 = fragment.getActivity();
                            if (hostActivity2 != null) {
                                hostActivity2.onBackPressed();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}

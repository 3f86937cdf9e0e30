/*
 * Click handler for the draw screen's dialogs, with two behaviours chosen by variant. Variant 0
 * cancels the dialog and leaves the screen; any other value resets the brush size and dismisses
 * the dialog.
 */
package app.async;

import android.content.DialogInterface;

import app.activity.ComponentActivity;
import app.activity.OnBackPressedCallback;
import app.runtime.Checks;

import com.garvolor.mersal.frg.DrawFragment;

public final class DrawDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final DrawFragment fragment;

    public DrawDialogClickListener(DrawFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dIalog, int witch) {
        int variant = this.variant;
        DrawFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                int classInit = DrawFragment.CLASS_INIT;
                Checks.checkNotNullParameter(fragment, "this$0");
                // The dialog is cancelled first, so it closes even when leaving the screen fails
                // below.
                dIalog.cancel();
                try {
                    OnBackPressedCallback callback = fragment.callback;
                    if (callback != null) {
                        // The fragment's back callback is disabled and removed before the activity
                        // is asked to go back; otherwise that back press would reach the same
                        // callback again instead of leaving the screen.
                        callback.setEnabled(false);
                        OnBackPressedCallback callback2 = fragment.callback;
                        if (callback2 == null) {
                            Checks.throwUninitializedProperty("callback");
                            throw null;
                        }
                        callback2.remove();
                        ComponentActivity activity = fragment.getActivity();
                        // Without an attached activity the callback is still removed, but the
                        // screen stays.
                        if (activity != null) {
                            activity.onBackPressed();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                int classInit2 = DrawFragment.CLASS_INIT;
                Checks.checkNotNullParameter(fragment, "this$0");
                // The brush size is set to the fixed value 22 whatever its current value.
                fragment.getDrawingView().setBrushSize(22.0f);
                dIalog.dismiss();
                return;
        }
    }
}

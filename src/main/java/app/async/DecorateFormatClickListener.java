package app.async;

import android.view.View;

import androidx.lifecycle.p1_2;
import app.navigation.BackStackEntry;
import app.support.Checks;
import com.garvolor.mersal.frg.DecorateMessageDialog;

/**
 * Click handler on the decorate dialog; action picks the branch.
 */
public final class DecorateFormatClickListener implements View.OnClickListener {
    /**
     * Every value of action hands back the received message unchanged and dismisses.
     */
    public final int action;
  public final DecorateMessageDialog dialog;

    public DecorateFormatClickListener(DecorateMessageDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        int i = action;
        DecorateMessageDialog decorateMessageDialog = dialog;
        switch (i) {
            case 0:
                int i2 = DecorateMessageDialog.DEFAULT_STYLE;
                Checks.checkNotNullParameter(decorateMessageDialog, "this$0");
                BackStackEntry currentBackStackEntry = com.bumptech.glide.c_2.z(decorateMessageDialog).getBackStackEntry();
                // With no back-stack entry or saved state handle, nothing is handed back but the
                // dialog still closes.
                if (currentBackStackEntry != null) {
                    p1_2 savedStateHandle = currentBackStackEntry.savedStateHandle();
                    if (savedStateHandle != null) {
                        // The value comes from the dialog's args, so it is the message as
                        // received, possibly null.
                        savedStateHandle.c(((DecorateMessageDialogArgs) decorateMessageDialog.viewModel.getValue()).message, "format");
                    }
                }
                decorateMessageDialog.dismissWith(false, false);
                return;
            default:
                int i3 = DecorateMessageDialog.DEFAULT_STYLE;
                Checks.checkNotNullParameter(decorateMessageDialog, "this$0");
                BackStackEntry currentBackStackEntry2 = com.bumptech.glide.c_2.z(decorateMessageDialog).getBackStackEntry();
                if (currentBackStackEntry2 != null) {
                    p1_2 savedStateHandle2 = currentBackStackEntry2.savedStateHandle();
                    if (savedStateHandle2 != null) {
                        savedStateHandle2.c(((DecorateMessageDialogArgs) decorateMessageDialog.viewModel.getValue()).message, "format");
                    }
                }
                decorateMessageDialog.dismissWith(false, false);
                return;
        }
    }
}

/*
 * Click handler that hands the decorate dialog's message back to the screen under it and then
 * closes the dialog. It reads the message from the dialog's DecorateMessageDialogArgs and stores
 * it in the previous back stack entry's SavedStateHandle under the key "format", where the opening
 * screen can observe it. Every action value runs exactly the same steps.
 */
package app.async;

import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.frg.DecorateMessageDialog;

public final class DecorateFormatClickListener implements View.OnClickListener {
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
                Intrinsics.checkNotNullParameter(decorateMessageDialog, "this$0");
                // The previous entry, not the current one, belongs to the screen that opened the
                // dialog. If the dialog has no entry beneath it, nothing is written.
                NavBackStackEntry currentBackStackEntry = androidx.navigation.fragment.NavHostFragment.findNavController(decorateMessageDialog).getPreviousBackStackEntry();
                if (currentBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // The stored value may be null, because the args allow a null message.
                        savedStateHandle.set("format", ((DecorateMessageDialogArgs) decorateMessageDialog.viewModel.getValue()).message);
                    }
                }
                // The dialog is dismissed whether or not a value was stored.
                decorateMessageDialog.dismiss();
                return;
            default:
                int i3 = DecorateMessageDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(decorateMessageDialog, "this$0");
                NavBackStackEntry currentBackStackEntry2 = androidx.navigation.fragment.NavHostFragment.findNavController(decorateMessageDialog).getPreviousBackStackEntry();
                if (currentBackStackEntry2 != null) {
                    SavedStateHandle savedStateHandle2 = currentBackStackEntry2.getSavedStateHandle();
                    if (savedStateHandle2 != null) {
                        savedStateHandle2.set("format", ((DecorateMessageDialogArgs) decorateMessageDialog.viewModel.getValue()).message);
                    }
                }
                decorateMessageDialog.dismiss();
                return;
        }
    }
}

/*
 * Item click handler for the decorate dialog's list of formats. It stores the tapped entry of the
 * dialog's formats list in the previous back stack entry's SavedStateHandle under "format", then
 * dismisses the dialog. Any exception is printed and swallowed, including an uninitialized formats
 * list or an index outside it, and in that case the dismiss call is skipped and the dialog stays
 * open.
 */
package app.async;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.frg.DecorateMessageDialog;

import java.util.ArrayList;

public final class DecorateFormatItemClickListener implements AdapterView.OnItemClickListener {

    public final DecorateMessageDialog dialog;

    public DecorateFormatItemClickListener(DecorateMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = DecorateMessageDialog.DEFAULT_STYLE;
        DecorateMessageDialog decorateMessageDialog = dialog;
        Intrinsics.checkNotNullParameter(decorateMessageDialog, "this$0");
        try {
            NavBackStackEntry currentBackStackEntry = androidx.navigation.fragment.NavHostFragment.findNavController(decorateMessageDialog).getPreviousBackStackEntry();
            if (currentBackStackEntry != null) {
                SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    ArrayList<String> arrayList = decorateMessageDialog.formats;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("formats");
                        throw null;
                    }
                    // The adapter position i indexes formats directly, so the rows shown must be
                    // in the same order as that list.
                    savedStateHandle.set("format", arrayList.get(i));
                }
            }
            decorateMessageDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

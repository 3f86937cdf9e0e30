package app.async;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.p1_2;
import app.navigation.BackStackEntry;
import app.support.Checks;
import com.garvolor.mersal.frg.DecorateMessageDialog;

import java.util.ArrayList;

/**
 * Row-click handler for the format list; the clicked row index selects the format string.
 */
public final class DecorateFormatItemClickListener implements AdapterView.OnItemClickListener {

    public final DecorateMessageDialog dialog;

    public DecorateFormatItemClickListener(DecorateMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = DecorateMessageDialog.DEFAULT_STYLE;
        DecorateMessageDialog decorateMessageDialog = dialog;
        Checks.checkNotNullParameter(decorateMessageDialog, "this$0");
        try {
            BackStackEntry currentBackStackEntry = com.bumptech.glide.c_2.z(decorateMessageDialog).getBackStackEntry();
            if (currentBackStackEntry != null) {
                p1_2 savedStateHandle = currentBackStackEntry.savedStateHandle();
                if (savedStateHandle != null) {
                    ArrayList<String> arrayList = decorateMessageDialog.formats;
                    // formats must be set before any row is clicked.
                    if (arrayList == null) {
                        Checks.throwUninitialized("formats");
                        throw null;
                    }
                    // i is the row position, so formats must match the rows shown: row 2 sends
                    // formats.get(2).
                    savedStateHandle.c(arrayList.get(i), "format");
                }
            }
            decorateMessageDialog.dismissWith(false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

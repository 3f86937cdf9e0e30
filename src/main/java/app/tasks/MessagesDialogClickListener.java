/*
 * Handles a choice in one of the MessagesFragment dialogs. Action 0 resets the stored font size to
 * 22 and refreshes the visible rows. Any other action takes the pressed index as a sort choice and
 * passes the built sort option on. Both branches end by dismissing the dialog.
 */
package app.tasks;

import android.content.Context;
import android.content.DialogInterface;

import app.core.SortViewState;
import com.garvolor.mersal.activities.MessagesFragment;
import common.RemoteConfig;
import sorting.SortOption;

public final class MessagesDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MessagesFragment fragment;

    public MessagesDialogClickListener(MessagesFragment messagesFragment, int n) {
        this.action = n;
        this.fragment = messagesFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = this.action;
        MessagesFragment messagesFragment = this.fragment;
        switch (n2) {
            default: {
                int index = MessagesFragment.DEFAULT_SUB_CAT_INDEX;
                r8.a1_2.r(messagesFragment, "this$0");
                // n is the pressed item index; it is saved on the fragment and written into
                // sortOption one-based.
                messagesFragment.sortIndex = n;
                SortOption sortOption = ((SortViewState) messagesFragment.bookmarkViewModel.getValue()).sortOption;
                // Example: picking the first item (n = 0) gives index 1; the third (n = 2) gives
                // 3.
                sortOption.index = n + 1;
                com.bumptech.glide.c_2.d(sortOption.build());
                dialogInterface.dismiss();
                return;
            }
            case 0: 
        }
        int index = MessagesFragment.DEFAULT_SUB_CAT_INDEX;
        r8.a1_2.r(messagesFragment, "this$0");
        Context context = messagesFragment.o();
        // When o() yields null the font size is not stored, but the refresh below still runs.
        if (context != null) {
            RemoteConfig.setFontSize(context, 22.0f);
        }
        // A failed refresh is printed and the dialog is still dismissed.
        try {
            messagesFragment.getLayoutManager();
            int first = messagesFragment.getLayoutManager().M0();
            int last = messagesFragment.getLayoutManager().N0();
            messagesFragment.mAdapter.notifyItemRangeChanged(first, last);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        dialogInterface.dismiss();
    }
}

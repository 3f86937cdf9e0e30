/*
 * Reacts to an item chosen in a dialog. Kind 0 maps the choice to an AppCompat night mode, saves
 * it under NIGHT_MODE in the given SharedPreferences and applies it app-wide. Any other kind sets
 * the base fragment's font size to 22 and rebinds the visible list rows.
 */
package app.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import com.garvolor.mersal.frg.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.activities.CatsFragment;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogChoiceListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int choice) {
        int mode;
        int kindValue = this.kind;
        Object obj = this.target;
        switch (kindValue) {
            case 0:
                SharedPreferences sharedPreferences = (SharedPreferences) obj;
                int i2 = CatsFragment.DEFAULT_TAB;
                // The mapping is choice 0 to 2 (MODE_NIGHT_YES), 1 to 1 (MODE_NIGHT_NO), 2 to -1
                // (MODE_NIGHT_FOLLOW_SYSTEM), and any other index to 1. Choices 0 and 1 also write
                // synchronously with commit before the shared apply.
                if (choice == 0) {
                    mode = 2;
                    sharedPreferences.edit().putInt("NIGHT_MODE", 2).commit();
                } else if (choice == 1) {
                    mode = 1;
                    sharedPreferences.edit().putInt("NIGHT_MODE", 1).commit();
                } else if (choice == 2) {
                    mode = -1;
                } else {
                    mode = 1;
                }
                // The preference is saved and the dialog dismissed before setDefaultNightMode,
                // which can recreate running activities.
                sharedPreferences.edit().putInt("NIGHT_MODE", mode).apply();
                dialogInterface.dismiss();
                AppCompatDelegate.setDefaultNightMode(mode);
                return;
            default:
                BaseFragment baseFragment = (BaseFragment) obj;
                int i3 = BaseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Context context = baseFragment.getContext();
                if (context != null) {
                    config.RemoteConfig.setFontSize(context, 22.0f);
                }
                // Rows are rebound from the first visible position for (last - first + 5) items;
                // e.g. first 3 and last 7 give count 9, positions 3 to 11. A null layout manager
                // or holder is caught and printed, and the dialog still closes.
                try {
                    baseFragment.getLayoutManager();
                    int firstVisible = baseFragment.getLayoutManager().findFirstVisibleItemPosition();
                    int lastVisible = baseFragment.getLayoutManager().findLastVisibleItemPosition();
                    baseFragment.dataHolder.notifyItemRangeChanged(firstVisible, (lastVisible - firstVisible) + 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}

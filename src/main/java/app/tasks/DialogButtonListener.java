/*
 * One DialogInterface click listener whose mode, fixed at construction, picks the action. Mode 0
 * opens the Wi-Fi settings screen, 1 asks the activity to request a missing permission, 2 launches
 * the notification permission request, and any other value shows the themed notification prompt.
 * Every mode dismisses the dialog afterwards.
 */
package app.tasks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.garvolor.mersal.activities.HomeActivity;

// ─── أزرار مربعات الحوار ──────────────────────────────────────────────────────
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int defaultMode;
    public final HomeActivity activity;

    public DialogButtonListener(HomeActivity activity, int mode) {
        defaultMode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (defaultMode) {
            case 0:
                // Starting the settings screen can throw if no activity handles the intent. The
                // error is ignored so the dialog still closes.
                try {
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                } catch (Exception unused) {
                }
                dialogInterface.dismiss();
                break;
            case 1:
                activity.requestMissingPermission();
                dialogInterface.dismiss();
                break;
            case 2:
                // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, nothing
                // is launched and the dialog just closes.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                dialogInterface.dismiss();
                break;
            default:
                activity.showNotificationPromptThemed();
                dialogInterface.dismiss();
                break;
        }
    }
}

/*
 * Runs one of several deferred UI actions for the home activity, chosen by the action code fixed
 * at construction. Codes 0 and 1 offer the rate dialog or check the notification permission,
 * dropping any exception they raise. Codes 2 to 7 show or hide the ad container or the bottom
 * navigation, and any other code resets the activity's transition state. HomeDestinationListener
 * attaches codes 2 to 7 to view animations as start or end actions, so a view becomes visible
 * before it slides in and is removed only after it slides out. Every view code needs the
 * activity's binding to be set, or the run ends with an exception.
 */
package app.tasks;

import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvolor.mersal.activities.HomeActivity;

import databinding.ActivityBinding;
import prefs.PreferenceNames;
import util.Checks;
import util.FlowUtils;

public final class HomeActionRunnable implements Runnable {
    /**
     * Selects the branch run takes; 0 to 7 have their own cases and any other value falls to the
     * default.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeActionRunnable(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        HomeActivity activity = this.activity;
        switch (action) {
            case 0: {
                int defaultMode = HomeActivity.defaultMode;
                Checks.checkNotNullParameter(activity, "this$0");
                try {
                    // The rate dialog appears only when the network is reachable and the boolean
                    // "vShouldShowRateUs" in the activity's private preferences (mode 0) is true;
                    // a missing key reads as false, so nothing is shown by default.
                    if (FlowUtils.isNetworkAvailable(activity.getApplicationContext())
                            && activity.getSharedPreferences(PreferenceNames.forContext(activity), 0).getBoolean("vShouldShowRateUs", false)) {
                        activity.showRateDialog();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 1: {
                int defaultMode = HomeActivity.defaultMode;
                Checks.checkNotNullParameter(activity, "this$0");
                try {
                    // Any exception from the permission check is discarded, so a failing check
                    // cannot crash the posted task.
                    activity.checkNotificationPermission();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 2: {
                int defaultMode = HomeActivity.defaultMode;
                Checks.checkNotNullParameter(activity, "this$0");
                ActivityBinding activityBinding = activity.binding;
                // Visibility 8 is View.GONE, so the ad container leaves the layout once its
                // slide-away animation has ended.
                if (activityBinding != null) {
                    ((RelativeLayout) activityBinding.adContainer).setVisibility(8);
                    return;
                } else {
                    // A null binding means the activity's views were never bound; the helper is
                    // called for that case, and the throw null after it ensures the branch ends
                    // with an exception either way.
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                int defaultMode = HomeActivity.defaultMode;
                Checks.checkNotNullParameter(activity, "this$0");
                ActivityBinding activityBinding2 = activity.binding;
                // Visibility 0 is View.VISIBLE; this runs as the start action, so the bottom
                // navigation is shown before it slides back to translation 0.
                if (activityBinding2 != null) {
                    ((BottomNavigationView) activityBinding2.bottomNavigation).setVisibility(0);
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                int defaultMode = HomeActivity.defaultMode;
                Checks.checkNotNullParameter(activity, "this$0");
                ActivityBinding activityBinding3 = activity.binding;
                // Hides the bottom navigation as the end action of its slide when the
                // message-decoration dialog opens.
                if (activityBinding3 != null) {
                    ((BottomNavigationView) activityBinding3.bottomNavigation).setVisibility(8);
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 5: {
                int defaultMode = HomeActivity.defaultMode;
                Checks.checkNotNullParameter(activity, "this$0");
                ActivityBinding activityBinding4 = activity.binding;
                // Same effect as code 2, used as the end action of the ad container's slide when
                // the message-decoration dialog opens.
                if (activityBinding4 != null) {
                    ((RelativeLayout) activityBinding4.adContainer).setVisibility(8);
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 6: {
                int defaultMode = HomeActivity.defaultMode;
                Checks.checkNotNullParameter(activity, "this$0");
                ActivityBinding activityBinding5 = activity.binding;
                // Same effect as code 4, used for destinations outside the main screens and the
                // decoration dialog.
                if (activityBinding5 != null) {
                    ((BottomNavigationView) activityBinding5.bottomNavigation).setVisibility(8);
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 7: {
                int defaultMode = HomeActivity.defaultMode;
                Checks.checkNotNullParameter(activity, "this$0");
                ActivityBinding activityBinding6 = activity.binding;
                // Makes the ad container visible at the start of its slide back to 0, for
                // destinations outside the main screens and the dialog.
                if (activityBinding6 != null) {
                    ((RelativeLayout) activityBinding6.adContainer).setVisibility(0);
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default:
                // HomeDestinationListener creates only codes 2 to 7, so this branch is reached
                // only through other callers that pass an out-of-range code.
                activity.transitionState = 0;
                return;
        }
    }
}

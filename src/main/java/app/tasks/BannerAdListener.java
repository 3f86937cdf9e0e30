/*
 * Receives banner ad lifecycle callbacks for the home activity and records load outcomes in the
 * Crashlytics log. Closing and opening do nothing. A load success or a load failure each writes
 * one log line, and errors from logging are printed rather than thrown.
 */
package app.tasks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.garvolor.mersal.activities.HomeActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final HomeActivity activity;

    public BannerAdListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error's string form is appended to a fixed prefix and logged as-is.
        String message = loadAdError.toString();
        Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        // Logging errors are caught here, so a Crashlytics problem cannot escape the ad callback.
        try {
            FirebaseCrashlytics.getInstance().log("Banner onAdFailedToLoad: ".concat(message));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int i = HomeActivity.defaultMode;
        this.activity.getClass();
    }

    @Override
    public final void onAdLoaded() {
        // The outer catch guards the steps that follow the logging, in case they throw.
        try {
            try {
                FirebaseCrashlytics.getInstance().log("Banner onAdLoaded");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            HomeActivity homeActivity = this.activity;
            int i = HomeActivity.defaultMode;
            homeActivity.getClass();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onAdOpened() {
    }
}

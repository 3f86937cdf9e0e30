/*
 * Routes four HomeActivity callbacks through one object that holds the activity: the consent-check
 * result, the dismissal of a guide overlay, changes of an observed Boolean, and the closing of an
 * ad. The callbacks read activity fields such as binding and googleMobileAdsConsentManager, which
 * must already be set or an uninitialized-property exception is thrown. The consent and ad
 * callbacks check connectivity before starting ads or a sync. The guide callback chains a further
 * overlay onto the favourites view, and the observer toggles a badge on the settings tab.
 */
package app.tasks;

import com.garvolor.mersal.wrk.SyncDataService;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvolor.mersal.R;
import ads.AdClosedListener;
import com.google.android.ump.FormError;
import ads.GoogleMobileAdsConsentManager;
import com.garvolor.mersal.activities.HomeActivity;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;
import androidx.lifecycle.Observer;
import com.garvolor.mersal.databinding.ActivitySplashBinding;
import kotlin.jvm.internal.Intrinsics;
import config.RemoteConfig;

import java.util.Arrays;

// ─── استدعاءات الشاشة الرئيسية ────────────────────────────────────────────────
public final class HomeActivityCallbacks implements GuideListener, AdClosedListener, Observer<Object> {

    public final HomeActivity activity;

    public HomeActivityCallbacks(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs after consent is checked. The ads SDK is initialised only when consent allows ad
     * requests and the device is online, whether or not status reports an error.
     */
    public final void onConsentStatusChecked(FormError status) {
        HomeActivity access = activity;
        Intrinsics.checkNotNullParameter(access, "this$0");

        if (status != null) {
             Intrinsics.checkNotNullExpressionValue(String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(status.getErrorCode()), status.getMessage()}, 2)), "format(format, *args)");
        }
        GoogleMobileAdsConsentManager manager = access.googleMobileAdsConsentManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        if (manager.consentInformation.canRequestAds() && RemoteConfig.isOnline(access)) {
            access.initializeMobileAdsSdk();
        }
    }

    @Override
    public final void onDismiss(View dismissed) {
        HomeActivity access = activity;
        Intrinsics.checkNotNullParameter(access, "this$0");
        try {
            String title = access.getString(R.string.help_title_fav_messages);
            String text = access.getString(R.string.help_text_fav_messages);

            ConstraintLayout layout;
            ActivitySplashBinding binding = access.binding;


            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (binding.getRoot() != null) {
                layout = (ConstraintLayout) binding.getRoot();
            } else {
                layout = (ConstraintLayout) binding.getRoot();
            }

            View catsHolder = layout.findViewById(R.id.favCatsFragment);
            
            android.content.Context context = access;

            GuideView overlay = new GuideView(context, catsHolder);
            overlay.gravity = 2;

            float density = context.getResources().getDisplayMetrics().density;

            overlay.setTitle(title);
            if (text != null) {
                overlay.setContentText(text);
            }

                        overlay.show();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean settingsVisible = ((Boolean) obj);
        HomeActivity access = activity;

        Intrinsics.checkNotNullParameter(access, "this$0");
        Intrinsics.checkNotNull(settingsVisible);
        if (settingsVisible) {
            try {
                ActivitySplashBinding binding = access.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((BottomNavigationView) binding.bottomNav).removeBadge(R.id.settingsFragment);
                access.showSettingsBadges();
            } catch (Exception unused) {
            }
        } else {
            ActivitySplashBinding binding = access.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            BadgeDrawable badge = ((BottomNavigationView) binding.bottomNav).getOrCreateBadge(R.id.settingsFragment);
            badge.setBackgroundColor(ContextCompat.getColor(access.getApplicationContext(), R.color.newTagColor));
            badge.clearNumber();
            badge.clearText();
            // areNotificationsEnabled is only consulted from API 23. On older releases, the dialog
            // path is always taken.
            if (Build.VERSION.SDK_INT >= 23 && !androidx.core.app.NotificationManagerCompat.from(access).areNotificationsEnabled()) {
                access.checkNotificationPermission();
            } else {
                access.showAskNotificationDialog2();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        HomeActivity access = activity;

        Intrinsics.checkNotNullParameter(access, "this$0");
        if (!RemoteConfig.isOnline(access)) {
            access.showNoConnectionDialog();
        } else if (RemoteConfig.isOnline(access)) {
            RemoteConfig.showToast(access, R.string.start_update, 0);
            if (!SyncDataService.isRunning) {
                Intent intent = new Intent(access, SyncDataService.class);
                intent.putExtra("UPDATE_BY_USER", true);
                // startService may throw on newer Android releases when the app is in the
                // background. The error is ignored and no sync starts.
                try {
                    access.startService(intent);
                } catch (Exception unused) {
                }
            }
        }
    }
}

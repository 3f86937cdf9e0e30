package app.tasks;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvolor.mersal.R;
import com.garvolor.mersal.ads.AdCloseListener;
import com.garvolor.mersal.ads.ConsentInfo;
import com.garvolor.mersal.ads.GoogleMobileAdsConsentManager;
import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.ui.FavHelpListener;
import com.garvolor.mersal.ui.HelpOverlay;
import com.garvolor.mersal.ui.OverlayConfig;
import com.garvolor.mersal.ui.SettingsTabListener;
import com.garvolor.mersal.databinding.ActivityBinding;
import com.garvolor.mersal.util.Checks;
import com.garvolor.mersal.util.FlowUtils;
import com.garvolor.mersal.util.RemoteConfig;
import com.garvolor.mersal.wrk.SyncDataService;

import java.util.Arrays;

// ─── استدعاءات الشاشة الرئيسية ────────────────────────────────────────────────
public final class HomeActivityCallbacks implements FavHelpListener, AdCloseListener, SettingsTabListener {

    public final HomeActivity activity;

    public HomeActivityCallbacks(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onConsentStatusChecked(ConsentInfo status) {
        HomeActivity access = activity;
        Checks.requireNotNullParameter(access, "this$0");

        if (status != null) {
             // The formatted string is only null-checked and then thrown away.
             Checks.requireNotNullExpression(String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(status.code), status.message}, 2)), "format(format, *args)");
        }
        GoogleMobileAdsConsentManager manager = access.consentManager;
        if (manager == null) {
            // A consent manager that was never assigned raises an uninitialized-property error
            // instead of failing later.
            Checks.throwUninitializedProperty("googleMobileAdsConsentManager");
            throw null;
        }
        // Mobile ads start only when consent allows ad requests and RemoteConfig.isOnline is true.
        if (manager.consentInformation.canRequestAds() && RemoteConfig.isOnline(access)) {
            access.initializeMobileAds();
        }
    }

    @Override
    public final void showFavMessagesHelp() {
        HomeActivity access = activity;
        Checks.requireNotNullParameter(access, "this$0");
        try {
            String title = access.getString(R.string.help_title_fav_messages);
            String text = access.getString(R.string.help_text_fav_messages);

            ConstraintLayout layout;
            ActivityBinding binding = access.binding;


            if (binding == null) {
                Checks.throwUninitializedProperty("binding");
                throw null;
            }
            // Both branches pick binding.root, so the layout type makes no difference here.
            if (binding.layoutType != 8) {
                layout = (ConstraintLayout) binding.root;
            } else {
                layout = (ConstraintLayout) binding.root;
            }

            View catsHolder = layout.findViewById(R.id.favCatsFragment);
            OverlayConfig config = new OverlayConfig(10);

            android.content.Context context = access;

            HelpOverlay overlay = new HelpOverlay(context, catsHolder);
            overlay.position = 1;
            overlay.gravity = 2;
            overlay.style = 1;

            // density is read but never used.
            float density = context.getResources().getDisplayMetrics().density;

            overlay.setTitle(title);
            if (text != null) {
                overlay.setContentText(text);
            }

            overlay.listener = config;
            overlay.show();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onSettingsTabChanged(Object obj) {
        Boolean settingsVisible = ((Boolean) obj);
        HomeActivity access = activity;

        Checks.requireNotNullParameter(access, "this$0");
        // A null value fails here before the Boolean is unboxed.
        Checks.requireNotNull(settingsVisible);
        if (settingsVisible) {
            try {
                ActivityBinding binding = access.binding;
                if (binding == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                ((BottomNavigationView) binding.bottomNav).b(R.id.settingsFragment);
                access.showSettingsBadge();
            } catch (Exception unused) {
            }
        } else {
            ActivityBinding binding = access.binding;
            if (binding == null) {
                Checks.throwUninitializedProperty("binding");
                throw null;
            }
            // Otherwise the settings item's badge is coloured with newTagColor before the
            // permission or notification prompt.
            BadgeDrawable badge = ((BottomNavigationView) binding.bottomNav).a(R.id.settingsFragment);
            badge.j(ContextCompat.getColor(access.getApplicationContext(), R.color.newTagColor));
            badge.k();
            badge.l();
            // On API 23 and up the permission request runs when g_2.v returns false; on older APIs
            // the notification prompt always runs.
            if (Build.VERSION.SDK_INT >= 23 && !com.google.android.gms.internal.ads.g_2.v(access)) {
                access.requestMissingPermission();
            } else {
                access.showNotificationPromptThemed();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        HomeActivity access = activity;

        Checks.requireNotNullParameter(access, "this$0");
        // With no connection only a dialog is shown. When connected, a sync starts only if
        // RemoteConfig.isOnline also allows it.
        if (!FlowUtils.isConnected(access)) {
            access.showNoConnectionDialog();
        } else if (RemoteConfig.isOnline(access)) {
            RemoteConfig.showToast(access, R.string.start_update, 0);
            // No second service is started while a sync is already running; UPDATE_BY_USER marks
            // this start as user-initiated.
            if (!SyncDataService.isRunning) {
                Intent intent = new Intent(access, SyncDataService.class);
                intent.putExtra("UPDATE_BY_USER", true);
                try {
                    access.startService(intent);
                } catch (Exception unused) {
                }
            }
        }
    }
}

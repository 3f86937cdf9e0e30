package app.tasks;

import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import admanager.AdsManagerHolder;
import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSize;
import ads.AdView;
import ads.BaseAdView;
import adsupport.AdHelper;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.google.android.gms.internal.ads.zzcdv;
import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.HomeActivity;
import coroutines.DispatcherHolder;
import databinding.ActivityBinding;
import lifecycles.LifecycleScopes;
import mainthread.MainDispatcherHolder;
import scheduler.Dispatchers;
import settings.RemoteConfig;
import stdlib.Checks;

/**
 * Builds the home screen's adaptive banner, starts its load on the activity's lifecycle scope, and
 * resets the full-screen ad counters from remote config.
 */
public final class BannerAdSetup {
    public final HomeActivity activity;

    public BannerAdSetup(HomeActivity activity) {
        this.activity = activity;
    }

    public final void setupBanner() {
        int mode = HomeActivity.defaultMode;
        HomeActivity activity = this.activity;
        activity.getClass();
        // A new AdView is made and stored on the activity on every call, so calling this twice
        // leaves the earlier view in the container.
        AdView newAdView = new AdView(activity);
        activity.adView = newAdView;
        ActivityBinding activityBinding = activity.binding;
        if (activityBinding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = (RelativeLayout) activityBinding.adContainer;
        relativeLayout.addView(newAdView);
        BaseAdView adView = activity.adView;
        if (adView == null) {
            Checks.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        // The ad unit id must be set before the first load is requested.
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id33));
        AdRequest mAdRequest = new AdRequest(new AdRequestBuilder());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        ActivityBinding activityBinding2 = activity.binding;
        if (activityBinding2 == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout adContainer = (RelativeLayout) activityBinding2.adContainer;
        // Container width in dp; before layout the screen width is used instead
        float width = adContainer.getWidth();
        // A zero width means the container has not been laid out yet.
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        AdSize defaultSize = AdSize.i;
        // Width is turned from pixels to dp; for example 1080 px at density 3.0 gives 360 dp.
        AdSize adSize = zzcdv.zzc(activity, (int) (width / density), 50, 0);
        adSize.d = true;
        BaseAdView adView2 = activity.adView;
        if (adView2 == null) {
            Checks.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        adView2.setAdSize(adSize);
        BaseAdView adView3 = activity.adView;
        if (adView3 == null) {
            Checks.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        adView3.setAdListener(new BannerAdListener(activity));
        try {
            LifecycleCoroutineScope scope = LifecycleScopes.getLifecycleScope(activity);
            Dispatchers dispatchers = DispatcherHolder.DEFAULT;
            // The load runs on the main dispatcher, and any failure to launch it is only printed,
            // so the banner stays empty.
            com.bumptech.glide.d_2.H(scope, MainDispatcherHolder.dispatcher, 0, new BannerLoadCoroutine(activity, mAdRequest, null), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdsManagerHolder adsManagerHolder = AdHelper.holder;
        // Remote values fall back to 5 and 2 when the keys are absent.
        AdHelper.fullAdsMax = RemoteConfig.getLong(activity, "full_ads_max", 5L);
        AdHelper.fullAdsLoad = RemoteConfig.getLong(activity, "full_ads_load", 2L);
        AdHelper.fullAdsMode = 2;
        // Clears the busy flag so the next full-screen ad request is not blocked.
        AdHelper.fullAdsBusy.getAndSet(false);
    }
}

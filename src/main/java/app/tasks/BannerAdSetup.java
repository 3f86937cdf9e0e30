/*
 * Builds and starts the home screen banner after the ads SDK reports that initialization is
 * complete, then seeds the shared full-screen ad settings. onInitializationComplete creates an
 * AdView, stores it in the activity's mAdView and adds it to the adsPanel container. It sets the
 * unit ID from resources, sizes the view as an anchored adaptive banner, attaches a
 * BannerAdListener and launches BannerLoadCoroutine on the main dispatcher to load it. The
 * activity's binding must be set before this runs, or an uninitialized-property exception is
 * thrown.
 */
package app.tasks;

import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import ads.AdHelper;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.HomeActivity;
import com.garvolor.mersal.databinding.ActivitySplashBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import settings.RemoteConfig;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdSetup implements OnInitializationCompleteListener {
    public final HomeActivity activity;

    public BannerAdSetup(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int mode = HomeActivity.defaultMode;
        HomeActivity activity = this.activity;
        activity.getClass();
        AdView newAdView = new AdView(activity);
        // The view is stored on the activity first, because later steps and BannerLoadCoroutine
        // read it back from mAdView.
        activity.mAdView = newAdView;
        ActivitySplashBinding activityBinding = activity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = (RelativeLayout) activityBinding.adsPanel;
        relativeLayout.addView(newAdView);
        BaseAdView adView = activity.mAdView;
        if (adView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id33));
        AdRequest mAdRequest = new AdRequest.Builder().build();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display metrics supply the density used for the dp conversion and the screen width
        // used as a fallback.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        ActivitySplashBinding activityBinding2 = activity.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout adContainer = (RelativeLayout) activityBinding2.adsPanel;
        // Container width in dp; before layout the screen width is used instead
        float width = adContainer.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        AdSize defaultSize = AdSize.BANNER;
        // The pixel width is divided by density to get dp, and the cast truncates: 1080 px at
        // density 2.75 gives 392.7, which becomes 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density));
        BaseAdView adView2 = activity.mAdView;
        if (adView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        adView2.setAdSize(adSize);
        BaseAdView adView3 = activity.mAdView;
        if (adView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        adView3.setAdListener(new BannerAdListener(activity));
        // If launching the load fails, the error is printed and the full-screen ad settings below
        // are still applied.
        try {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            // The load runs in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed first.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BannerLoadCoroutine(activity, mAdRequest, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The remote values set the full-screen ad limits, with 5 and 2 passed as the defaults.
        AdHelper.fullAdsMax = RemoteConfig.getLong(activity, "full_ads_max", 5L);
        AdHelper.fullAdsLoad = RemoteConfig.getLong(activity, "full_ads_load", 2L);
        AdHelper.fullAdsMode = 2;
        // Clears the shared busy flag after the settings above have been written.
        AdHelper.fullAdsBusy.getAndSet(false);
    }
}

/*
 * Reacts to each navigation destination change in the home activity by logging a Firebase
 * screen_view event and then animating the bottom navigation bar and the ad container.
 * Destinations fall into three groups: the five main screens bring the navigation bar in and slide
 * the ad container away, the message-decoration dialog slides both away, and every other
 * destination slides the navigation bar away and brings the ad container in. Visibility changes
 * are passed to HomeActionRunnable as animation start or end actions rather than applied at once.
 * The banner ad is resumed for the first two groups and paused for the third. The activity's
 * binding must be set, or the call throws.
 */
package app.tasks;

import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.HomeActivity;

import ads.BannerAd;
import databinding.ActivityBinding;
import nav.Destination;
import nav.DestinationListener;
import nav.RouteController;
import util.Checks;

public final class HomeDestinationListener implements DestinationListener {
    /**
     * The activity whose binding, banner ad and resources every change reads.
     */
    public final HomeActivity activity;

    public HomeDestinationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(RouteController controller, Destination destination, Bundle arguments) {
        int defaultMode = HomeActivity.defaultMode;
        HomeActivity activity = this.activity;
        Checks.checkNotNullParameter(activity, "this$0");
        Checks.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Checks.checkNotNullParameter(destination, "destination");
        // The destination's name serves as both screen class and screen name in the analytics
        // parameters.
        String screenClass = destination.name();
        String screenName = destination.name();
        Checks.checkNotNullParameter(screenClass, "screenClass");
        Checks.checkNotNullParameter(screenName, "screenName");
        // Analytics failures are printed and otherwise ignored, so the view updates below still
        // run.
        try {
            BaseBundle screenParams = new Bundle();
            screenParams.putString("screen_name", screenName);
            screenParams.putString("screen_class", screenClass);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
            Checks.checkNotNullExpressionValue(analytics, "getInstance(...)");
            Bundle params = new Bundle();
            params.putString("screen_name", screenName);
            params.putString("screen_class", screenClass);
            analytics.a(params, "screen_view");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pixel offset from dimension tran_v by which views are translated along Y when they slide
        // away; translating back to 0 restores a view's laid-out position.
        float value = (float) activity.getResources().getDimensionPixelSize(R.dimen.tran_v);
        // For the new, settings and favorites screens, the destination id is also passed to the
        // bottom navigation view.
        if (destination.id == R.id.newFragment) {
            ActivityBinding bindingRef = activity.binding;
            if (bindingRef != null) {
                ((BottomNavigationView) bindingRef.bottomNavigation).b(R.id.newFragment);
            } else {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (destination.id == R.id.catsFragment) {
            Checks.areEqual(activity.getIntent().getAction(), "ACTION_DRAW");
        }
        if (destination.id == R.id.settingsFragment) {
            ActivityBinding bindingRef2 = activity.binding;
            if (bindingRef2 != null) {
                ((BottomNavigationView) bindingRef2.bottomNavigation).b(R.id.settingsFragment);
            } else {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (destination.id == R.id.favCatsFragment) {
            ActivityBinding bindingRef3 = activity.binding;
            if (bindingRef3 != null) {
                ((BottomNavigationView) bindingRef3.bottomNavigation).b(R.id.favCatsFragment);
            } else {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        int id = destination.id;
        // Main screens: the ad container slides to value and is hidden at the end (code 2), while
        // the bottom navigation is made visible first (code 3) and slides to 0. For example, with
        // value 120 the ad ends at translationY 120 and GONE, and the bar ends at 0 and VISIBLE.
        if (id == R.id.settingsFragment || id == R.id.favCatsFragment || id == R.id.newFragment || id == R.id.catsFragment || id == R.id.homeFragment) {
            ActivityBinding bindingRef4 = activity.binding;
            if (bindingRef4 != null) {
                ((RelativeLayout) bindingRef4.adContainer).animate().translationY(value).withEndAction(new HomeActionRunnable(activity, 2)).start();
                ActivityBinding bindingRef5 = activity.binding;
                if (bindingRef5 != null) {
                    ((BottomNavigationView) bindingRef5.bottomNavigation).animate().translationY(0.0f).withStartAction(new HomeActionRunnable(activity, 3)).start();
                    // adView is nullable; when no banner exists, the resume step is skipped and
                    // the method returns.
                    BannerAd adViewRef = activity.adView;
                    if (adViewRef != null) {
                        adViewRef.resume();
                        return;
                    }
                    return;
                }
                // Reached only if the binding becomes null between the two reads; it ends with an
                // exception like the outer case.
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (id == R.id.decorateMessageDialog) {
            ActivityBinding bindingRef6 = activity.binding;
            if (bindingRef6 != null) {
                ((BottomNavigationView) bindingRef6.bottomNavigation).animate().translationY(value).withEndAction(new HomeActionRunnable(activity, 4)).start();
                ActivityBinding bindingRef7 = activity.binding;
                if (bindingRef7 != null) {
                    ((RelativeLayout) bindingRef7.adContainer).animate().translationY(value).withEndAction(new HomeActionRunnable(activity, 5)).start();
                    BannerAd adViewRef2 = activity.adView;
                    if (adViewRef2 != null) {
                        adViewRef2.resume();
                        return;
                    }
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ActivityBinding bindingRef8 = activity.binding;
            if (bindingRef8 != null) {
                ((BottomNavigationView) bindingRef8.bottomNavigation).animate().translationY(value).withEndAction(new HomeActionRunnable(activity, 6)).start();
                ActivityBinding bindingRef9 = activity.binding;
                if (bindingRef9 != null) {
                    ((RelativeLayout) bindingRef9.adContainer).animate().translationY(0.0f).withStartAction(new HomeActionRunnable(activity, 7)).start();
                    BannerAd adViewRef3 = activity.adView;
                    if (adViewRef3 != null) {
                        adViewRef3.pause();
                        return;
                    }
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

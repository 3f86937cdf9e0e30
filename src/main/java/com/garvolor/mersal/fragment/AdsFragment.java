/*
 * Shows a banner ad inside its own inflated view, choosing between a Google Mobile Ads banner and
 * a Facebook Audience Network banner from stored preferences. The view-creating method
 * a(LayoutInflater, ...) reads AD_NETWORK to pick both the layout and the loader. A local
 * broadcast receiver repeats that choice each time a "CONNECTION_OPEN" action arrives while it is
 * registered. The loaders and their ad listeners share two stored integers: BANNER_NETWORK, which
 * records which network reported last and drives the alternation in mode 3, and AD_RETRY_COUNT,
 * which limits reloads after failures. The receiver is built in a(Bundle), registered in f() and
 * unregistered in g().
 */
package com.garvolor.mersal.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.garvolor.mersal.R;
import com.garvolor.mersal.util.AppConstants;
import com.garvolor.mersal.util.Prefs;

public class AdsFragment extends Fragment {

    /**
     * Holds whichever Google banner was last taken from the layout or built in code; it is null
     * until a loader runs, which is why the overrides below check it first.
     */
    private AdView adMobView;
    /**
     * Kept so the receiver can load into the same view later; the receiver does nothing while this
     * is null.
     */
    View fragmentView;
    /**
     * Set only by loadFacebookBanner, and each call replaces it with a newly created view.
     */
    com.facebook.ads.AdView facebookAdView;
    BroadcastReceiver connectionReceiver;

    private void createConnectionReceiver() {
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Nothing is loaded unless s() returns true and t() returns false.
                if (s() && !t()) {
                    // Mode numbers match a(LayoutInflater, ...): 1 uses the layout's own AdMob
                    // view, 2 Facebook, 3 alternates, and 4 builds an AdMob view in code; any
                    // other value matches no case and loads nothing.
                    int networkAvbString = Prefs.getInt(AppConstants.PrefKeys.AD_NETWORK, 1);
                    if (fragmentView != null) {
                        // SHOW_ADS and the action are checked again on every broadcast, and each
                        // loader call is wrapped so that an exception inside it is printed instead
                        // of leaving onReceive.
                        if (Prefs.getBoolean(AppConstants.PrefKeys.SHOW_ADS) && intent.getAction().equals("CONNECTION_OPEN")) {
                            switch (networkAvbString) {
                                case 1:
                                    try {
                                        attachAdMobBanner(fragmentView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;

                                case 3:
                                    // Alternates between Facebook and AdMob depending on the last network used
                                    try {
                                        // Example: with BANNER_NETWORK at 1, Facebook loads, and
                                        // its listener writes 2 whether it succeeds or fails, so
                                        // the next broadcast goes to AdMob, whose callbacks write
                                        // 1 back; a stored value other than 1 or 2 loads nothing.
                                        if (Prefs.getInt(AppConstants.PrefKeys.BANNER_NETWORK, 1) == 1) {
                                            loadFacebookBanner(fragmentView);
                                        } else if (Prefs.getInt(AppConstants.PrefKeys.BANNER_NETWORK, 1) == 2) {
                                            attachAdMobBanner(fragmentView);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                case 4:
                                    try {
                                        loadAdMobBanner(fragmentView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 2:
                                    try {
                                        loadFacebookBanner(fragmentView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        };
    }


    /**
     * Creates a new Facebook banner on every call, adds it to the adPanel view of v, attaches the
     * listener and only then starts loading with a(); adPanel must be a RelativeLayout here or the
     * cast throws.
     */
    private void loadFacebookBanner(final View v) {
        AdSettings.a("YOUR_TEST_DEVICE_HASH");
        facebookAdView = new com.facebook.ads.AdView(v.getContext(), "YOUR_FACEBOOK_PLACEMENT_ID", com.facebook.ads.AdSize.c);
        final RelativeLayout adFrame = (RelativeLayout) v.findViewById(R.id.adPanel);
        adFrame.addView(facebookAdView);
        facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void a(com.facebook.ads.Ad ad) {
                Prefs.putInt(AppConstants.PrefKeys.BANNER_NETWORK, 2);
                Prefs.putInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);
            }

            @Override
            public void a(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                try {
                    Prefs.logError("FB Banner AD ERROR", error.b());
                    Prefs.putInt(AppConstants.PrefKeys.BANNER_NETWORK, 2);
                    int retryCount = Prefs.getInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);
                    retryCount = retryCount + 1;
                    Prefs.putInt(AppConstants.PrefKeys.AD_RETRY_COUNT, retryCount);
                    Prefs.getInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void b(com.facebook.ads.Ad ad) {

            }

            @Override
            public void c(com.facebook.ads.Ad ad) {

            }
        });
        facebookAdView.a();

    }

    /**
     * Builds a Google AdView in code, and it is added to the adPanel FrameLayout only once b()
     * reports a load. The "admob_banner_size" value 1 picks AdSize.g and any other value picks
     * AdSize.a; the same key makes a(LayoutInflater, ...) choose fragment_ad4.
     */
    private void loadAdMobBanner(final View view) {
        adMobView = new AdView(l());
        int networkPriority = Prefs.getInt("admob_banner_size", 1);
        adMobView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        adMobView.setAdSize(networkPriority == 1 ? com.google.android.gms.ads.AdSize.g : com.google.android.gms.ads.AdSize.a);
        com.google.android.gms.ads.AdRequest request = Prefs.buildAdRequest();
        adMobView.loadAd(request);
        // Resets the shared counter so that this new view gets its full allowance of retries.
        Prefs.putInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);
        view.setVisibility(View.VISIBLE);
        adMobView.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            @Override
            public void a(int i) {
                int retryCount = Prefs.getInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);
                Prefs.logCode("Ads onAdFailedToLoad", i);
                Prefs.putInt(AppConstants.PrefKeys.BANNER_NETWORK, 1);
                if (retryCount < 5) {
                    retryCount = retryCount + 1;
                    Prefs.putInt(AppConstants.PrefKeys.AD_RETRY_COUNT, retryCount);
                    com.google.android.gms.ads.AdRequest request = Prefs.buildAdRequest();
                    adMobView.loadAd(request);
                } else {
                    try {
                        view.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void b() {

                // The view is made visible again in case an earlier failure hid it, and the panel
                // is cleared before adding so repeated loads do not stack several ad views.
                view.setVisibility(View.VISIBLE);
                ((FrameLayout) view.findViewById(R.id.adPanel)).removeAllViews();
                ((FrameLayout) view.findViewById(R.id.adPanel)).addView(adMobView);
                Prefs.putInt(AppConstants.PrefKeys.BANNER_NETWORK, 1);
                Prefs.putInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }


        });

    }


    /**
     * Uses the AdView already in the inflated layout (id adView) instead of creating one, so the
     * layout chosen in a(LayoutInflater, ...) must contain that id.
     */
    private void attachAdMobBanner(final View view) {

        adMobView = view.findViewById(R.id.adView);
        // When canShowBanner() is false the container is hidden, but the request below is still
        // sent, and b() makes the container visible again if it loads.
        if (!Prefs.canShowBanner()) {
            view.setVisibility(View.GONE);
        }


        com.google.android.gms.ads.AdRequest request = Prefs.buildAdRequest();
        // loadAd runs only when adMobView.a() returns false.
        if (!adMobView.a()) {
            adMobView.loadAd(request);
        }
        Prefs.putInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);

        adMobView.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            @Override
            public void a(int i) {
                // When Prefs.shouldFinish(true) is true, finish() is called on m() if it is
                // non-null, and the retry counting below still runs afterwards.
                if (Prefs.shouldFinish(true)) {
                    if (m() != null)
                        m().finish();

                }
                int retryCount = Prefs.getInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);
                Prefs.logCode("Banner onAdFailedToLoad", i);
                Prefs.putInt(AppConstants.PrefKeys.BANNER_NETWORK, 1);
                // Allows up to three reloads (counts 0, 1 and 2 become 1, 2 and 3). Unlike
                // loadAdMobBanner, the view is never hidden after the last failure.
                if (retryCount < 3) {
                    retryCount = retryCount + 1;
                    Prefs.putInt(AppConstants.PrefKeys.AD_RETRY_COUNT, retryCount);
                    com.google.android.gms.ads.AdRequest request = Prefs.buildAdRequest();
                    adMobView.loadAd(request);
                }
            }

            @Override
            public void b() {
                // The mediation adapter class name is logged first. The steps after it sit in a
                // try, so a layout without progressBar2 only prints the exception.
                Prefs.logInfo(adMobView.getMediationAdapterClassName());

                try {
                    view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                    Prefs.putInt(AppConstants.PrefKeys.BANNER_NETWORK, 1);
                    Prefs.putInt(AppConstants.PrefKeys.AD_RETRY_COUNT, 0);
                    view.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }
        });
    }

    /**
     * Here the ad view's call comes after super.A(), while B() calls adMobView.c() before
     * super.B().
     */
    @Override
    public void A() {
        super.A();
        if (adMobView != null) {
            adMobView.b();
        }
    }

    @Override
    public void B() {
        if (adMobView != null) {
            adMobView.c();
        }
        super.B();
    }

    /**
     * Exceptions from either ad view are printed, so super.C() still runs.
     */
    @Override
    public void C() {

        try {
            if (adMobView != null) {
                adMobView.d();
            }
            if (facebookAdView != null) {
                facebookAdView.b();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.C();
    }

    /**
     * Picks the layout from AD_NETWORK and "admob_banner_size", then starts the matching loader on
     * it. Example: mode 1 with size 2 gives fragment_ad4 and then attachAdMobBanner, and mode 4
     * gives fragment_ad5 and then loadAdMobBanner. An unlisted mode inflates fragment_ad and
     * starts no loader.
     */
    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        int layoutFile = R.layout.fragment_ad;
        int networkAvbString = Prefs.getInt(AppConstants.PrefKeys.AD_NETWORK, 1);
        int networkPriority = Prefs.getInt("admob_banner_size", 1);

        // With SHOW_ADS off, no_ad is returned without any loader, yet fragmentView is still set,
        // so only the receiver's own SHOW_ADS check keeps it from loading.
        if (!Prefs.getBoolean(AppConstants.PrefKeys.SHOW_ADS)) {
            fragmentView = inflater.inflate(R.layout.no_ad, container, false);
            return fragmentView;
        }

        switch (networkAvbString) {
            case 1:

                if (networkPriority != 1) {
                    layoutFile = R.layout.fragment_ad4;

                }
                break;
            case 2:
                layoutFile = R.layout.fragment_ad2;

                break;

            case 3:
                // In mode 3, BANNER_NETWORK 1 selects the Facebook layout and 2 selects an AdMob
                // layout sized by networkPriority, and this must agree with the second switch
                // below.
                if (Prefs.getInt(AppConstants.PrefKeys.BANNER_NETWORK, 1) == 1) {
                    layoutFile = R.layout.fragment_ad2;
                } else if (Prefs.getInt(AppConstants.PrefKeys.BANNER_NETWORK, 1) == 2) {
                    if (networkPriority != 1) {
                        layoutFile = R.layout.fragment_ad4;
                    }
                }

                break;
            case 4:
                layoutFile = R.layout.fragment_ad5;
                break;
        }
        fragmentView = inflater.inflate(layoutFile, container, false);

        // Loaders run only after inflation because each looks up views inside fragmentView, and
        // unlike the receiver, nothing here catches their exceptions.
        switch (networkAvbString) {
            case 1:
                attachAdMobBanner(fragmentView);
                break;
            case 2:
                loadFacebookBanner(fragmentView);
                break;
            case 4:
                loadAdMobBanner(fragmentView);
                break;
            case 3:
                if (Prefs.getInt(AppConstants.PrefKeys.BANNER_NETWORK, 1) == 1) {
                    loadFacebookBanner(fragmentView);
                } else if (Prefs.getInt(AppConstants.PrefKeys.BANNER_NETWORK, 1) == 2) {
                    attachAdMobBanner(fragmentView);
                }
                break;

        }


        return fragmentView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The receiver exists from here on, before f() registers it.
        createConnectionReceiver();


    }


    @Override
    public void d(Bundle outState) {
        super.d(outState);
    }

    @Override
    public void e() {
        // Only the Facebook view is forwarded here; the AdMob view gets its calls in A(), B() and
        // C().
        super.e();
        try {
            if (facebookAdView != null) {
                facebookAdView.b();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void f() {
        super.f();

        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("CONNECTION_OPEN");
            // Registration uses the manager from m(), only for "CONNECTION_OPEN"; g() unregisters
            // through the manager obtained from l().
            LocalBroadcastManager.getInstance(m()).registerReceiver(connectionReceiver, intentFilter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void g() {

        try {

            // Unregistering is skipped when l() is null, and it happens before super.g().
            if (l() != null) {
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(l());
                if (connectionReceiver != null) {
                    broadcastManager.unregisterReceiver(connectionReceiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.g();
    }
}

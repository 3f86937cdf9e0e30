package com.garvolor.mersal.ads;

import com.google.android.gms.ads.AdView;

/** Holds the AdMob ad view preloaded for NativeAdActivity; null while none is held. */
public final class AdMobAdHolder {
    /**
     * Created when the class loads; every caller of getInstance shares this one holder.
     */
    private static final AdMobAdHolder INSTANCE = new AdMobAdHolder();
    private AdView adView;

    public static AdMobAdHolder getInstance() {
        return INSTANCE;
    }

    public AdView getAdView() {
        return adView;
    }
}

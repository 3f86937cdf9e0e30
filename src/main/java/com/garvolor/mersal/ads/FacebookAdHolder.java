package com.garvolor.mersal.ads;

import com.facebook.ads.NativeAd;

/** Holds the Facebook native ad preloaded for NativeAdActivity; null while none is held. */
public final class FacebookAdHolder {
    /**
     * Created when the class loads; every caller of getInstance shares this one holder.
     */
    private static final FacebookAdHolder INSTANCE = new FacebookAdHolder();
    private NativeAd nativeAd;

    public static FacebookAdHolder getInstance() {
        return INSTANCE;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}

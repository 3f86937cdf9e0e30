// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; the version the
// code is written for is not served, and 19.0.1 lacks these classes). No ad service is rebuilt:
// nothing is ever loaded, every request reports "no fill".
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The frame of a native ad: it holds the views the ad's parts are shown in, and the ad. */
public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private MediaView mediaView;
    private View callToActionView;
    private View iconView;
    private AdChoicesView adChoicesView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public AdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    public void setAdChoicesView(AdChoicesView view) {
        adChoicesView = view;
    }

    public void setNativeAd(NativeAd ad) {
        // This only stores the ad; the SDK's setNativeAd also registers the asset views for click
        // and impression tracking.
        nativeAd = ad;
    }
}

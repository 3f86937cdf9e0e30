// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; the version the
// code is written for is not served, and 19.0.1 lacks these classes). No ad service is rebuilt:
// nothing is ever loaded, every request reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /** Reports, on the main thread, that the SDK is ready. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // The configuration is never read here; the SDK applies it to later requests.
        requestConfiguration = configuration;
    }
}
